package frame.art.master.activities;

/**
 * When run, calls scrollFrameListToStart on the held EditorActivity.
 */
final class EditorRefreshRunnable implements Runnable {

    private final EditorActivity activity;

    private EditorRefreshRunnable(EditorActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(EditorActivity activity) {
        return new EditorRefreshRunnable(activity);
    }

    @Override
    public void run() {
        activity.scrollFrameListToStart();
    }
}
