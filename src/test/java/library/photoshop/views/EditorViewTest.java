/*
 * Tests EditorView's child order, touch selection, background blur state and drawing. setUp builds
 * a bare Activity and places a 100x100 EditorView in a FrameLayout as its content. It records
 * every view passed to the layer change listener in selected. Tests add solid-colour bitmaps as
 * background, layers and frame, and lay the view out at 100x100 where touches or pixels depend on
 * size. They then check children, selection and the pixels drawn by render.
 */
package library.photoshop.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import frame.art.master.views.subscaleview.BitmapImageSource;
import frame.art.master.views.subscaleview.SubsamplingScaleImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorViewTest {

    private EditorView editor;
    /**
     * Listener calls in order; clearing the selection adds null.
     */
    private final List<View> selected = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        editor = new EditorView(activity);
        // Attached to a window so that a tap's click, which View posts, is run.
        FrameLayout root = new FrameLayout(activity);
        root.addView(editor, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root);
        editor.setLayerChangeListener(new LayersView.OnViewSelectedListener() {
            @Override
            public void onViewSelected(View view) {
                selected.add(view);
            }
        });
    }

    private static Bitmap solid(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private void layout() {
        editor.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        editor.layout(0, 0, 100, 100);
    }

    private boolean touch(int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        boolean taken = editor.dispatchTouchEvent(event);
        event.recycle();
        // Idling after each event runs the click that View posts on ACTION_UP, so listener calls
        // are visible when touch returns.
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    @Test
    public void riseAndDropStayBetweenBackgroundAndFrame() {
        // Child order after these calls is background at 0, red PHOTO at 1, blue STICKER at 2 and
        // frame at 3. setFrame between the two layers still leaves the frame above the second
        // layer.
        editor.addLayer(solid(10, 10, Color.RED), PhotoView.PhotoViewType.PHOTO);
        editor.setFrame(solid(10, 10, Color.TRANSPARENT));
        editor.addLayer(solid(10, 10, Color.BLUE), PhotoView.PhotoViewType.STICKER);
        PhotoView low = (PhotoView) editor.getChildAt(1);
        PhotoView high = editor.getCurrentLayer();
        assertSame(high, editor.getChildAt(2));
        View frame = editor.getChildAt(3);

        // Rising the top layer must not pass the frame, and dropping the bottom layer must not
        // pass the background.
        editor.riseLayer(high);
        assertSame(high, editor.getChildAt(2));
        assertSame(frame, editor.getChildAt(3));
        editor.dropLayer(low);
        assertSame(low, editor.getChildAt(1));
        assertSame(editor.getImageBackground(), editor.getChildAt(0));

        // Dropping the top layer swaps it with the one below, and rising it swaps them back.
        editor.dropLayer(high);
        assertSame(high, editor.getChildAt(1));
        assertSame(low, editor.getChildAt(2));
        editor.riseLayer(high);
        assertSame(high, editor.getChildAt(2));
    }

    @Test
    public void touchesSelectLayerOrBackgroundAndClearTellsNull() {
        editor.setImageBackground(solid(10, 10, Color.GREEN));
        editor.addLayer(solid(20, 20, Color.RED), PhotoView.PhotoViewType.PHOTO);
        editor.setFrame(solid(10, 10, Color.TRANSPARENT));
        // Layout gives the children real bounds for the touches to hit.
        layout();
        PhotoView layer = editor.getCurrentLayer();
        selected.clear();

        // The 20x20 layer sits in the middle (40..60): a touch there goes through the frame to it.
        assertEquals(true, touch(MotionEvent.ACTION_DOWN, 50, 50));
        // Dragging from x=50 to x=60 shifts the layer from 40..60 to 50..70, so x=45 later lies
        // beside it.
        touch(MotionEvent.ACTION_MOVE, 60, 50);
        touch(MotionEvent.ACTION_UP, 60, 50);
        assertEquals(layer, selected.get(0));
        assertEquals(true, layer.isSelected());

        // Clearing reports null to the listener and unselects the layer, yet the layer stays the
        // current layer.
        editor.clearSelection();
        assertNull(selected.get(selected.size() - 1));
        assertEquals(false, layer.isSelected());
        assertSame(layer, editor.getCurrentLayer());

        // Beside the dragged layer, the touch falls through to the background.
        selected.clear();
        touch(MotionEvent.ACTION_DOWN, 45, 50);
        touch(MotionEvent.ACTION_UP, 45, 50);
        // Exactly one callback is expected, and it reports the background.
        assertEquals(1, selected.size());
        assertSame(editor.getImageBackground(), selected.get(0));
    }

    @Test
    public void blurWorksFromTheSavedBitmapAndNewBackgroundResetsIt() {
        Bitmap original = solid(10, 10, Color.GREEN);
        editor.setImageBackground(original);
        SubsamplingScaleImageView background = editor.getImageBackground();
        // A freshly set background is its own saved bitmap, with radius 0.
        assertSame(original, background.getSavedBitmap());
        assertEquals(0, background.getBlurRadius());

        // What ToolsView's blur bar does: show a blurred copy, keep the original and the radius.
        background.setImage(BitmapImageSource.bitmap(solid(10, 10, Color.GRAY)));
        background.saveBlur(original, 7);
        assertSame(original, background.getSavedBitmap());
        assertEquals(7, background.getBlurRadius());
        layout();
        // render draws the gray copy on display, not the green saved original.
        assertEquals(Color.GRAY, render().getPixel(50, 50));

        Bitmap next = solid(10, 10, Color.YELLOW);
        // A new background replaces the saved bitmap, resets the radius to 0 and is drawn at once
        // in yellow.
        editor.setImageBackground(next);
        assertSame(next, background.getSavedBitmap());
        assertEquals(0, background.getBlurRadius());
        assertEquals(Color.YELLOW, render().getPixel(50, 50));
    }

    @Test
    public void drawingRendersBackgroundLayerWithAlphaAndFrameOnTop() {
        editor.setImageBackground(solid(10, 10, Color.BLUE));
        // The 40x40 layer, centred in the 100x100 view, covers 30..70.
        editor.addLayer(solid(40, 40, Color.RED), PhotoView.PhotoViewType.PHOTO);
        // Frame: opaque white border 10 px wide (at canvas scale), transparent inside.
        Bitmap frame = solid(10, 10, Color.WHITE);
        // A 10x10 frame with a 1-pixel white ring, stretched to 100x100, gives a border 10 pixels
        // wide.
        for (int x = 1; x < 9; x++)
            for (int y = 1; y < 9; y++)
                frame.setPixel(x, y, Color.TRANSPARENT);
        editor.setFrame(frame);
        // Added before layout: the layer must still be centred (30..70) on the first size.
        layout();
        // Half alpha lets the blue background show through the red layer.
        editor.getCurrentLayer().setAlpha(0.5f);
        editor.clearSelection();

        Bitmap out = render();
        // x=3 lies in the frame border, and x=20 lies on background between border and layer. At
        // x=32, half red over opaque blue gives about red 128 and blue 127, within 3, fully
        // opaque.
        assertEquals(Color.WHITE, out.getPixel(3, 50));
        assertEquals(Color.BLUE, out.getPixel(20, 50));
        int mixed = out.getPixel(32, 50);
        assertEquals(0xff, Color.alpha(mixed));
        assertEquals(128, Color.red(mixed), 3);
        assertEquals(127, Color.blue(mixed), 3);
    }

    // As the save does: View.draw into a bitmap of the canvas size.
    private Bitmap render() {
        // 100x100 matches the size set by layout().
        Bitmap out = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        editor.draw(new Canvas(out));
        return out;
    }
}
