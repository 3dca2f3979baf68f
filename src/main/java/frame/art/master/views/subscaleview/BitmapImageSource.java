package frame.art.master.views.subscaleview;

import android.graphics.Bitmap;

/**
 * An image for SubsamplingScaleImageView.setImage, here always a bitmap already in memory.
 */
public final class BitmapImageSource {

    private final Bitmap bitmap;

    private BitmapImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static BitmapImageSource bitmap(Bitmap bitmap) {
        return new BitmapImageSource(bitmap);
    }

    Bitmap getBitmap() {
        return bitmap;
    }
}
