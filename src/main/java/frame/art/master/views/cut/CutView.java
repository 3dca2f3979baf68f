package frame.art.master.views.cut;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Shows a photo fitted inside the view and lets the finger draw round the area to cut. The points
 * are kept in bitmap coordinates, so the cut does not depend on the view's size.
 */
public class CutView extends View {

    /**
     * Static so the screen can check the selection without holding the view; each new CutView
     * starts an empty one.
     */
    public static ArrayList<PointF> cutAreas = new ArrayList<>();

    private final Bitmap bitmap;
    /**
     * Bitmap to view (centre-inside) and back, set once the view has a size.
     */
    private final Matrix fitMatrix = new Matrix();
    private final Matrix inverseMatrix = new Matrix();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path viewPath = new Path();

    public CutView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        cutAreas = new ArrayList<>();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        fitMatrix.invert(inverseMatrix);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, fitMatrix, null);
        // The line is drawn in view space, so its width does not scale with the photo.
        selectionPath().transform(fitMatrix, viewPath);
        canvas.drawPath(viewPath, linePaint);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch starts a new outline.
                cutAreas.clear();
            case MotionEvent.ACTION_MOVE:
                float[] point = {event.getX(), event.getY()};
                inverseMatrix.mapPoints(point);
                cutAreas.add(new PointF(point[0], point[1]));
                invalidate();
                break;
        }
        return true;
    }

    public void resetSelection() {
        cutAreas.clear();
        invalidate();
    }

    /**
     * Returns a new bitmap of the photo's size in which only the area inside the selection keeps
     * its pixels. crop trims it to the selection's bounds; feather blurs the edge of the mask by
     * that radius in pixels.
     */
    public Bitmap cropBitmap(boolean crop, int feather) {
        Path path = selectionPath();
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (feather > 0) {
            maskPaint.setMaskFilter(new BlurMaskFilter(feather, BlurMaskFilter.Blur.NORMAL));
        }
        canvas.drawPath(path, maskPaint);
        // SRC_IN keeps the photo only where the mask is, at the mask's alpha.
        Paint photoPaint = new Paint();
        photoPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, photoPaint);

        RectF area = new RectF();
        path.computeBounds(area, true);
        Rect bounds = new Rect();
        area.roundOut(bounds);
        // The feathered edge reaches past the outline, so it is kept too.
        bounds.inset(-feather, -feather);
        // A selection without area, or outside the photo, leaves nothing to trim to.
        if (crop && bounds.intersect(0, 0, result.getWidth(), result.getHeight())) {
            return Bitmap.createBitmap(result, bounds.left, bounds.top, bounds.width(), bounds.height());
        }
        return result;
    }

    private Path selectionPath() {
        Path path = new Path();
        for (int i = 0; i < cutAreas.size(); i++) {
            PointF point = cutAreas.get(i);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        return path;
    }
}
