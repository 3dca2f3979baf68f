/*
 * Shows a photo that the user moves, pinches and twists by touch, and rebuilds that photo with
 * optional texture, light, border and sticker layers. onTouch passes each event to a
 * GestureDetector for double taps and updates imageMatrix from the matrix saved at the start of
 * the gesture, so each move is measured from where the gesture began. setImageBitmap caps the
 * source size and stores it, then stacks texture, light, border and sticker onto it in that fixed
 * order through blendBitmaps. Each layer setter reruns that pipeline from the stored source, so
 * the layers always end up in the same order whatever order they are set in.
 */
package frame.art.master.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Custom ImageView that handles drag, zoom and rotation gestures.
 */
public class CutImageView extends AppCompatImageView implements View.OnTouchListener {

    /**
     * DRAG follows one finger and ZOOM scales and may rotate with two. NONE ignores moves until
     * the next first-finger press.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    private Matrix imageMatrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private int touchMode = MODE_NONE;
    /**
     * Number of pointers a move must have for rotation to apply; two by default.
     */
    private int rotateTouchCount = 2;
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    /**
     * Finger spacing when the second finger went down, used as the divisor for the zoom scale.
     */
    private float oldDistance = 1f;
    private float oldRotation = 0;
    private float currentRotation = 0;
    /**
     * Set when a second finger goes down and cleared on any up or new press; while it is null,
     * rotation is skipped.
     */
    private float[] pointerCoords = null;
    private OnCustomTouchListener customTouchListener;
    private GestureDetector gestureDetector;
    private Uri imageUri;
    private Bitmap sourceBitmap;
    private Bitmap displayBitmap;
    private Bitmap borderBitmap;
    private Bitmap textureBitmap;
    private String textureName;
    private Bitmap lightBitmap;
    private Bitmap stickerBitmap;

    /**
     * Only this constructor makes the gesture detector up front; the other two leave it to
     * onTouch.
     */
    public CutImageView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureListener());
        setupTouchListener();
    }

    public CutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTouchListener();
    }

    public CutImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupTouchListener();
    }

    public OnCustomTouchListener getOnCustomTouch() {
        return customTouchListener;
    }

    public void setOnCustomTouch(OnCustomTouchListener customTouchListener) {
        this.customTouchListener = customTouchListener;
    }

    private void setupTouchListener() {
        setOnTouchListener(this);
    }

    public void setRotateTouchCount(int count) {
        this.rotateTouchCount = count;
    }

    /**
     * Scales on top of the current matrix about the given pivot, so calls compound: 2 and then 1.5
     * leaves the image at 3x.
     */
    public void scaleImage(float scale, float pivotX, float pivotY) {
        try {
            imageMatrix.postScale(scale, scale, pivotX, pivotY);
            setImageMatrix(imageMatrix);
        } catch (Exception ex) {
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // Views built through the two attribute constructors arrive here without a detector, so it
        // is made on the first touch.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(getContext(), new GestureListener());
            setupTouchListener();
        }
        gestureDetector.onTouchEvent(event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // The matrix at press time is the base that each later drag offset is applied to,
                // so moves do not pile up event by event.
                savedMatrix.set(imageMatrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = MODE_DRAG;
                pointerCoords = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Zoom starts only if the fingers are more than 10 pixels apart, which keeps a
                // tiny divisor from giving a huge scale. The starting angle for rotation is
                // recorded either way.
                oldDistance = spacing(event);
                if (oldDistance > 10f) {
                    savedMatrix.set(imageMatrix);
                    midPoint(midPoint, event);
                    touchMode = MODE_ZOOM;
                }
                pointerCoords = new float[4];
                pointerCoords[0] = event.getX(0);
                pointerCoords[1] = event.getX(1);
                pointerCoords[2] = event.getY(0);
                pointerCoords[3] = event.getY(1);
                oldRotation = rotation(event);
                break;
            // Lifting any finger ends the gesture, so the finger still down does not drag until it
            // is pressed again.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                touchMode = MODE_NONE;
                pointerCoords = null;
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == MODE_DRAG) {
                    imageMatrix.set(savedMatrix);
                    // Offset from the press point: pressed at (100, 200) and now at (130, 180),
                    // the image moves by (30, -20) from the saved matrix.
                    float tranX = event.getX() - startPoint.x;
                    float tranY = event.getY() - startPoint.y;

                    imageMatrix.postTranslate(tranX, tranY);
                } else if (touchMode == MODE_ZOOM) {
                    float newDist = spacing(event);

                    if (newDist > 10f) {
                        imageMatrix.set(savedMatrix);
                        // Ratio of the current spacing to the starting spacing: fingers 100 apart
                        // at the start and 150 now give 1.5, applied about the starting midpoint.
                        float scale = (newDist / oldDistance);
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }

                    if (pointerCoords != null && event.getPointerCount() == rotateTouchCount) {
                        // Angle turned since the second finger landed. When the spacing check
                        // above has reset the matrix to the saved one, the full angle is applied
                        // afresh on each move rather than added up.
                        currentRotation = rotation(event);
                        float angle = currentRotation - oldRotation;
                        // Pivot is the view's centre carried through the current matrix, so an
                        // earlier rotation is taken in; unrotated, width 800, scale 2 and tx 50
                        // give a pivot x of 850.
                        float[] values = {getWidth() / 2, getHeight() / 2};
                        imageMatrix.mapPoints(values);
                        imageMatrix.postRotate(angle, values[0], values[1]);
                    }
                }
                break;
        }

        // The matrix is pushed on every event, including events that changed nothing.
        setImageMatrix(imageMatrix);
        return true;
    }

    //Determine the space between the first two fingers
    @SuppressLint("FloatMath")
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Straight-line distance: fingers at (0, 0) and (30, 40) are 50 apart.
        return (float) Math.sqrt(x * x + y * y);
    }

    //Calculate the mid point of the first two fingers
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    //Calculate the degree to be rotated by the first two fingers
    private float rotation(MotionEvent event) {
        double deltaX = (event.getX(0) - event.getX(1));
        double deltaY = (event.getY(0) - event.getY(1));
        // atan2 of the vector from finger 1 to finger 0, in degrees between -180 and 180: finger 0
        // at (100, 100) and finger 1 at (0, 0) give 45.
        return (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
    }

    /**
     * Each layer setter stores its bitmap and, once a source exists, rebuilds the image from that
     * stored source, so earlier layers are not blended in twice.
     */
    public void setBitmapBorder(Bitmap backgroundFrameBitmap) {
        borderBitmap = backgroundFrameBitmap;
        if (sourceBitmap != null)
            setImageBitmap(sourceBitmap);
    }

    public void setTexture(Bitmap textureBitmap, String textureName) {
        this.textureBitmap = textureBitmap;
        this.textureName = textureName;
        if (sourceBitmap != null)
            setImageBitmap(sourceBitmap);
    }

    public void setBitmapLight(Bitmap bitmapLight) {
        this.lightBitmap = bitmapLight;
        if (sourceBitmap != null)
            setImageBitmap(sourceBitmap);
    }

    public void setBitmapSticker(Bitmap bitmapSticker) {
        this.stickerBitmap = bitmapSticker;
        if (sourceBitmap != null)
            setImageBitmap(sourceBitmap);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        try {
            // The passed bitmap is kept unless it must shrink. A null bitmap fails at getWidth,
            // the error is caught, and source and display are both left null.
            sourceBitmap = bm;
            int w = bm.getWidth();
            int h = bm.getHeight();
            // Portrait images have their width capped and all others their height, at 2000 pixels
            // with the aspect kept: 3000x4000 becomes 2000x2666 and 4000x3000 becomes 2666x2000.
            if (w < h) {
                int maxW = 2000;
                if (w > maxW) {
                    int newH = maxW * h / w;
                    sourceBitmap = Bitmap.createScaledBitmap(bm, maxW, newH, false);
                }
            } else {
                int maxH = 2000;
                if (h > maxH) {
                    int newW = maxH * w / h;
                    sourceBitmap = Bitmap.createScaledBitmap(bm, newW, maxH, false);
                }
            }
        } catch (Exception ignored) {
        }
        // Each helper reads displayBitmap as the previous step left it and returns it unchanged if
        // its own step fails.
        displayBitmap = sourceBitmap;
        if (textureBitmap != null) {
            displayBitmap = applyTexture();
        }
        if (lightBitmap != null) {
            displayBitmap = applyLight();
        }
        if (borderBitmap != null) {
            displayBitmap = applyBorder();
        }
        if (stickerBitmap != null) {
            displayBitmap = applySticker();
        }
        super.setImageBitmap(displayBitmap);
    }

    private Bitmap applyTexture() {
        try {
            int w = displayBitmap.getWidth();
            int h = displayBitmap.getHeight();
            // The texture is stretched to the image size and used as the destination, and the
            // image is drawn over it. The blend mode comes from the first keyword found in
            // textureName, checked in the order lighten, multiply, darken, with LIGHTEN when none
            // matches.
            Bitmap texture = Bitmap.createScaledBitmap(textureBitmap, w, h, false);
            if (textureName.contains("lighten")) {
                texture = blendBitmaps(texture, displayBitmap, PorterDuff.Mode.LIGHTEN);
            } else if (textureName.contains("multiply")) {
                texture = blendBitmaps(texture, displayBitmap, PorterDuff.Mode.MULTIPLY);
            } else if (textureName.contains("darken")) {
                texture = blendBitmaps(texture, displayBitmap, PorterDuff.Mode.DARKEN);
            } else {
                texture = blendBitmaps(texture, displayBitmap, PorterDuff.Mode.LIGHTEN);
            }
            if (texture != null) {
                return texture;
            }
        } catch (Exception ex) {
        }
        return displayBitmap;
    }

    private Bitmap applyLight() {
        try {
            int w = displayBitmap.getWidth();
            int h = displayBitmap.getHeight();
            // The image is screened over the stretched light, which can only brighten it.
            Bitmap light = Bitmap.createScaledBitmap(lightBitmap, w, h, false);
            light = blendBitmaps(light, displayBitmap, PorterDuff.Mode.SCREEN);
            if (light != null) {
                return light;
            }
        } catch (Exception ignored) {

        }
        return displayBitmap;
    }

    private Bitmap applyBorder() {
        try {
            int w = displayBitmap.getWidth();
            int h = displayBitmap.getHeight();
            Bitmap frame = Bitmap.createScaledBitmap(borderBitmap, w, h, false);
            // DST_OVER draws the image behind the stretched frame, so the image shows only where
            // the frame is transparent.
            frame = blendBitmaps(frame, displayBitmap, PorterDuff.Mode.DST_OVER);
            if (frame != null) {
                return frame;
            }
        } catch (Exception ignored) {

        }
        return displayBitmap;
    }

    private Bitmap applySticker() {
        try {
            // The sticker is drawn unscaled at the top-left corner, onto a copy when the current
            // image is still the stored source, so later rebuilds start from a clean source.
            Bitmap target = displayBitmap == sourceBitmap ? sourceBitmap.copy(Bitmap.Config.ARGB_8888, true) : displayBitmap;
            Bitmap sticker = blendBitmaps(target, stickerBitmap, PorterDuff.Mode.SRC_OVER);
            if (sticker != null) {
                return sticker;
            }
        } catch (Exception ignored) {

        }
        return displayBitmap;
    }

    /**
     * Draws the foreground onto the background at its top-left corner, unscaled, and returns the
     * background. A mutable background is changed in place; an immutable one is copied first.
     */
    public static Bitmap blendBitmaps(Bitmap backgroundBitmap, Bitmap foregroundBitmap, PorterDuff.Mode mode) {
        // Make sure the background bitmap is mutable, copying it if needed.
        Bitmap b = backgroundBitmap;
        if (!b.isMutable())
            b = b.copy(Bitmap.Config.ARGB_8888, true);

        // Marks the result as carrying alpha so that transparent pixels left by the blend are
        // kept.
        b.setHasAlpha(true);
        // Create a canvas with this mutable bitmap.
        Canvas canvas = new Canvas(b);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(mode));

        canvas.drawBitmap(foregroundBitmap, 0, 0, paint);

        // Return this mutable bitmap.
        return b;
    }

    public Bitmap getBitmap() {
        // Returns the composited image rather than the source, so callers get every layer.
        return displayBitmap;
    }

    public Bitmap getCloneBitmap() {
        // A copy with the same config and mutability, so edits to it leave the view's bitmap
        // untouched; a bitmap must have been set first.
        return displayBitmap.copy(displayBitmap.getConfig(), displayBitmap.isMutable());
    }

    public Uri getImageUriNoCreateWhenNull() {
        // Returns the stored uri as it is, which stays null until setImageUri is called.
        return imageUri;
    }

    public void setImageUri(Uri uri) {
        imageUri = uri;
    }

    public interface OnCustomTouchListener {
        void onImageDoubleTap(View view);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true reports the press as handled to the detector.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // The double tap is passed on only when a listener is set.
            if (customTouchListener != null) {
                customTouchListener.onImageDoubleTap(CutImageView.this);
            }
            return true;
        }
    }
}
