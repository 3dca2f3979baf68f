/*
 * Text entry screen for the editor: the user types text and sets font, size, color, bold, italic
 * and underline, and Done renders the EditText to a bitmap and passes it to the EditorActivity
 * stored in EditorSession. Style state lives in the bold, italic and underline flags. Each button
 * click toggles one flag and then reapplies the typeface from all flags, and picking a font
 * applies those flags to the new font. Empty text closes the screen without adding anything, and
 * onResume closes it whenever EditorSession's isModified flag is set, clearing the flag.
 */
package frame.art.master.activities;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import frame.art.master.adapters.FontSpinnerAdapter;
import frame.art.master.binding.ActivityTextBinding;
import frame.art.master.christmas.photo.frames.R;
import frame.art.master.utils.AssetUtils;
import frame.art.master.utils.BitmapLoader;
import frame.art.master.utils.EditorSession;

import java.util.ArrayList;

public class TextActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Current text color: it starts at colorDefText, seeds the picker's initial color and changes
     * only through onColorPicked.
     */
    int textColor;
    /**
     * Index-aligned with the spinner labels; index 0 is null for "None", so choosing it passes
     * null to setTypeface.
     */
    ArrayList<Typeface> typefaces;
    private ActivityTextBinding binding;
    boolean bold, italic, underline;
    /**
     * The EditText's paint flags before any underline is added, so turning underline off restores
     * them exactly.
     */
    int paintFlags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textColor = ContextCompat.getColor(this, R.color.colorDefText);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_text);
        binding.cancelButton.setOnClickListener(view -> closeEditor(view));
        binding.doneButton.setOnClickListener(view -> applyText(view));
        binding.boldButton.setOnClickListener(this);
        binding.italicButton.setOnClickListener(this);
        binding.underlineButton.setOnClickListener(this);
        binding.colorButton.setOnClickListener(this);
        binding.boldButton.setColorFilter(Color.WHITE);
        binding.italicButton.setColorFilter(Color.WHITE);
        binding.underlineButton.setColorFilter(Color.WHITE);
        paintFlags = binding.editText.getPaintFlags();
        // Progress is used directly as text size in scaled pixels: 35 is the starting size, 100
        // the largest, and 0 gives size 0.
        binding.textSeekBar.setMax(100);
        binding.textSeekBar.setProgress(35);
        binding.textSeekBar.setOnSeekBarChangeListener(this);

        ArrayList<String> fontPaths = AssetUtils.listFontNames(this);
        ArrayList<String> fontLabels = new ArrayList<>();
        typefaces = new ArrayList<>();
        for (int i = 0; i < fontPaths.size(); i++) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + fontPaths.get(i));
            typefaces.add(tf);
            // The label is the file name up to its first dot, e.g. "Script.ttf" gives "Script".
            fontLabels.add(fontPaths.get(i).substring(0, fontPaths.get(i).indexOf(".")));
        }
        // Both inserts happen after the loop, so the two lists shift together and stay aligned
        // with the spinner positions.
        fontLabels.add(0, "None");
        typefaces.add(0, null);
        FontSpinnerAdapter fontSpinnerAdapter = new FontSpinnerAdapter(this, R.layout.item_spinner_font, R.id.tvFontName, fontLabels, typefaces);
        binding.spinner.setAdapter(fontSpinnerAdapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Position indexes typefaces directly; underline is unaffected because it is kept in
            // paint flags, not in the typeface.
            public void onItemSelected(AdapterView<?> adapter, View view, int position,
                                       long id) {
                // The bold and italic toggles stay on the new font (BOLD | ITALIC is BOLD_ITALIC).
                binding.editText.setTypeface(typefaces.get(position), (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });
    }

    final void closeEditor(View view) {
        onBackPressed();
    }

    private void applyText(View view) {
        // Empty text just closes the screen; nothing is added to the editor.
        if (binding.editText.getText().length() <= 0) {
            onBackPressed();
        } else {
            // Hides the cursor before the snapshot so it does not appear in the bitmap.
            binding.editText.setCursorVisible(false);
            // Captures the EditText as it is drawn; the cast requires EditorSession's activity to
            // be an EditorActivity.
            Bitmap bitmap = BitmapLoader.viewToBitmap(binding.editText);
            ((EditorActivity) EditorSession.getInstance().activity).addTextBitmap(bitmap);
            onBackPressed();
        }
    }

    public int getColorCompat(int color) {
        // Uses Context.getColor on API 23 and above and the Resources overload below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getColor(color);
        } else {
            return getResources().getColor(color);
        }
    }

    @Override
    public void onClick(final View view) {
        // The listener is attached only to the four style buttons, whose ids must match these
        // cases; any other id falls through to the typeface update.
        switch (view.getId()) {
            case R.id.ivBold:
                // A selected button gets the darkEditor background and a deselected one loses its
                // background; the white filter is set either way.
                bold = !bold;
                if (bold == true) {
                    view.setBackgroundColor(getColorCompat(R.color.darkEditor));
                    binding.boldButton.setColorFilter(Color.WHITE);
                } else {
                    view.setBackgroundResource(0);
                    binding.boldButton.setColorFilter(Color.WHITE);
                }
                break;
            case R.id.ivItalic:
                italic = !italic;
                if (italic == true) {
                    view.setBackgroundColor(getColorCompat(R.color.darkEditor));
                    binding.italicButton.setColorFilter(Color.WHITE);
                } else {
                    view.setBackgroundResource(0);
                    binding.italicButton.setColorFilter(Color.WHITE);
                }
                break;
            case R.id.ivUnderline:
                underline = !underline;
                if (underline == true) {
                    binding.underlineButton.setColorFilter(Color.WHITE);
                    view.setBackgroundColor(getColorCompat(R.color.darkEditor));
                    // Underline is applied by ORing UNDERLINE_TEXT_FLAG onto the saved original
                    // flags.
                    binding.editText.setPaintFlags(paintFlags | Paint.UNDERLINE_TEXT_FLAG);
                } else {
                    view.setBackgroundResource(0);
                    binding.underlineButton.setColorFilter(Color.WHITE);
                    binding.editText.setPaintFlags(paintFlags);
                }
                break;
            case R.id.ivColor:
                // The chosen color arrives through onColorPicked; the live-change and cancel
                // callbacks do nothing.
                ColorPickerDialogBuilder.with(this)
                        .setTitle("Choose color")
                        .initialColor(textColor).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(8)
                        .setOnColorSelectedListener(i -> onPickerColorChanged(i))
                        .setPositiveButton("ok", (dialog, selectedColor, allColors) -> onColorPicked(dialog, selectedColor, allColors))
                        .setNegativeButton("cancel", (dialog, which) -> ignoreColorDialog(dialog, which))
                        .lightnessSliderOnly()
                        .build().show();
                break;
        }
        // Runs after every click, the color button included: it resets the current typeface to
        // NORMAL, then applies the style from both flags, e.g. bold on and italic off gives BOLD.
        Typeface tf = Typeface.create(binding.editText.getTypeface(), Typeface.NORMAL);
        if ((bold) && (italic))
            binding.editText.setTypeface(tf, Typeface.BOLD_ITALIC);
        else if (bold)
            binding.editText.setTypeface(tf, Typeface.BOLD);
        else if (italic)
            binding.editText.setTypeface(tf, Typeface.ITALIC);
        else
            binding.editText.setTypeface(tf, Typeface.NORMAL);
        binding.editText.invalidate();
    }

    /**
     * Live color changes while dragging are ignored; only the OK button applies a color.
     */
    static void onPickerColorChanged(int i) {
    }

    static void ignoreColorDialog(DialogInterface dialog, int which) {
    }

    final void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        textColor = selectedColor;
        binding.editText.setTextColor(textColor);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        binding.editText.setTextSize(i);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before leaving, so it closes the screen only once.
        if (EditorSession.getInstance().isModified) {
            EditorSession.getInstance().isModified = false;
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Every exit path here, including Cancel, Done and onResume, goes through this method, so
        // each one uses the fade animations.
        overridePendingTransition(R.anim.effect_fade_in, R.anim.effect_fade_out);
    }

}
