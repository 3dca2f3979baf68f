// Stand-in for the Google Mobile Ads SDK's ad size: only the banner size the app asks for.
package com.google.android.gms.ads;

public final class AdSize {

    /** A 320x50 dp banner. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
