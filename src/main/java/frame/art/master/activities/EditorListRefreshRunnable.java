/*
 * Lets EditorActivity pass its background-list refresh to anything that takes a Runnable; only
 * create() builds one, and the held activity never changes afterwards.
 */
package frame.art.master.activities;

/**
 * When run, calls refreshBackgroundList on the held EditorActivity.
 */
final class EditorListRefreshRunnable implements Runnable {

    private final EditorActivity activity;

    private EditorListRefreshRunnable(EditorActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(EditorActivity activity) {
        return new EditorListRefreshRunnable(activity);
    }

    @Override
    public void run() {
        activity.refreshBackgroundList();
    }
}
