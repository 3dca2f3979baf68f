// Stand-in for the Google Mobile Ads SDK's native ad: only the parts the main screen reads. The
// stand-in loader never makes one; a test may subclass it and hand it to the listener itself.
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract String getHeadline();

    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract NativeAd.Image getIcon();

    public abstract List<NativeAd.Image> getImages();
}
