package frame.art.master.views.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

/**
 * The editor's background: one bitmap scaled to fill the whole view (centre-crop). It also keeps
 * the un-blurred bitmap and the blur radius, so the blur tool always starts again from the
 * original instead of blurring an already blurred image.
 */
public class SubsamplingScaleImageView extends View {

    private Bitmap bitmap;
    private Bitmap savedBitmap;
    private int blurRadius = 0;
    private final Matrix drawMatrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public void setImage(BitmapImageSource source) {
        bitmap = source.getBitmap();
        invalidate();
    }

    /**
     * False until an image is shown; the tool panel offers no background tools before that.
     */
    public boolean isReady() {
        return bitmap != null;
    }

    /**
     * Remembers the bitmap the current blur was made from and its radius.
     */
    public void saveBlur(Bitmap original, int radius) {
        savedBitmap = original;
        blurRadius = radius;
    }

    public Bitmap getSavedBitmap() {
        return savedBitmap;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0)
            return;
        // The larger of the two ratios covers the view; the overflow is split on both sides, e.g.
        // 200x100 in a 100x100 view is scaled by 1 and shifted 50 px left.
        float scale = Math.max((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        drawMatrix.setScale(scale, scale);
        drawMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f,
                (getHeight() - bitmap.getHeight() * scale) / 2f);
        canvas.drawBitmap(bitmap, drawMatrix, paint);
    }
}
