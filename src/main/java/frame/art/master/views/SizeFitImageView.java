/*
 * Image view that sets its layout height on each new image, so the view matches the image's aspect
 * ratio at its current width. Both setters use the same rule and fall back to the public
 * fallbackWidth when the view has not been measured yet.
 */
package frame.art.master.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Custom ImageView that sets its height from the image's aspect ratio.
 */
public class SizeFitImageView extends AppCompatImageView {

    public String imageName;
    public float fallbackWidth;

    public SizeFitImageView(Context context) {
        super(context);
    }

    public SizeFitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeFitImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // A view with no layout params yet has no height to set.
        if (bitmap != null && getLayoutParams() != null) {
            // Height is the width times the image's height over its width: 600 wide with a
            // 1200x800 bitmap gives 400. Before layout, a fallbackWidth of 300 with a 1000x500
            // bitmap gives 150.
            if (getWidth() > 1) {
                getLayoutParams().height = getWidth() * bitmap.getHeight() / bitmap.getWidth();
            } else {
                getLayoutParams().height = (int) (fallbackWidth * bitmap.getHeight() / bitmap.getWidth());
            }

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A drawable that is not a BitmapDrawable, a null drawable and missing layout params all
        // throw here and are ignored, which leaves the height unchanged.
        try {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                if (getWidth() > 1) {
                    getLayoutParams().height = getWidth() * bitmap.getHeight() / bitmap.getWidth();
                } else {
                    getLayoutParams().height = (int) (fallbackWidth * bitmap.getHeight() / bitmap.getWidth());
                }
            }
        } catch (Exception ex) {

        }
    }
}
