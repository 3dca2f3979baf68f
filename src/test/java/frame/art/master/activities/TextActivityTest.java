/*
 * Robolectric tests for the text tool. setUp opens the editor on a 20x20 red photo, taps the
 * editor's text tool and clears the session's modified flag. It then builds a TextActivity on its
 * own and keeps its edit field. Each test drives the text screen's style buttons, size bar, colour
 * dialog or font spinner and checks the edit field. Pressing done is expected to add a layer to
 * that editor, which is why setUp creates the editor before the text screen.
 */
package frame.art.master.activities;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import frame.art.master.TestUtils;
import frame.art.master.christmas.photo.frames.R;
import frame.art.master.utils.AssetUtils;
import frame.art.master.utils.EditorSession;
import library.photoshop.views.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextActivityTest {

    private EditorActivity editor;
    private TextActivity text;
    private EditText editText;

    @Before
    public void setUp() throws Exception {
        // open returns a controller, and get gives the running editor. The photo is a 20x20 red
        // image made by TestUtils.
        editor = EditorActivityTest.open(EditorSession.EditorType.Editor, TestUtils.photo("text", 20, 20, Color.RED)).get();
        editor.findViewById(R.id.toolText).performClick();
        // Cleared after the tool click, so each test starts from an unmodified session.
        EditorSession.getInstance().isModified = false;
        // setup() drives create, start and resume, so the views exist and clicks reach their
        // listeners.
        text = Robolectric.buildActivity(TextActivity.class).setup().get();
        editText = text.findViewById(R.id.editText);
    }

    @Test
    public void styledTextBecomesATextLayer() {
        editText.setText("Merry");
        text.findViewById(R.id.ivBold).performClick();
        text.findViewById(R.id.ivItalic).performClick();
        // Bold and italic combine: after both presses the style must be BOLD_ITALIC, not only the
        // last one pressed.
        assertEquals(Typeface.BOLD_ITALIC, editText.getTypeface().getStyle());
        text.findViewById(R.id.ivUnderline).performClick();
        // Underline is a paint flag rather than a typeface style, so it is checked on the paint
        // flags.
        assertTrue((editText.getPaintFlags() & android.graphics.Paint.UNDERLINE_TEXT_FLAG) != 0);
        text.<SeekBar>findViewById(R.id.textSeekBar).setProgress(50);
        // Progress is read as a size in sp: 50 sp converted through the display metrics gives the
        // expected pixel size, within 0.01 for float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, text.getResources().getDisplayMetrics()),
                editText.getTextSize(), 0.01f);

        // Done with non-empty text must add a TEXT layer to the editor and finish the text screen.
        text.findViewById(R.id.AviaryAppCompatButtonDone).performClick();
        assertEquals(PhotoView.PhotoViewType.TEXT, editor.editorView.getCurrentLayer().getPhotoViewType());
        assertTrue(text.isFinishing());
    }

    @Test
    public void emptyTextJustCloses() {
        // With the field left empty, done adds no layer, and the editor still has no current layer
        // because setUp added none.
        text.findViewById(R.id.AviaryAppCompatButtonDone).performClick();
        assertNull(editor.editorView.getCurrentLayer());
        assertTrue(text.isFinishing());
    }

    @Test
    public void pickedColourAndFontApplyToTheText() {
        // The colour button opens an AlertDialog, and ShadowDialog returns the most recent one.
        text.findViewById(R.id.ivColor).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Child 2 of the picker is cast to a seek bar, and moving it to 200 changes the selected
        // colour before the positive button is pressed.
        ColorPickerView picker = findPicker((ViewGroup) dialog.getWindow().getDecorView());
        ((SeekBar) picker.getChildAt(2)).setProgress(200);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work posted by the positive button before the text colour is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(picker.getSelectedColor(), editText.getCurrentTextColor());

        Spinner fonts = text.findViewById(R.id.spinner);
        // The spinner holds one entry more than the fonts listed from assets. Selecting position 1
        // must change the typeface.
        assertEquals(AssetUtils.listFontNames(text).size() + 1, fonts.getAdapter().getCount());
        Typeface before = editText.getTypeface();
        fonts.setSelection(1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Compared by reference, so any new Typeface instance counts as a change.
        assertTrue(before != editText.getTypeface());
    }

    /**
     * Depth-first search of the dialog's view tree, returning the first ColorPickerView found. It
     * returns null if there is none, and the caller would then throw a NullPointerException.
     */
    private static ColorPickerView findPicker(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ColorPickerView) return (ColorPickerView) group.getChildAt(i);
            if (group.getChildAt(i) instanceof ViewGroup) {
                ColorPickerView found = findPicker((ViewGroup) group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
