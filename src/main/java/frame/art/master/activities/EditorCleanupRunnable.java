package frame.art.master.activities;

/**
 * When run, calls showAdThenProceed on the held EditorActivity.
 */
final class EditorCleanupRunnable implements Runnable {

    private final EditorActivity activity;

    private EditorCleanupRunnable(EditorActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(EditorActivity activity) {
        return new EditorCleanupRunnable(activity);
    }

    @Override
    public void run() {
        activity.showAdThenProceed();
    }
}
