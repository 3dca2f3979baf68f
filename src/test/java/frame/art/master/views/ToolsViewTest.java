/*
 * Robolectric tests for the editor's tool panels. Each test opens the editor on a 64x64 red
 * background and adds 40x40 blue layers through the editor view. It then clicks tools and checks
 * panel visibility, layer order, alpha, rendered width, and the results coming back from the photo
 * editor, cut and crop screens. Small helpers wrap view lookup and clicks by id, and layerWidth
 * renders the editor view to measure the layer. setUp resets the shared session's cutResultMode to
 * -1 before opening the editor, so an earlier test cannot leave it set.
 */
package frame.art.master.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import frame.art.master.TestUtils;
import frame.art.master.activities.EditorActivity;
import frame.art.master.activities.EditorActivityTest;
import frame.art.master.activities.PhotoCutActivityTest;
import frame.art.master.christmas.photo.frames.R;
import frame.art.master.utils.EditorSession;
import library.photoshop.views.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsViewTest {

    /**
     * Kept next to the activity so the cut test can pause and resume the editor.
     */
    private ActivityController<EditorActivity> controller;
    private EditorActivity editor;

    @Before
    public void setUp() throws Exception {
        EditorSession.getInstance().cutResultMode = -1;
        controller = EditorActivityTest.open(EditorSession.EditorType.Editor, TestUtils.photo("back", 64, 64, Color.RED));
        editor = controller.get();
    }

    /**
     * Adds a 40x40 blue bitmap as a layer of the given type. It returns the editor view's current
     * layer, which the tests take to be the new one.
     */
    private PhotoView addLayer(PhotoView.PhotoViewType type) {
        Bitmap square = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.BLUE);
        editor.editorView.addLayer(square, type);
        return editor.editorView.getCurrentLayer();
    }

    private int visibility(int id) {
        return editor.findViewById(id).getVisibility();
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    /** Width in pixels of the blue layer across the middle of the rendered canvas. */
    private int layerWidth() {
        // Idling first applies posted layout and scale changes before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View canvas = editor.editorView;
        Bitmap shot = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(shot));
        int width = 0;
        for (int x = 0; x < shot.getWidth(); x++) {
            // Only exact BLUE pixels on the middle row count, so edge pixels and pixels faded by
            // alpha are missed. This is why the scale check restores alpha to 1 first.
            if (shot.getPixel(x, shot.getHeight() / 2) == Color.BLUE) width++;
        }
        return width;
    }

    @Test
    public void selectionShowsTheToolsOfItsKind() {
        // A selected PHOTO layer shows the general and photo-only tools and hides the
        // background-only tools.
        addLayer(PhotoView.PhotoViewType.PHOTO);
        assertEquals(View.VISIBLE, visibility(R.id.containerToolsView));
        assertEquals(View.VISIBLE, visibility(R.id.viewToolsGeneral));
        assertEquals(View.VISIBLE, visibility(R.id.viewToolsPhotoOnly));
        assertEquals(View.GONE, visibility(R.id.viewToolsBackgroundOnly));

        addLayer(PhotoView.PhotoViewType.STICKER);
        // Selecting a STICKER hides the photo-only tools.
        assertEquals(View.GONE, visibility(R.id.viewToolsPhotoOnly));

        // Tapping the background swaps the general tools for the background-only tools.
        editor.editorView.getImageBackground().performClick();
        assertEquals(View.GONE, visibility(R.id.viewToolsGeneral));
        assertEquals(View.VISIBLE, visibility(R.id.viewToolsBackgroundOnly));

        // With nothing selected, the tool container hides and the main tool bar rlTools shows
        // again.
        editor.editorView.clearSelection();
        assertEquals(View.GONE, visibility(R.id.containerToolsView));
        assertEquals(View.VISIBLE, visibility(R.id.rlTools));
    }

    @Test
    public void generalToolsMoveFadeAndScaleTheLayer() {
        PhotoView below = addLayer(PhotoView.PhotoViewType.PHOTO);
        PhotoView layer = addLayer(PhotoView.PhotoViewType.STICKER);
        // Drop must move the sticker below the photo in child order, and rise must move it back
        // above.
        click(R.id.toolDrop);
        assertTrue(editor.editorView.indexOfChild(layer) < editor.editorView.indexOfChild(below));
        click(R.id.toolRise);
        assertTrue(editor.editorView.indexOfChild(layer) > editor.editorView.indexOfChild(below));

        click(R.id.toolTransparent);
        assertEquals(View.VISIBLE, visibility(R.id.viewSubToolTransparent));
        editor.<SeekBar>findViewById(R.id.seekBarTransparent).setProgress(40);
        // Progress 40 gives alpha 0.4, within 0.001.
        assertEquals(0.4f, layer.getAlpha(), 0.001f);
        click(R.id.viewHideSubToolTransparent);
        assertEquals(View.GONE, visibility(R.id.viewSubToolTransparent));

        // The photo layer is removed and the alpha restored, so only the sticker's fully blue
        // pixels are measured.
        editor.editorView.removeView(below);
        layer.setAlpha(1f);
        int before = layerWidth();
        click(R.id.toolScale);
        assertEquals(View.VISIBLE, visibility(R.id.viewSubToolScale));
        for (int progress = 51; progress <= 60; progress++) {
            // Progress is raised one step at a time from 51 to 60. The test only requires the
            // rendered width to grow.
            editor.<SeekBar>findViewById(R.id.seekBarScale).setProgress(progress);
        }
        assertTrue(layerWidth() > before);
    }

    @Test
    public void photoEditorRoundTripReplacesTheLayerAndRemovesTheTemporaryOriginal() throws Exception {
        PhotoView layer = addLayer(PhotoView.PhotoViewType.PHOTO);
        // Waits until the tool has started an activity for result before taking it.
        click(R.id.toolPEditor);
        TestUtils.await(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult edit = shadowOf(editor).getNextStartedActivityForResult();
        // The request code the editor is expected to use for the photo editor. receiveResult
        // routes the result back using this same intent.
        assertEquals(10002, edit.requestCode);
        // The photo editor is handed a file taken from the intent's data, and it must exist while
        // that screen is open.
        File original = new File(edit.intent.getData().getPath());
        assertTrue(original.exists());

        Bitmap before = layer.getBitmap();
        Uri edited = TestUtils.photo("edited", 10, 10, Color.GREEN);
        // The result carries the edited image URI and the changed flag. Afterwards the layer must
        // have a new bitmap, and both the original file and the edited file must be deleted.
        shadowOf(editor).receiveResult(edit.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra-output-uri", edited).putExtra("bitmap-changed", true));
        assertNotSame(before, layer.getBitmap());
        assertFalse(original.exists());
        assertFalse(new File(edited.getPath()).exists());
    }

    @Test
    public void photoCutReplacesTheLayerWithItsCut() {
        PhotoView layer = addLayer(PhotoView.PhotoViewType.PHOTO);
        click(R.id.toolPCut);
        // cutAndReturn runs the cut screen on the started intent, and the cut result is read from
        // the session's bitmap.
        PhotoCutActivityTest.cutAndReturn(shadowOf(editor).getNextStartedActivity());
        Bitmap result = EditorSession.getInstance().bitmap;
        // After pause and resume, the layer must hold that exact bitmap. The child count must stay
        // at 2 (background and one layer), so the layer was replaced, not added.
        controller.pause().resume();
        assertSame(result, layer.getBitmap());
        assertEquals(2, editor.editorView.getChildCount());
    }

    @Test
    public void backgroundToolsEditAndBlurTheBackground() throws Exception {
        editor.editorView.getImageBackground().performClick();
        // Crop on the background is started for result with its own request code and with CROP as
        // the quick tool.
        click(R.id.toolBCrop);
        TestUtils.await(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(10007, crop.requestCode);
        assertEquals("CROP", crop.intent.getStringExtra("extra-in-quick-tool"));
        // After the crop result arrives, the background's saved bitmap must be a new object.
        Bitmap before = editor.editorView.getImageBackground().getSavedBitmap();
        Uri cropped = TestUtils.photo("cropped", 30, 30, Color.GREEN);
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra-output-uri", cropped).putExtra("bitmap-changed", true));
        Bitmap saved = editor.editorView.getImageBackground().getSavedBitmap();
        assertNotSame(before, saved);

        click(R.id.toolBBlur);
        assertEquals(View.VISIBLE, visibility(R.id.viewSubToolBlur));
        // Blur progress 5 sets the background's radius to 5 but leaves the saved bitmap's pixels
        // as they were. Progress 0 sets the radius back to 0.
        editor.<SeekBar>findViewById(R.id.seekBarBlur).setProgress(5);
        assertEquals(5, editor.editorView.getImageBackground().getBlurRadius());
        assertTrue(saved.sameAs(editor.editorView.getImageBackground().getSavedBitmap()));
        editor.<SeekBar>findViewById(R.id.seekBarBlur).setProgress(0);
        assertEquals(0, editor.editorView.getImageBackground().getBlurRadius());
    }
}
