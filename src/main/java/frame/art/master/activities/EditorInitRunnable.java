package frame.art.master.activities;

/**
 * When run, calls refreshFrameList on the held EditorActivity.
 */
final class EditorInitRunnable implements Runnable {

    private final EditorActivity activity;

    private EditorInitRunnable(EditorActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(EditorActivity activity) {
        return new EditorInitRunnable(activity);
    }

    @Override
    public void run() {
        activity.refreshFrameList();
    }
}
