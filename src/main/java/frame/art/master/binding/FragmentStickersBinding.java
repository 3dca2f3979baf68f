/*
 * Binds the fragment_stickers layout, a RelativeLayout root holding one RecyclerView, to two
 * public fields. The inflate and bind methods all lead into the constructor, which maps the tree
 * once and casts slot 0 to the root and slot 1 to the recycler. Since no variables are bound, only
 * a dirty flag is kept, set by invalidateAll and cleared by executeBindings.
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
import android.widget.RelativeLayout;

import frame.art.master.christmas.photo.frames.R;

public class FragmentStickersBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Only recyclerShape needs an entry here, because the root takes slot 0 without one.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds slot 0, the root view passed to the constructor.
     */
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerShape;
    /**
     * -1 sets all bits, so the binding reads as pending until its first pass.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.recyclerShape, 1);
    }

    public FragmentStickersBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // There are 2 slots: the root and the single mapped id.
        final Object[] bindings = mapBindings(bindingComponent, view, 2, includes, sViewsWithIds);
        this.recyclerShape = (RecyclerView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag once the tree is mapped.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout.
            mDirtyFlags = 0x1L;
        }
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
        // Every variable id is refused.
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
            // The flag is read and reset together under the lock. Nothing is pushed to the views,
            // because no variables are bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentStickersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStickersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The library inflates the layout and attaches it to root only if attachToRoot is true.
        return (FragmentStickersBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_stickers, root, attachToRoot, bindingComponent);
    }

    public static FragmentStickersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStickersBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_stickers, null, false), bindingComponent);
    }

    public static FragmentStickersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStickersBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails on a null or different tag and puts the tag in the message.
        if (!"layout/fragment_stickers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStickersBinding(bindingComponent, view);
    }
}
