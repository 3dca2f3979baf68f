/*
 * Lets EditorActivity pass its show-ad-then-proceed step to anything that takes a Runnable; only
 * create() builds one, and the held activity never changes.
 */
package frame.art.master.activities;

/**
 * When run, calls showAdThenProceed on the held EditorActivity.
 */
final class EditorShowAdRunnable implements Runnable {

    private final EditorActivity activity;

    private EditorShowAdRunnable(EditorActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(EditorActivity activity) {
        return new EditorShowAdRunnable(activity);
    }

    @Override
    public void run() {
        activity.showAdThenProceed();
    }
}
