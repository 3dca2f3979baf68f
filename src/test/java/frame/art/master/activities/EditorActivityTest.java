/*
 * Drives EditorActivity under Robolectric with native graphics in each EditorSession editor type.
 * The tests check how the picked photo lands on the canvas and how tool buttons, picker results,
 * the background strip and the Done button behave. Every test opens the screen through open, which
 * puts the type in the session, builds the activity with the photo's Uri in the imageUri extra,
 * and idles the main looper. Results from other screens are fed back with receiveResult. Because
 * EditorSession is a shared singleton, setUp clears its cut state before each test.
 */
package frame.art.master.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import frame.art.master.TestUtils;
import frame.art.master.christmas.photo.frames.R;
import frame.art.master.utils.AssetUtils;
import frame.art.master.utils.BitmapLoader;
import frame.art.master.utils.EditorSession;
import library.photoshop.views.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {

    /**
     * A 50x30 red PNG rebuilt before each test; the width-50 assertions trace back to it.
     */
    private Uri photo;

    @Before
    public void setUp() throws Exception {
        photo = TestUtils.photo("photo", 50, 30, Color.RED);
        // -1 and a null bitmap are the session's no-cut state, and cutModeAddsTheCutAsALayer
        // expects -1 again once the editor has taken the cut.
        EditorSession.getInstance().cutResultMode = -1;
        EditorSession.getInstance().bitmap = null;
    }

    /**
     * Public and static so other tests can open the editor. The type goes into the session before
     * the activity is built, since the intent carries only the photo. Idling afterwards runs work
     * the activity posted while starting.
     */
    public static ActivityController<EditorActivity> open(EditorSession.EditorType type, Uri photo) {
        EditorSession.getInstance().editorType = type;
        ActivityController<EditorActivity> editor = Robolectric.buildActivity(EditorActivity.class,
                new Intent().putExtra("imageUri", photo.toString())).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /**
     * Pickers hand their choice back as a path string under result, and this builds the same
     * shape.
     */
    private static Intent resultPath(String path) {
        return new Intent().putExtra("result", path);
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void frameModeLaysTheChosenFrameOverThePhoto() throws Exception {
        EditorActivity editor = open(EditorSession.EditorType.Frame, photo).get();
        // Width 50 is the test photo's, so in frame mode the photo itself is the current layer.
        assertEquals(50, editor.editorView.getCurrentLayer().getBitmap().getWidth());
        // Frame mode starts the frame picker for a result by itself, without any tap.
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(FramesActivity.class.getName(), picker.intent.getComponent().getClassName());

        // The first frame is 300x450, and the screen has room for the canvas to take its ratio.
        String frame = AssetUtils.listFrameAssets(editor).get(0);
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, resultPath(frame));
        ViewGroup canvas = editor.editorView;
        // The frame loads off the main thread, so await pumps the looper until the canvas holds a
        // third child, which the next line reads as the frame.
        TestUtils.await(() -> canvas.getChildCount() == 3);
        PhotoView laid = (PhotoView) canvas.getChildAt(2);
        // The laid frame is locked and keeps its asset width of 300.
        assertTrue(laid.isLocked());
        assertEquals(300, laid.getBitmap().getWidth());
        int width = editor.binding.screenRegion.getLayoutParams().width;
        // For a 300x450 frame, height = width × 450 / 300 = width × 3 / 2, so a 400-pixel-wide
        // region must be 600 high; h800dp leaves room for that height.
        assertEquals(width * 3 / 2, editor.binding.screenRegion.getLayoutParams().height);
    }

    @Test
    public void editorAndMakeupModesMakeThePhotoTheBackground() {
        EditorActivity editor = open(EditorSession.EditorType.Editor, photo).get();
        // Editor and Makeup modes put the 50-pixel photo into the background's saved bitmap
        // instead of a layer.
        assertEquals(50, editor.editorView.getImageBackground().getSavedBitmap().getWidth());

        EditorActivity makeup = open(EditorSession.EditorType.Makeup, photo).get();
        assertEquals(50, makeup.editorView.getImageBackground().getSavedBitmap().getWidth());
        // Makeup mode also relabels the sticker tool and gives the screen region a background.
        assertEquals(makeup.getString(R.string.makeup_text), makeup.binding.stickerLabel.getText().toString());
        assertNotNull(makeup.binding.screenRegion.getBackground());
    }

    @Test
    public void cutModeAddsTheCutAsALayer() {
        ActivityController<EditorActivity> controller = open(EditorSession.EditorType.Cut, photo);
        EditorActivity editor = controller.get();
        // cutAndReturn runs the cut screen the editor launched, and finishes it with the cut left
        // in the session.
        PhotoCutActivityTest.cutAndReturn(shadowOf(editor).getNextStartedActivity());

        // The cut is only taken up on pause and resume: it then becomes a PHOTO layer and
        // cutResultMode goes back to -1.
        controller.pause().resume();
        assertEquals(PhotoView.PhotoViewType.PHOTO, editor.editorView.getCurrentLayer().getPhotoViewType());
        assertEquals(-1, EditorSession.getInstance().cutResultMode);
    }

    @Test
    public void toolButtonsOpenTheirScreensAndAddTheirResults() throws Exception {
        EditorActivity editor = open(EditorSession.EditorType.Editor, photo).get();
        editor.findViewById(R.id.tooSticker).performClick();
        ShadowActivity.IntentForResult stickers = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(StickersActivity.class.getName(), stickers.intent.getComponent().getClassName());
        // The first sticker of the first category, the same path the stickers picker would return.
        String sticker = AssetUtils.listStickerAssets(editor, AssetUtils.listStickerNames(editor).get(0)).get(0);
        shadowOf(editor).receiveResult(stickers.intent, Activity.RESULT_OK, resultPath(sticker));
        assertEquals(PhotoView.PhotoViewType.STICKER, editor.editorView.getCurrentLayer().getPhotoViewType());

        editor.findViewById(R.id.toolPhoto).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        // The photo tool uses the system content picker, and the Uri in its result becomes a new
        // layer 20 pixels wide.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri other = TestUtils.photo("other", 20, 20, Color.BLUE);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(other));
        assertEquals(20, editor.editorView.getCurrentLayer().getBitmap().getWidth());

        editor.findViewById(R.id.toolBackground).performClick();
        pick = shadowOf(editor).getNextStartedActivity();
        // The background tool uses the same kind of picker, but its result replaces the background
        // instead.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(other));
        assertEquals(20, editor.editorView.getImageBackground().getSavedBitmap().getWidth());

        editor.findViewById(R.id.toolFrame).performClick();
        assertEquals(FramesActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        editor.findViewById(R.id.toolText).performClick();
        assertEquals(TextActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // The session must hold this editor, since the share screen finishes the session's
        // activity when Home is pressed.
        assertSame(editor, EditorSession.getInstance().activity);
        editor.findViewById(R.id.toolCutPaste).performClick();
        assertEquals(PhotoCutActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        TextView size = editor.findViewById(R.id.tvSize);
        editor.findViewById(R.id.toolSize).performClick();
        // After the first tap on toolSize the label reads 1 : 1 and the region's height is
        // MATCH_PARENT.
        assertEquals("1 : 1", size.getText().toString());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, editor.binding.screenRegion.getLayoutParams().height);
        editor.findViewById(R.id.toolSize).performClick();
        assertEquals("Fit", size.getText().toString());
        // After the second tap the label reads Fit and the height is set equal to the width.
        assertEquals(editor.binding.screenRegion.getLayoutParams().width, editor.binding.screenRegion.getLayoutParams().height);
    }

    @Test
    public void backgroundStripSetsTheTappedBackground() {
        EditorActivity editor = open(EditorSession.EditorType.Frame, photo).get();
        int count = AssetUtils.listBackgroundAssets(editor).size();
        // The strip shows one cell per background asset.
        assertEquals(count, editor.binding.backgroundsRecycler.getAdapter().getItemCount());
        editor.binding.backgroundsRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Compares the top-left pixel of asset 1 with the background's, so the check holds whether
        // or not the editor keeps the same bitmap object.
        int expected = BitmapLoader.loadFromPath(editor, AssetUtils.listBackgroundAssets(editor).get(1)).getPixel(0, 0);
        assertEquals(expected, editor.editorView.getImageBackground().getSavedBitmap().getPixel(0, 0));
    }

    @Test
    public void doneSavesTheCanvasAndOpensTheShareScreen() throws Exception {
        EditorActivity editor = open(EditorSession.EditorType.Editor, photo).get();
        editor.findViewById(R.id.AviaryAppCompatButtonDone).performClick();
        // Saving runs off the main thread, so this waits until the share screen has been started.
        TestUtils.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getBooleanExtra("framesEditor", false));
        File saved = new File(Uri.parse(share.getStringExtra("imageUri")).getPath());
        // framesEditor marks that the share screen came from the editor, and the saved file is as
        // wide as the editor view.
        assertEquals(editor.editorView.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }
}
