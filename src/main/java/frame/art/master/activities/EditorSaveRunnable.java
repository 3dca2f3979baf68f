package frame.art.master.activities;

/**
 * When run, calls scrollFrameListToEnd on the held EditorActivity.
 */
final class EditorSaveRunnable implements Runnable {

    private final EditorActivity activity;

    private EditorSaveRunnable(EditorActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(EditorActivity activity) {
        return new EditorSaveRunnable(activity);
    }

    @Override
    public void run() {
        activity.scrollFrameListToEnd();
    }
}
