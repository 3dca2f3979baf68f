/*
 * Exercises PhotoCutActivity, where a finger outlines part of a photo. The Done button works in
 * two steps. The first tap cuts the outline, shows it in the preview and relabels the button. The
 * second tap finishes the screen, leaving the cut in EditorSession.bitmap with cutResultMode 1.
 * drawSquare feeds a four-point touch path to the cut view, and cutAndReturn makes both taps;
 * EditorActivityTest reuses it to complete a cut. Tests that leave a bitmap in the shared session
 * null it afterwards.
 */
package frame.art.master.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import frame.art.master.TestUtils;
import frame.art.master.christmas.photo.frames.R;
import frame.art.master.utils.EditorSession;
import frame.art.master.views.CutImageView;
import frame.art.master.views.cut.CutView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCutActivityTest {

    /**
     * Draws round the middle half of the photo with the finger.
     */
    static void drawSquare(Activity cutScreen) {
        // Idling first lets the cut view get its real size, which the touch points are computed
        // from.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup root = cutScreen.findViewById(R.id.llRootCrop);
        // The cut view is taken to be the root's last child, and the points are in its own
        // coordinates.
        View cutView = root.getChildAt(root.getChildCount() - 1);
        float w = cutView.getWidth(), h = cutView.getHeight();
        // The corners at 1/4 and 3/4 of each side trace a square over the middle half; on an 80x80
        // photo that cut is 40 wide.
        float[][] points = {{w / 4, h / 4}, {w * 3 / 4, h / 4}, {w * 3 / 4, h * 3 / 4}, {w / 4, h * 3 / 4}};
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // One DOWN, then MOVE events 1 ms apart; the UP at +5 ends the path on the last
            // corner.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            cutView.dispatchTouchEvent(MotionEvent.obtain(now, now + i, action, points[i][0], points[i][1], 0));
        }
        cutView.dispatchTouchEvent(MotionEvent.obtain(now, now + 5, MotionEvent.ACTION_UP, points[3][0], points[3][1], 0));
    }

    /**
     * Runs the cut screen the editor started: cuts the middle out and confirms it.
     */
    public static PhotoCutActivity cutAndReturn(Intent started) {
        assertEquals(PhotoCutActivity.class.getName(), started.getComponent().getClassName());
        PhotoCutActivity cutScreen = Robolectric.buildActivity(PhotoCutActivity.class, started).setup().get();
        drawSquare(cutScreen);
        cutScreen.findViewById(R.id.AviaryAppCompatButtonDone).performClick();
        // The second Done tap returns the cut that the first tap made.
        cutScreen.findViewById(R.id.AviaryAppCompatButtonDone).performClick();
        assertTrue(cutScreen.isFinishing());
        return cutScreen;
    }

    private static PhotoCutActivity open() throws Exception {
        // An 80x80 red photo, so a middle-half cut is about 40 pixels.
        Intent intent = new Intent().putExtra("imageUri", TestUtils.photo("cut", 80, 80, Color.RED).toString());
        return Robolectric.buildActivity(PhotoCutActivity.class, intent).setup().get();
    }

    @Test
    public void doneShowsTheCutThenReturnsIt() throws Exception {
        PhotoCutActivity cut = open();
        TextView done = cut.findViewById(R.id.AviaryAppCompatButtonDone);
        ImageView preview = cut.findViewById(R.id.ivImageModifier);
        drawSquare(cut);
        done.performClick();
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(cut.getString(R.string.feather_apply), done.getText().toString());
        Bitmap shown = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // 80 × (3/4 − 1/4) = 40, with a tolerance of 2 for rounding at the outline's edges.
        assertEquals(40, shown.getWidth(), 2);
        assertFalse(cut.isFinishing());

        done.performClick();
        assertTrue(cut.isFinishing());
        // The very bitmap shown in the preview is what the session receives.
        assertSame(shown, EditorSession.getInstance().bitmap);
        assertEquals(1, EditorSession.getInstance().cutResultMode);
        // Cleared so the shared session starts empty for later tests.
        EditorSession.getInstance().bitmap = null;
    }

    @Test
    public void featherBarRecutsWhatDoneReturnsAndResetStartsAgain() throws Exception {
        PhotoCutActivity cut = open();
        TextView done = cut.findViewById(R.id.AviaryAppCompatButtonDone);
        ImageView preview = cut.findViewById(R.id.ivImageModifier);
        android.widget.SeekBar feather = cut.findViewById(R.id.seekBarAlpha);
        drawSquare(cut);
        done.performClick();
        Bitmap sharp = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        feather.setProgress(10);
        // Moving the feather bar recuts, so the preview now shows a different bitmap object.
        assertFalse(sharp == ((BitmapDrawable) preview.getDrawable()).getBitmap());

        cut.findViewById(R.id.toolReset).performClick();
        // cutAreas is static, so reset must empty it for the next outline to start clean.
        assertTrue(CutView.cutAreas.isEmpty());
        assertEquals(cut.getString(R.string.feather_crop), done.getText().toString());
        assertEquals(View.GONE, preview.getVisibility());

        drawSquare(cut);
        done.performClick();
        feather.setProgress(5);
        done.performClick();
        // Done hands back whatever the preview shows after the last feather change.
        assertSame(((BitmapDrawable) preview.getDrawable()).getBitmap(), EditorSession.getInstance().bitmap);
        EditorSession.getInstance().bitmap = null;
    }

    @Test
    public void tooFewPointsOnlyWarnsAndTheNextOutlineStartsAfresh() throws Exception {
        PhotoCutActivity cut = open();
        ViewGroup root = cut.findViewById(R.id.llRootCrop);
        shadowOf(Looper.getMainLooper()).idle();
        // A lone DOWN at (1, 1) gives an outline of a single point.
        root.getChildAt(root.getChildCount() - 1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        cut.findViewById(R.id.AviaryAppCompatButtonDone).performClick();
        // Too few points only raises a toast, and the screen stays open.
        assertEquals("Please select some area to cut first", ShadowToast.getTextOfLatestToast());
        assertFalse(cut.isFinishing());

        drawSquare(cut);
        cut.findViewById(R.id.AviaryAppCompatButtonDone).performClick();
        ImageView preview = cut.findViewById(R.id.ivImageModifier);
        // A full square then gives the usual 40-pixel cut, so the stray point was not kept in the
        // outline.
        assertEquals(40, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth(), 2);
    }

    @Test
    public void changePhotoPicksAnother() throws Exception {
        PhotoCutActivity cut = open();
        ViewGroup root = cut.findViewById(R.id.llRootCrop);
        int views = root.getChildCount();
        cut.findViewById(R.id.toolChangePhoto).performClick();
        Intent pick = shadowOf(cut).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(cut).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(TestUtils.photo("next", 30, 30, Color.BLUE)));
        // An equal child count shows that the new photo replaces the old view rather than being
        // added beside it.
        assertEquals(views, root.getChildCount());
        // The new photo is still being outlined, so the crop choice shows and the feather bar does not.
        assertEquals(View.VISIBLE, cut.findViewById(R.id.checkBoxNoneCrop).getVisibility());
        assertEquals(View.GONE, cut.findViewById(R.id.viewToolFeather).getVisibility());

        // The new photo takes the screen and is cut in its own coordinates.
        drawSquare(cut);
        cut.findViewById(R.id.AviaryAppCompatButtonDone).performClick();
        ImageView preview = cut.findViewById(R.id.ivImageModifier);
        // On the 30-pixel photo the middle half is 15 pixels; the old 80-pixel coordinates would
        // have given 40.
        assertEquals(15, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth(), 2);
    }

    @Test
    public void stickerOnThePreviewLeavesTheSourceBitmapAlone() throws Exception {
        CutImageView preview = open().findViewById(R.id.ivImageModifier);
        Bitmap source = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        Bitmap sticker = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(Color.BLUE);
        preview.setImageBitmap(source);
        preview.setBitmapSticker(sticker);
        assertEquals(Color.BLUE, preview.getBitmap().getPixel(0, 0));
        // The sticker shows at the preview's corner while the source keeps its red, so the preview
        // draws on its own bitmap.
        assertEquals(Color.RED, source.getPixel(0, 0));
    }
}
