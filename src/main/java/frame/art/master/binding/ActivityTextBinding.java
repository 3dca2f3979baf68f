/*
 * Binds the views of the activity_text layout to typed public fields, among them an EditText,
 * style toggles, a seek bar, a spinner and Adobe toolbar widgets. Each inflate and bind path ends
 * in the constructor. The constructor lets the data binding library walk the tree once, put each
 * view with an id into the slot that sViewsWithIds gives it, and cast the slots into fields.
 * Several fields are named differently from their ids, so the slot number is the only link between
 * an id and its field. No variables are bound, and the one piece of state is the dirty flag, set
 * by invalidateAll and cleared by executeBindings.
 */
package frame.art.master.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.adobe.android.ui.view.AdobeButton;
import com.adobe.creativesdk.aviary.widget.AdobeImageToolBar;

import frame.art.master.christmas.photo.frames.R;

public class ActivityTextBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Holds seventeen ids numbered 1 to 17, with slot 0 left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageButton applyButton;
    public final AdobeButton cancelButton;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView boldButton;
    public final ImageView colorButton;
    public final ImageView italicButton;
    public final ImageView underlineButton;
    public final EditText editText;
    public final AdobeButton doneButton;
    public final RelativeLayout dialogLayout;
    public final AppBarLayout footer;
    public final AdobeImageToolBar imageToolBar;
    public final ProgressBar progressBar;
    public final Spinner spinner;
    public final TextView textView;
    public final ViewSwitcher toolbarSwitcher;
    public final TextSwitcher textToolbarSwitcher;
    public final SeekBar textSeekBar;
    private long mDirtyFlags = -1;

    static {
        // For example, R.id.llRootDialog sits in slot 1 and is read back as dialogLayout, a
        // RelativeLayout.
        sViewsWithIds.put(R.id.llRootDialog, 1);
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.viewFooter, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.com_adobe_image_toolbar_switcher, 5);
        sViewsWithIds.put(R.id.ivBold, 6);
        sViewsWithIds.put(R.id.ivItalic, 7);
        sViewsWithIds.put(R.id.ivUnderline, 8);
        sViewsWithIds.put(R.id.ivColor, 9);
        sViewsWithIds.put(R.id.tvCancel, 10);
        // Slot 11 becomes doneButton, an AdobeButton, while slot 17 becomes applyButton, an
        // ImageButton. Swapping these numbers would swap the fields or make the casts fail.
        sViewsWithIds.put(R.id.AviaryAppCompatButtonDone, 11);
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(R.id.textSeekBar, 13);
        sViewsWithIds.put(R.id.spinner, 14);
        sViewsWithIds.put(R.id.com_adobe_image_toolbar_text_switcher, 15);
        sViewsWithIds.put(R.id.com_adobe_image_toolbar_progress, 16);
        sViewsWithIds.put(R.id.AviaryAppCompatButtonApply, 17);
    }

    public ActivityTextBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // There are 18 slots: the root at 0 plus ids 1 to 17.
        final Object[] bindings = mapBindings(bindingComponent, view, 18, includes, sViewsWithIds);
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException.
        this.applyButton = (ImageButton) bindings[17];
        this.cancelButton = (AdobeButton) bindings[10];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // The root is a CoordinatorLayout exposed as coordinatorLayout, and its layout tag is
        // cleared after mapping.
        this.coordinatorLayout.setTag(null);
        this.editText = (EditText) bindings[2];
        this.boldButton = (ImageView) bindings[6];
        this.colorButton = (ImageView) bindings[9];
        this.italicButton = (ImageView) bindings[7];
        this.underlineButton = (ImageView) bindings[8];
        this.doneButton = (AdobeButton) bindings[11];
        this.dialogLayout = (RelativeLayout) bindings[1];
        this.footer = (AppBarLayout) bindings[3];
        this.imageToolBar = (AdobeImageToolBar) bindings[4];
        this.progressBar = (ProgressBar) bindings[16];
        this.spinner = (Spinner) bindings[14];
        this.textView = (TextView) bindings[12];
        this.textToolbarSwitcher = (TextSwitcher) bindings[15];
        this.toolbarSwitcher = (ViewSwitcher) bindings[5];
        this.textSeekBar = (SeekBar) bindings[13];
        setRootTag(view);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only between an invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Setting the flag to 0 under the lock means an invalidateAll that arrives later is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTextBinding) DataBindingUtil.inflate(inflater, R.layout.activity_text, root, attachToRoot, bindingComponent);
    }

    public static ActivityTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent leaves the root's layout_ attributes unapplied, and bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.activity_text, null, false), bindingComponent);
    }

    public static ActivityTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws, and the message names the tag that was found.
        if (!"layout/activity_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTextBinding(bindingComponent, view);
    }
}
