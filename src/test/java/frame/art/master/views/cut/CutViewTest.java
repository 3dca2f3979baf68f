/*
 * Tests the freehand cut view. Before each test, a 100x100 red photo is shown in a 200x200 view,
 * and a touch sequence traces a rectangle on it. The crop tests call cropBitmap with its trim flag
 * and feather amount and check pixels of the result. The last test checks that resetSelection
 * empties the static cutAreas list.
 */
package frame.art.master.views.cut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutViewTest {

    private CutView cutView;

    /**
     * A 100x100 red photo shown in a 200x200 view (scale 2); the finger draws round view
     * (40,40)-(160,120), which is the photo's (20,20)-(80,60).
     */
    @Before
    public void drawSelection() {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // measure and layout fix the view at 200x200, which gives the photo its scale of 2.
        cutView = new CutView(RuntimeEnvironment.getApplication(), photo);
        cutView.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        cutView.layout(0, 0, 200, 200);
        touch(MotionEvent.ACTION_DOWN, 40, 40);
        touch(MotionEvent.ACTION_MOVE, 160, 40);
        touch(MotionEvent.ACTION_MOVE, 160, 120);
        touch(MotionEvent.ACTION_MOVE, 40, 120);
        touch(MotionEvent.ACTION_UP, 40, 120);
    }

    private void touch(int action, float x, float y) {
        // Every event gets the current time for both down and event time, so only the coordinates
        // shape the path.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        cutView.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void cropKeepsTheInsideAndClearsTheOutside() {
        // Without trimming, the result keeps the photo's 100x100 size. (50,40) lies inside photo
        // (20,20)-(80,60), while (10,10), (50,70) and (90,40) lie outside and must be fully
        // transparent.
        Bitmap cut = cutView.cropBitmap(false, 0);

        assertEquals(100, cut.getWidth());
        assertEquals(100, cut.getHeight());
        assertEquals(Color.RED, cut.getPixel(50, 40));
        assertEquals(0, Color.alpha(cut.getPixel(10, 10)));
        assertEquals(0, Color.alpha(cut.getPixel(50, 70)));
        assertEquals(0, Color.alpha(cut.getPixel(90, 40)));
    }

    @Test
    public void cropTrimsToTheSelectionBounds() {
        // Trimmed to the selection, the result is 80-20 = 60 wide and 60-20 = 40 high. Pixel
        // (30,20) of the trimmed image is photo pixel (50,40).
        Bitmap cut = cutView.cropBitmap(true, 0);

        assertEquals(60, cut.getWidth());
        assertEquals(40, cut.getHeight());
        assertEquals(Color.RED, cut.getPixel(30, 20));
    }

    @Test
    public void featherSoftensTheEdge() {
        // Feather 6 must leave the pixel on the left edge (x=20) partly transparent while the
        // middle stays fully opaque.
        Bitmap cut = cutView.cropBitmap(false, 6);

        int edgeAlpha = Color.alpha(cut.getPixel(20, 40));
        assertTrue("edge alpha " + edgeAlpha, edgeAlpha > 0 && edgeAlpha < 255);
        assertEquals(255, Color.alpha(cut.getPixel(50, 40)));
    }

    @Test
    public void resetSelectionEmptiesTheCutArea() {
        cutView.resetSelection();

        // cutAreas is static, so it is shared by every CutView instance, and reset must leave it
        // empty.
        assertEquals(0, CutView.cutAreas.size());
    }
}
