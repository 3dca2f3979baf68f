package frame.art.master.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Font spinner whose rows show each label in its own typeface; typefaces line up with labels by
 * position and a null one ("None") shows the default face.
 */
public class FontSpinnerAdapter extends ArrayAdapter<String> {

    private final int textViewId;
    private final List<Typeface> typefaces;

    public FontSpinnerAdapter(Context context, int layout, int textViewId, List<String> labels, List<Typeface> typefaces) {
        super(context, layout, textViewId, labels);
        this.textViewId = textViewId;
        this.typefaces = typefaces;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return applyTypeface(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return applyTypeface(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * Rows are recycled, so every row sets its face, the default included.
     */
    private View applyTypeface(View row, int position) {
        Typeface typeface = typefaces.get(position);
        ((TextView) row.findViewById(textViewId)).setTypeface(typeface != null ? typeface : Typeface.DEFAULT);
        return row;
    }
}
