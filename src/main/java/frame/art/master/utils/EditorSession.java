package frame.art.master.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import frame.art.master.objects.OnlineObject;

/**
 * Process-wide state passed between screens: the editor's start mode, the running editor, and a
 * bitmap handed back from the cut screen (cutResultMode says what to do with it: 1 new layer,
 * 2 replace the current layer, -1 nothing pending).
 */
public class EditorSession {

    public enum EditorType {Editor, Frame, Makeup, Cut}

    private static EditorSession instance;

    public EditorType editorType = EditorType.Editor;
    public Activity activity;
    public boolean isModified;
    public Bitmap bitmap;
    public int cutResultMode = -1;
    /**
     * Starts empty so callers never check for null; replaced (from a background thread) when the online data loads.
     */
    private volatile OnlineObject onlineObject = new OnlineObject();

    public static synchronized EditorSession getInstance() {
        if (instance == null) {
            instance = new EditorSession();
        }
        return instance;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public OnlineObject getOnlineObject() {
        return onlineObject;
    }

    public void setOnlineObject(OnlineObject onlineObject) {
        if (onlineObject != null) {
            this.onlineObject = onlineObject;
        }
    }
}
