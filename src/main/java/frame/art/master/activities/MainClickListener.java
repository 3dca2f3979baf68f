/*
 * Wraps a MainActivity as a View.OnClickListener, so a click reaches the activity's button handler
 * along with the clicked view.
 */
package frame.art.master.activities;

import android.view.View;

/**
 * Forwards every click to MainActivity.onButtonClick; instances come only from create().
 */
final class MainClickListener implements View.OnClickListener {

    /**
     * Held as a strong reference, so any view that keeps this listener also keeps the activity
     * reachable.
     */
    private final MainActivity activity;

    private MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MainActivity activity) {
        return new MainClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onButtonClick(view);
    }
}
