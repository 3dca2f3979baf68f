// Stand-in for the image-editor SDK's UI helpers: only the progress-bar tint the app calls.
package com.adobe.android.ui.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

public final class UIUtils {

    private UIUtils() {
    }

    /** A colour filter, as tint lists need API 21. */
    public static void setIndeterminateProgressBarTint(ProgressBar progressBar, int color) {
        Drawable drawable = progressBar.getIndeterminateDrawable();
        if (drawable != null) {
            // mutate() so other progress bars sharing the drawable keep their colour.
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
