/*
 * Wraps a PhotoCutActivity as a View.OnClickListener, so a click reaches the activity's apply
 * handler along with the clicked view.
 */
package frame.art.master.activities;

import android.view.View;

/**
 * Forwards every click to PhotoCutActivity.onApplyClick; instances come only from create().
 */
final class PhotoCutApplyClickListener implements View.OnClickListener {

    /**
     * Held as a strong reference, so any view that keeps this listener also keeps the activity
     * reachable.
     */
    private final PhotoCutActivity activity;

    private PhotoCutApplyClickListener(PhotoCutActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PhotoCutActivity activity) {
        return new PhotoCutApplyClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onApplyClick(view);
    }
}
