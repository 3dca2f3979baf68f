/*
 * Keeps the reset handling in PhotoCutActivity: the listener holds only the activity reference
 * given to create() and no other state, and onClick passes the clicked view through.
 */
package frame.art.master.activities;

import android.view.View;

/**
 * Forwards every click to PhotoCutActivity.onResetClick; instances come only from create().
 */
final class PhotoCutResetClickListener implements View.OnClickListener {

    private final PhotoCutActivity activity;

    private PhotoCutResetClickListener(PhotoCutActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PhotoCutActivity activity) {
        return new PhotoCutResetClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onResetClick(view);
    }
}
