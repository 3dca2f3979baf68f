// Stand-in for the colour-picker library's view: instead of a wheel, three sliders (red, green,
// blue) over a swatch of the colour they make.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    /** The wheel styles callers may ask for; this view draws sliders for either. */
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    /** Told of every change while the user drags a slider. */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private final View swatch;
    private final SeekBar red;
    private final SeekBar green;
    private final SeekBar blue;
    private OnColorChangedListener listener;

    public ColorPickerView(Context context, int initialColor) {
        super(context);
        setOrientation(VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        swatch = new View(context);
        addView(swatch, new LayoutParams(LayoutParams.MATCH_PARENT, padding * 3));
        red = addBar(context, Color.red(initialColor));
        green = addBar(context, Color.green(initialColor));
        blue = addBar(context, Color.blue(initialColor));
        swatch.setBackgroundColor(getSelectedColor());
    }

    private SeekBar addBar(Context context, int value) {
        SeekBar bar = new SeekBar(context);
        bar.setMax(255);
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(this);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return bar;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /** Always opaque. */
    public int getSelectedColor() {
        return Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The constructor sets the bars before the last one exists; the swatch is set there.
        if (blue == null) {
            return;
        }
        swatch.setBackgroundColor(getSelectedColor());
        if (listener != null) {
            listener.onColorChanged(getSelectedColor());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
