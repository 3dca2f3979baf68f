/*
 * Binds the views of the activity_stickers layout, among them a ViewPager and an AdView, to typed
 * public fields. Every static inflate and bind method reaches the constructor, which maps the tree
 * once through sViewsWithIds and casts each numbered slot into its field. With no variables, the
 * binding holds only a dirty flag, which invalidateAll sets and executeBindings clears.
 */
package frame.art.master.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import frame.art.master.christmas.photo.frames.R;

public class ActivityStickersBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Gives slot numbers to the five views that have ids. Slot 0 is reserved for the root, and
     * each number must equal the index the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AdView adView;
    public final LinearLayout header;
    public final LinearLayout linearLayout2;
    private final RelativeLayout rootLayout;
    public final FrameLayout tab;
    public final ViewPager viewPager;
    /**
     * All bits are set, so hasPendingBindings returns true from construction until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.linearLayout2, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.tab, 3);
        // The id is viewpager while the field is viewPager; slot 4 is the only link between them.
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.adView, 5);
    }

    public ActivityStickersBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // There are 6 slots: the root at 0 plus the five ids, so bindings[5] is the AdView.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, includes, sViewsWithIds);
        this.adView = (AdView) bindings[5];
        this.header = (LinearLayout) bindings[2];
        this.linearLayout2 = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind checked, once mapping is done.
        this.rootLayout.setTag(null);
        this.tab = (FrameLayout) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the whole binding as needing a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only a nonzero mask counts as pending, and it drops to 0 after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, so callers get false for every id.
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
            // Swapping the flag under the lock keeps a concurrent invalidateAll from being lost.
            // No view is updated, since nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityStickersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStickersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityStickersBinding) DataBindingUtil.inflate(inflater, R.layout.activity_stickers, root, attachToRoot, bindingComponent);
    }

    public static ActivityStickersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStickersBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is passed, so the root's layout_ attributes are not applied, and the result
        // still goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_stickers, null, false), bindingComponent);
    }

    public static ActivityStickersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStickersBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag also fails, and the message then ends in null.
        if (!"layout/activity_stickers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStickersBinding(bindingComponent, view);
    }
}
