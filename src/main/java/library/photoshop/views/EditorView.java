package library.photoshop.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import frame.art.master.views.subscaleview.BitmapImageSource;
import frame.art.master.views.subscaleview.SubsamplingScaleImageView;

/**
 * The editor canvas. Child 0 is the background, then come the layers from bottom to top, and the
 * frame, once set, is always the last child. Every child fills the canvas, so drawing this view
 * (as the save does) renders the finished picture.
 */
public class EditorView extends LayersView {

    private final SubsamplingScaleImageView background;
    private PhotoView frame;
    private PhotoView currentLayer;

    public EditorView(Context context) {
        super(context);
        // EditorActivity adds the canvas without layout params; it must fill its region.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        background = new SubsamplingScaleImageView(context);
        // Touches no layer takes fall through to the background, so a tap there selects it.
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectView(background);
            }
        });
        addView(background, fullSize());
    }

    private static LayoutParams fullSize() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * The new background is also its un-blurred original, so blurring starts again from 0.
     */
    public void setImageBackground(Bitmap bitmap) {
        background.setImage(BitmapImageSource.bitmap(bitmap));
        background.saveBlur(bitmap, 0);
    }

    public void refreshBackground() {
        background.invalidate();
    }

    public SubsamplingScaleImageView getImageBackground() {
        return background;
    }

    /**
     * Lays the frame over everything, replacing an earlier frame. It is locked: it takes no
     * touches and is never selected.
     */
    public void setFrame(Bitmap bitmap) {
        if (frame != null)
            removeView(frame);
        frame = new PhotoView(getContext(), bitmap, PhotoView.PhotoViewType.PHOTO, true);
        addView(frame, fullSize());
    }

    /**
     * Adds a layer just under the frame and selects it. It is fitted into the canvas on its first
     * layout, so this also works before the canvas has a size.
     */
    public void addLayer(Bitmap bitmap, PhotoView.PhotoViewType type) {
        PhotoView layer = new PhotoView(getContext(), bitmap, type, false);
        addView(layer, topLayerIndex() + 1, fullSize());
        selectView(layer);
    }

    public PhotoView getCurrentLayer() {
        return currentLayer;
    }

    /**
     * A selected layer also becomes the current layer, which stays current when the selection is
     * cleared (the tools started from it still act on it when their result comes back).
     */
    @Override
    public void selectView(View view) {
        if (view instanceof PhotoView)
            currentLayer = (PhotoView) view;
        super.selectView(view);
    }

    public void riseLayer(PhotoView layer) {
        int index = indexOfChild(layer);
        if (index > 0 && index < topLayerIndex())
            moveLayer(layer, index + 1);
    }

    public void dropLayer(PhotoView layer) {
        // Index 1 is the lowest layer, just above the background.
        int index = indexOfChild(layer);
        if (index > 1 && index <= topLayerIndex())
            moveLayer(layer, index - 1);
    }

    // Index of the highest layer, the one just under the frame.
    private int topLayerIndex() {
        return getChildCount() - (frame != null ? 2 : 1);
    }

    // Detaching keeps the layer's size and matrix; only the drawing order changes.
    private void moveLayer(PhotoView layer, int index) {
        detachViewFromParent(layer);
        attachViewToParent(layer, index, layer.getLayoutParams());
        invalidate();
    }
}
