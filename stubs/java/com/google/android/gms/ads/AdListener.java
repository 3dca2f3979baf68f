// Stand-in for the Google Mobile Ads SDK's ad listener: callbacks are empty so callers override
// only what they need.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
