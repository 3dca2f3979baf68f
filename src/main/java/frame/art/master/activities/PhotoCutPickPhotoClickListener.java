/*
 * Click listener that forwards every click, with its view, to PhotoCutActivity.onPickPhotoClick.
 * The private constructor leaves create() as the only way to build one.
 */
package frame.art.master.activities;

import android.view.View;

final class PhotoCutPickPhotoClickListener implements View.OnClickListener {

    private final PhotoCutActivity activity;

    private PhotoCutPickPhotoClickListener(PhotoCutActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PhotoCutActivity activity) {
        return new PhotoCutPickPhotoClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onPickPhotoClick(view);
    }
}
