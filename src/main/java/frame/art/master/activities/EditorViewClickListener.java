package frame.art.master.activities;

import android.view.View;

/**
 * Forwards every click to EditorActivity.onToolClick; instances come only from create().
 */
final class EditorViewClickListener implements View.OnClickListener {

    private final EditorActivity activity;

    private EditorViewClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(EditorActivity activity) {
        return new EditorViewClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onToolClick(view);
    }
}
