// Stand-in for the colour-picker library's dialog builder:
// a dialog holding a ColorPickerView, whose positive button hands the picked colour on.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;

public class ColorPickerDialogBuilder {

    /** Told of the colour when the positive button is pressed. */
    public interface OnColorPickedListener {
        void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors);
    }

    private final Context context;
    private String title;
    private int initialColor;
    private ColorPickerView.OnColorChangedListener changedListener;
    private String positiveText;
    private OnColorPickedListener pickedListener;
    private String negativeText;
    private DialogInterface.OnClickListener negativeListener;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /** The colour the picker starts at. */
    public ColorPickerDialogBuilder initialColor(int initialColor) {
        this.initialColor = initialColor;
        return this;
    }

    /** Wheel style: the stand-in's sliders look the same for every style. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    /** Wheel density: the sliders have none. */
    public ColorPickerDialogBuilder density(int density) {
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(ColorPickerView.OnColorChangedListener listener) {
        this.changedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, OnColorPickedListener listener) {
        this.positiveText = text;
        this.pickedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    /** Asks for a brightness slider: the red, green and blue sliders already cover it. */
    public ColorPickerDialogBuilder lightnessSliderOnly() {
        return this;
    }

    public AlertDialog build() {
        final ColorPickerView picker = new ColorPickerView(context, initialColor);
        picker.setOnColorChangedListener(changedListener);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (pickedListener != null) {
                        int color = picker.getSelectedColor();
                        pickedListener.onColorPicked(dialog, color, new Integer[]{color});
                    }
                }
            });
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.create();
    }
}
