/*
 * Binds the views of the activity_photo_share layout to typed public fields, so callers can reach
 * them without looking up ids. Every inflate and bind path ends in the constructor. The
 * constructor has the data binding library walk the view tree once, place each view with an id
 * into the numbered slot that sViewsWithIds gives it, and then cast each slot into its field. No
 * variables or observable fields are bound, so the only state is mDirtyFlags, which invalidateAll
 * sets and executeBindings clears.
 */
package frame.art.master.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import frame.art.master.christmas.photo.frames.R;

public class ActivityPhotoShareBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the ids start at 1, and each number here must match the index the constructor
     * reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AdView adView;
    public final ImageView iconSmallAd;
    public final ImageView imageView;
    public final ImageView ivEdit;
    public final ImageView ivPhoto;
    public final ImageView ivShareFacebook;
    public final ImageView ivShareOther;
    private final LinearLayout rootLayout;
    public final TextView tvAppName;
    public final LinearLayout viewAdContainer;
    public final RelativeLayout viewSmallAd;
    /**
     * -1 sets every bit, so the binding counts as pending from construction until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.ivPhoto, 2);
        sViewsWithIds.put(R.id.ivEdit, 3);
        sViewsWithIds.put(R.id.ivShareFacebook, 4);
        sViewsWithIds.put(R.id.ivShareOther, 5);
        sViewsWithIds.put(R.id.viewSmallAd, 6);
        sViewsWithIds.put(R.id.iconSmallAd, 7);
        sViewsWithIds.put(R.id.tvAppName, 8);
        sViewsWithIds.put(R.id.viewAdContainer, 9);
        sViewsWithIds.put(R.id.adView, 10);
    }

    public ActivityPhotoShareBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // There are 11 slots: the root at 0 plus the ten ids above. For example, R.id.adView lands
        // in bindings[10] and is cast to AdView; if the layout held a different view class there,
        // the cast would throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, view, 11, includes, sViewsWithIds);
        this.adView = (AdView) bindings[10];
        this.iconSmallAd = (ImageView) bindings[7];
        this.imageView = (ImageView) bindings[1];
        this.ivEdit = (ImageView) bindings[3];
        this.ivPhoto = (ImageView) bindings[2];
        this.ivShareFacebook = (ImageView) bindings[4];
        this.ivShareOther = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind checked, now that the tree has been mapped.
        this.rootLayout.setTag(null);
        this.tvAppName = (TextView) bindings[8];
        this.viewAdContainer = (LinearLayout) bindings[9];
        this.viewSmallAd = (RelativeLayout) bindings[6];
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for the whole layout, since there are no variables to track
            // separately.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding accepts no variables, so every variable id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag is read and reset under the lock, so a concurrent invalidateAll is either
            // seen here or left pending for the next pass. No view is updated, because nothing is
            // bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityPhotoShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets the library inflate the layout and create the binding, attaching the result to root
        // only when attachToRoot is true.
        return (ActivityPhotoShareBinding) DataBindingUtil.inflate(inflater, R.layout.activity_photo_share, root, attachToRoot, bindingComponent);
    }

    public static ActivityPhotoShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoShareBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not applied to any
        // container, and the result still passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_photo_share, null, false), bindingComponent);
    }

    public static ActivityPhotoShareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoShareBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be exactly this string. A null tag also fails, and the message then reads
        // "view tag isn't correct on view:null".
        if (!"layout/activity_photo_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhotoShareBinding(bindingComponent, view);
    }
}
