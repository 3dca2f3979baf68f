// Stand-in for the Google Mobile Ads SDK's full-screen ad: nothing ever loads, so isLoaded() stays
// false and callers go straight on.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.postNoFill(adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing: an ad that never loaded is never shown. */
    public void show() {
    }
}
