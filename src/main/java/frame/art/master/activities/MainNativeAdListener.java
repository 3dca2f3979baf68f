/*
 * Receives each loaded native ad from the ads library's loader and hands it straight to
 * MainActivity.showNativeAd. The private constructor makes create() the only way to build one,
 * bound to a single activity.
 */
package frame.art.master.activities;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

final class MainNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    private final MainActivity activity;

    private MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    public static UnifiedNativeAd.OnUnifiedNativeAdLoadedListener create(MainActivity activity) {
        return new MainNativeAdListener(activity);
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        activity.showNativeAd(ad);
    }
}
