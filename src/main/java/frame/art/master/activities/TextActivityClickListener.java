/*
 * A stateless singleton dialog click listener that forwards every click, with its dialog and
 * button index, to TextActivity.ignoreColorDialog.
 */
package frame.art.master.activities;

import android.content.DialogInterface;

final class TextActivityClickListener implements DialogInterface.OnClickListener {

    private static final TextActivityClickListener instance = new TextActivityClickListener();

    private TextActivityClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface d, int i) {
        TextActivity.ignoreColorDialog(d, i);
    }
}
