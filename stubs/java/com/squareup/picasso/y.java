// Stand-in for the image loader's target callback (the obfuscated name the app calls).
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface y {

    /** The image loaded. */
    void a(Bitmap bitmap, Picasso.LoadedFrom from);

    /** The load failed; the drawable is null as no error image is set. */
    void a(Drawable errorDrawable);

    /** The load is about to start; the drawable is null as no placeholder is set. */
    void b(Drawable placeHolderDrawable);
}
