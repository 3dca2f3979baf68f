/*
 * Binds the activity_frames layout to four typed view fields: a root RelativeLayout, a
 * LinearLayout, a frames RecyclerView and an ad banner. The constructor maps the inflated tree
 * into a four-slot array and casts each slot. The inflate and bind overloads create or check the
 * layout before building the binding. No variables are bound, so a rebind only clears a dirty
 * flag.
 */
package frame.art.master.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import frame.art.master.christmas.photo.frames.R;

public class ActivityFramesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids map to slots 1 to 3; slot 0 is always the root view, so it has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 1);
        sViewsWithIds.put(R.id.recyclerFrames, 2);
        sViewsWithIds.put(R.id.adView, 3);
    }

    public final AdView adView;
    public final LinearLayout linearLayout;
    private final RelativeLayout rootRelative;
    public final RecyclerView framesRecycler;
    /**
     * All bits are set at creation, so the binding counts as pending until its first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    public ActivityFramesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots hold indices 0 to 3; adding a view with index 4 would need this raised to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[3];
        this.linearLayout = (LinearLayout) bindings[1];
        this.rootRelative = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root once mapping no longer needs it; setRootTag then links
        // this binding to the view.
        this.rootRelative.setTag(null);
        this.framesRecycler = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag in use, since nothing is bound.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static ActivityFramesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFramesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFramesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_frames, root, attachToRoot, bindingComponent);
    }

    public static ActivityFramesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFramesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the inflated view gets no layout params from a container before bind
        // checks its tag.
        return bind(inflater.inflate(R.layout.activity_frames, null, false), bindingComponent);
    }

    public static ActivityFramesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFramesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the activity_frames root tag, such as a view inflated
        // from another layout.
        if (!"layout/activity_frames_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFramesBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every set request is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and resets the flags atomically; nothing is applied to the views afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
