/*
 * Sends a click to EditorActivity's tool handler with the clicked view passed through unchanged,
 * so the handler can tell tools apart; the activity is bound once at creation.
 */
package frame.art.master.activities;

import android.view.View;

/**
 * Forwards every click to EditorActivity.onToolClick; instances come only from create().
 */
final class EditorToolClickListener implements View.OnClickListener {

    private final EditorActivity activity;

    private EditorToolClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(EditorActivity activity) {
        return new EditorToolClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onToolClick(view);
    }
}
