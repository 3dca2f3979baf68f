package library.photoshop.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * One layer of the editor. The view covers the whole canvas and draws its image through a matrix,
 * which one finger moves and two fingers scale and rotate. A locked layer (the frame) is always
 * stretched over the canvas and takes no touches.
 */
public class PhotoView extends View {

    public enum PhotoViewType {
        PHOTO, STICKER, TEXT
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    /**
     * The bitmap shown, in its own pixels; the tools read its size for the scale pivot.
     */
    public Bitmap image;
    private final PhotoViewType photoViewType;
    private final boolean locked;
    private final Matrix imageMatrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    /**
     * False until the view first has a size, because fitting into the canvas needs that size.
     */
    private boolean placed = false;
    private int touchMode = MODE_NONE;
    private final PointF startPoint = new PointF();
    private final PointF midPoint = new PointF();
    private float oldDistance = 1f;
    private float oldRotation = 0;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outline = new Path();

    public PhotoView(Context context, Bitmap image, PhotoViewType photoViewType, boolean locked) {
        super(context);
        this.image = image;
        this.photoViewType = photoViewType;
        this.locked = locked;
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(3);
        outlinePaint.setColor(Color.WHITE);
    }

    public PhotoViewType getPhotoViewType() {
        return photoViewType;
    }

    public boolean isLocked() {
        return locked;
    }

    public Bitmap getBitmap() {
        return image;
    }

    /**
     * Shows another image with the same centre, scale and rotation, e.g. a cut out of this one.
     */
    public void setBitmap(Bitmap bitmap) {
        // Shifting by half the size difference in image pixels keeps the centre on screen.
        imageMatrix.preTranslate((image.getWidth() - bitmap.getWidth()) / 2f,
                (image.getHeight() - bitmap.getHeight()) / 2f);
        image = bitmap;
        if (locked)
            place(getWidth(), getHeight());
        invalidate();
    }

    /**
     * The image editor's result takes the place of the old image just like a cut does.
     */
    public void replaceBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
    }

    /**
     * Scales the image about (px, py), given in the image's own pixels.
     */
    public void scale(float sx, float sy, float px, float py) {
        imageMatrix.preScale(sx, sy, px, py);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (locked || !placed) {
            place(w, h);
        } else {
            // The canvas changes size with the frame ratio and the size tool; layers keep their
            // place relative to its centre.
            imageMatrix.postTranslate((w - oldw) / 2f, (h - oldh) / 2f);
        }
    }

    /**
     * A locked layer is stretched over the canvas. Any other is centred and shrunk to fit inside
     * it, so a small sticker keeps its size.
     */
    private void place(int w, int h) {
        if (w == 0 || h == 0)
            return;
        if (locked) {
            imageMatrix.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.FILL);
        } else {
            float scale = Math.min(1f, Math.min((float) w / image.getWidth(), (float) h / image.getHeight()));
            imageMatrix.setScale(scale, scale);
            imageMatrix.postTranslate((w - image.getWidth() * scale) / 2f, (h - image.getHeight() * scale) / 2f);
        }
        placed = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(image, imageMatrix, paint);
        if (isSelected()) {
            float[] corners = {0, 0, image.getWidth(), 0, image.getWidth(), image.getHeight(), 0, image.getHeight()};
            imageMatrix.mapPoints(corners);
            outline.reset();
            outline.moveTo(corners[0], corners[1]);
            outline.lineTo(corners[2], corners[3]);
            outline.lineTo(corners[4], corners[5]);
            outline.lineTo(corners[6], corners[7]);
            outline.close();
            canvas.drawPath(outline, outlinePaint);
        }
    }

    /**
     * True when the view point lies on the image as it is drawn (moved, scaled, rotated).
     */
    private boolean isOnImage(float x, float y) {
        Matrix inverse = new Matrix();
        if (!imageMatrix.invert(inverse))
            return false;
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= image.getWidth() && point[1] <= image.getHeight();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        if (locked)
            return false;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Every layer covers the whole canvas, so a touch beside the image is refused and
                // goes on to the layers below and the background.
                if (!isOnImage(event.getX(), event.getY()))
                    return false;
                if (getParent() instanceof LayersView)
                    ((LayersView) getParent()).selectView(this);
                savedMatrix.set(imageMatrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = MODE_DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = spacing(event);
                // Fingers closer than 10 px give an unstable scale ratio.
                if (oldDistance > 10f) {
                    savedMatrix.set(imageMatrix);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    oldRotation = rotation(event);
                    touchMode = MODE_ZOOM;
                }
                break;
            // Lifting any finger ends the gesture, as in CutImageView.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move starts again from the matrix saved at the start of the gesture.
                if (touchMode == MODE_DRAG) {
                    imageMatrix.set(savedMatrix);
                    imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (touchMode == MODE_ZOOM && event.getPointerCount() >= 2) {
                    float newDistance = spacing(event);
                    if (newDistance > 10f) {
                        imageMatrix.set(savedMatrix);
                        float scale = newDistance / oldDistance;
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        imageMatrix.postRotate(rotation(event) - oldRotation, midPoint.x, midPoint.y);
                    }
                }
                break;
        }
        invalidate();
        return true;
    }

    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // Angle in degrees of the line between the first two fingers.
    private float rotation(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }
}
