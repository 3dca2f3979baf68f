// Stand-in for an obfuscated blur helper the splash screen calls: the same blur as BlurHelper.
package com.b.a;

import android.graphics.Bitmap;

import com.blur.image.BlurHelper;

public final class b {

    private b() {
    }

    /** Returns a new blurred bitmap; the input is left as it is. */
    public static Bitmap a(Bitmap bitmap, int radius) {
        return BlurHelper.blur(bitmap, radius);
    }
}
