/*
 * Sends a click to EditorActivity's save handler with the clicked view passed through unchanged;
 * the activity is bound once at creation, and one instance can be set on several views.
 */
package frame.art.master.activities;

import android.view.View;

/**
 * Forwards every click to EditorActivity.onSaveClick; instances come only from create().
 */
final class EditorSaveClickListener implements View.OnClickListener {

    private final EditorActivity activity;

    private EditorSaveClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(EditorActivity activity) {
        return new EditorSaveClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onSaveClick(view);
    }
}
