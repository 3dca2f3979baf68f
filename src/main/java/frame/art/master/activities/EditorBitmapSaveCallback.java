/*
 * Adapts the save-bitmap callback to EditorActivity: each onBitmapSaved call is passed unchanged
 * to the activity's onShareReady, with its success flag, file and Uri, so what happens after a
 * save is decided by the activity.
 */
package frame.art.master.activities;

import android.net.Uri;

import frame.art.master.utils.SaveViewBitmapUtils;

import java.io.File;

final class EditorBitmapSaveCallback implements SaveViewBitmapUtils.SaveBitmapListener {

    private final EditorActivity activity;

    private EditorBitmapSaveCallback(EditorActivity activity) {
        this.activity = activity;
    }

    public static SaveViewBitmapUtils.SaveBitmapListener create(EditorActivity activity) {
        return new EditorBitmapSaveCallback(activity);
    }

    @Override
    public void onBitmapSaved(boolean success, File file, Uri uri) {
        activity.onShareReady(success, file, uri);
    }
}
