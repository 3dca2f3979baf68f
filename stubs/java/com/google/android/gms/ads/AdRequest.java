// Stand-in for the Google Mobile Ads SDK's ad request. There is no ad network behind it, so every
// load made with it ends in a "no fill" failure reported on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {

    /** The error code a load reports when no ad is available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }

    /**
     * Posted rather than called at once, as a real load answers later, after the caller has
     * finished setting up.
     */
    static void postNoFill(final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }
}
