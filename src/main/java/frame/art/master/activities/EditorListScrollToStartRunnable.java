/*
 * Lets EditorActivity pass its scroll of the background list back to the first item to anything
 * that takes a Runnable; only create() builds one, and the activity stays fixed.
 */
package frame.art.master.activities;

/**
 * When run, calls scrollBackgroundListToStart on the held EditorActivity.
 */
final class EditorListScrollToStartRunnable implements Runnable {

    private final EditorActivity activity;

    private EditorListScrollToStartRunnable(EditorActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(EditorActivity activity) {
        return new EditorListScrollToStartRunnable(activity);
    }

    @Override
    public void run() {
        activity.scrollBackgroundListToStart();
    }
}
