package library.photoshop.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A stack of views of which at most one is selected. The selected view is marked with
 * View.setSelected, so it can draw its own outline, and the listener is told of every change.
 */
public class LayersView extends RelativeLayout {

    public interface OnViewSelectedListener {
        /**
         * @param view the view the user selected, or null when the selection was cleared
         */
        void onViewSelected(View view);
    }

    private OnViewSelectedListener layerChangeListener;
    private View selectedView;

    public LayersView(Context context) {
        super(context);
    }

    public void setLayerChangeListener(OnViewSelectedListener listener) {
        layerChangeListener = listener;
    }

    /**
     * Called by the layers themselves when touched. Selecting the selected view again still tells
     * the listener; ToolsView ignores a view that is already current.
     */
    public void selectView(View view) {
        if (selectedView != null)
            selectedView.setSelected(false);
        selectedView = view;
        if (view != null)
            view.setSelected(true);
        if (layerChangeListener != null)
            layerChangeListener.onViewSelected(view);
    }

    public void clearSelection() {
        selectView(null);
    }
}
