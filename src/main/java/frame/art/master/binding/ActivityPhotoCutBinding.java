/*
 * Binds the activity_photo_cut layout. Its views are a coordinator root, an app bar with an image
 * toolbar and its switchers, tool regions with labels, a check box, a seek bar, a CutImageView and
 * an ad banner. The static table gives 21 ids slots 1 to 21. The constructor maps the inflated
 * tree into a 22-slot array and casts each slot into a public final field, and the inflate and
 * bind overloads are the ways to create one. No variables are bound, so the dirty flags only
 * record that a rebind is pending.
 */
package frame.art.master.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.adobe.android.ui.view.AdobeButton;
import com.adobe.creativesdk.aviary.widget.AdobeImageToolBar;
import com.google.android.gms.ads.AdView;

import frame.art.master.views.CutImageView;

public class ActivityPhotoCutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 21 are assigned by id, leaving slot 0 for the root CoordinatorLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.regionToolBox, 1);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.activity_main_app_bar, 2);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.toolbar, 3);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.com_adobe_image_toolbar_switcher, 4);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.AviaryAppCompatButtonDone, 5);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.llSubToolCrop, 6);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.toolChangePhoto, 7);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.tvChangePhoto, 8);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.toolReset, 9);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.tvReset, 10);
        // Example: checkBoxNoneCrop goes to slot 11, and the constructor casts it to CheckBox for
        // noneCropCheck; the index must match in both places.
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.checkBoxNoneCrop, 11);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.viewToolFeather, 12);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.seekBarAlpha, 13);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.com_adobe_image_toolbar_text_switcher, 14);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.com_adobe_image_toolbar_progress, 15);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.AviaryAppCompatButtonApply, 16);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.regionScreen, 17);
        // Slot 18 must hold a CutImageView in the layout, because the constructor casts it to that
        // type for imageModifier.
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.ivImageModifier, 18);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.llRootCrop, 19);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.viewAd, 20);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.adView, 21);
    }

    public final ImageButton applyButton;
    public final AdobeButton doneButton;
    public final AppBarLayout appBar;
    public final AdView adView;
    public final CheckBox noneCropCheck;
    public final ProgressBar toolbarProgress;
    public final ViewSwitcher toolbarSwitcher;
    public final TextSwitcher toolbarTextSwitcher;
    public final LinearLayout cropRoot;
    public final LinearLayout subToolCrop;
    public final RelativeLayout screenRegion;
    public final RelativeLayout toolBoxRegion;
    public final SeekBar alphaSeekBar;
    public final RelativeLayout changePhotoTool;
    public final RelativeLayout resetTool;
    public final TextView changePhotoLabel;
    public final TextView resetLabel;
    public final RelativeLayout adRegion;
    public final RelativeLayout featherTool;
    public final CoordinatorLayout rootLayout;
    /**
     * Begins with every bit set, so a new binding reports pending bindings.
     */
    private long dirtyFlags = -1;

    public ActivityPhotoCutBinding(DataBindingComponent bindingComponent, View root) {
        // Passes zero observable local fields, in line with onFieldChange rejecting all changes.
        super(bindingComponent, root, 0);
        // The 22 slots cover indices 0 through 21; a view added at index 22 would need 23.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.applyButton = (ImageButton) bindings[16];
        this.doneButton = (AdobeButton) bindings[5];
        this.appBar = (AppBarLayout) bindings[2];
        this.adView = (AdView) bindings[21];
        this.noneCropCheck = (CheckBox) bindings[11];
        this.toolbarProgress = (ProgressBar) bindings[15];
        this.toolbarSwitcher = (ViewSwitcher) bindings[4];
        this.toolbarTextSwitcher = (TextSwitcher) bindings[14];
        // The root occupies slot 0, and clearing its tag removes the layout marker that bind
        // checked.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Assigned here though declared at the bottom of the class, since Java lets a final field
        // be set in the constructor wherever it is declared.
        this.imageModifier = (CutImageView) bindings[18];
        this.cropRoot = (LinearLayout) bindings[19];
        this.subToolCrop = (LinearLayout) bindings[6];
        this.screenRegion = (RelativeLayout) bindings[17];
        this.toolBoxRegion = (RelativeLayout) bindings[1];
        this.alphaSeekBar = (SeekBar) bindings[13];
        this.changePhotoTool = (RelativeLayout) bindings[7];
        this.resetTool = (RelativeLayout) bindings[9];
        this.toolbar = (AdobeImageToolBar) bindings[3];
        this.changePhotoLabel = (TextView) bindings[8];
        this.resetLabel = (TextView) bindings[10];
        this.adRegion = (RelativeLayout) bindings[20];
        this.featherTool = (RelativeLayout) bindings[12];
        // Attaches this binding to the root view, then invalidateAll queues the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    public static ActivityPhotoCutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoCutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the given component; the result is cast, so the layout
        // must map to this class.
        return (ActivityPhotoCutBinding)DataBindingUtil.inflate(inflater, frame.art.master.christmas.photo.frames.R.layout.activity_photo_cut, root, attachToRoot, bindingComponent);
    }

    public static ActivityPhotoCutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoCutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so attachment and parent layout params are left to
        // the caller.
        return bind(inflater.inflate(frame.art.master.christmas.photo.frames.R.layout.activity_photo_cut, null, false), bindingComponent);
    }

    public static ActivityPhotoCutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoCutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the root of activity_photo_cut, whose tag is layout/activity_photo_cut_0;
        // otherwise it throws, reporting the tag that was found.
        if (!"layout/activity_photo_cut_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhotoCutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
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
    /**
     * Public final fields declared after the methods; both are set once in the constructor, from
     * slots 18 and 3.
     */
    public final CutImageView imageModifier;
    public final AdobeImageToolBar toolbar;
}
