/*
 * Lets EditorActivity pass its scroll of the background list to the last item to anything that
 * takes a Runnable; only create() builds one, and the activity stays fixed.
 */
package frame.art.master.activities;

/**
 * When run, calls scrollBackgroundListToEnd on the held EditorActivity.
 */
final class EditorListScrollToEndRunnable implements Runnable {

    private final EditorActivity activity;

    private EditorListScrollToEndRunnable(EditorActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(EditorActivity activity) {
        return new EditorListScrollToEndRunnable(activity);
    }

    @Override
    public void run() {
        activity.scrollBackgroundListToEnd();
    }
}
