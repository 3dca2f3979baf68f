package frame.art.master.activities;

import android.view.View;

/**
 * Forwards every click to PhotoCutActivity.onFeatherClick; instances come only from create().
 */
final class PhotoCutClickListener implements View.OnClickListener {

    private final PhotoCutActivity activity;

    private PhotoCutClickListener(PhotoCutActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PhotoCutActivity activity) {
        return new PhotoCutClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onFeatherClick(view);
    }
}
