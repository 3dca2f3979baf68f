/*
 * Holds typed references to the views of the activity_editor layout, so callers can reach them
 * without findViewById lookups. A static table maps layout ids to slots. The constructor has the
 * data binding library walk the inflated tree into a slot array, then casts each slot into a final
 * field. The inflate overloads without a parent call bind directly, while the others go through
 * DataBindingUtil. No layout variables or observable fields exist, so the dirty-flag methods only
 * record and clear one pending rebind.
 */
package frame.art.master.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.adobe.android.ui.view.AdobeButton;
import com.adobe.creativesdk.aviary.widget.AdobeImageToolBar;
import com.google.android.gms.ads.AdView;

public class ActivityEditorBinding extends ViewDataBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null here and builds no nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slot 0 is the root, and
     * slots 1 and 2 are views the layout tags for binding, so none of those three needs an id
     * here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id viewHeader lands in slot 3, which the constructor casts to
        // headerView. Changing a number here means the matching index in the constructor must
        // change too.
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.viewHeader, 3);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.activity_main_app_bar, 4);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.toolbar, 5);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.com_adobe_image_toolbar_switcher, 6);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.AviaryAppCompatButtonDone, 7);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.rlTools, 8);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.toolSize, 9);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.ivSize, 10);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.tvSize, 11);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.toolFrame, 12);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.tvPhotoFrame, 13);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.tooSticker, 14);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.ivSticker, 15);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.tvSticker, 16);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.toolText, 17);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.tvText, 18);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.toolPhoto, 19);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.tvPhotoV, 20);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.toolBackground, 21);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.tvBackground, 22);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.toolCutPaste, 23);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.tvCutPaste, 24);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.com_adobe_image_toolbar_text_switcher, 25);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.com_adobe_image_toolbar_progress, 26);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.AviaryAppCompatButtonApply, 27);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.viewFooter, 28);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.adView, 29);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.background_contain, 30);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.recycler_view_backgrounds, 31);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.containerToolsView, 32);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.rlToolsAll, 33);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.viewContent, 34);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.main_content, 35);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.regionNoneEditor, 36);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.regionScreen, 37);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.regionEditor, 38);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.viewLoading, 39);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.main_image_progress, 40);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.viewLoading2, 41);
        sViewsWithIds.put(frame.art.master.christmas.photo.frames.R.id.main_image_progress2, 42);
    }

    /**
     * Each public field is final and set once in the constructor from the slot array; a slot whose
     * view is absent from the inflated tree stays null.
     */
    public final ImageButton applyButton;
    public final AdobeButton doneButton;
    public final AppBarLayout appBar;
    public final AdView adView;
    public final RelativeLayout backgroundContain;
    public final RecyclerView backgroundsRecycler;
    public final RelativeLayout editorRegion;
    public final RelativeLayout noneEditorRegion;
    public final RelativeLayout screenRegion;
    public final RelativeLayout menuContainer;
    public final RelativeLayout allToolsRegion;
    /**
     * These views are kept private because they are only needed so their binding tags can be
     * cleared; nothing outside reads them.
     */
    private final android.widget.RelativeLayout mainRelative;
    private final android.widget.LinearLayout mainLinear;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true from construction until
     * the first executeBindings clears it; invalidateAll narrows it to bit 0.
     */
    private long dirtyFlags = -1;

    /**
     * Expects root to be the top view of an inflated activity_editor layout; bind checks the tag
     * before calling here.
     */
    public ActivityEditorBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class this binding tracks no observable local fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // The 43 slots cover indices 0 through 42, the highest index in sViewsWithIds; a view
        // added at index 43 would need this count raised to 44.
        final Object[] bindings = mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds);
        this.applyButton = (ImageButton) bindings[27];
        this.doneButton = (AdobeButton) bindings[7];
        this.appBar = (AppBarLayout) bindings[4];
        this.adView = (AdView) bindings[29];
        this.backgroundContain = (RelativeLayout) bindings[30];
        this.toolbarProgress = (ProgressBar) bindings[26];
        this.toolbarSwitcher = (ViewSwitcher) bindings[6];
        this.toolbarTextSwitcher = (TextSwitcher) bindings[25];
        this.toolsContainer = (AppBarLayout) bindings[32];
        // Slot 0 is the root view itself, a CoordinatorLayout here, and its tag is cleared once
        // mapping has used it.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeIcon = (ImageView) bindings[10];
        this.stickerIcon = (ImageView) bindings[15];
        this.mainContent = (RelativeLayout) bindings[35];
        this.mainProgress = (ProgressBar) bindings[40];
        this.mainProgress2 = (ProgressBar) bindings[42];
        // Slots 1 and 2 come from binding tags rather than ids, and clearing the tags returns them
        // to null for other code.
        this.mainRelative = (android.widget.RelativeLayout) bindings[1];
        this.mainRelative.setTag(null);
        this.mainLinear = (android.widget.LinearLayout) bindings[2];
        this.mainLinear.setTag(null);
        this.backgroundsRecycler = (RecyclerView) bindings[31];
        this.editorRegion = (RelativeLayout) bindings[38];
        this.noneEditorRegion = (RelativeLayout) bindings[36];
        this.screenRegion = (RelativeLayout) bindings[37];
        this.menuContainer = (RelativeLayout) bindings[8];
        this.allToolsRegion = (RelativeLayout) bindings[33];
        this.stickerTool = (RelativeLayout) bindings[14];
        this.backgroundTool = (RelativeLayout) bindings[21];
        this.cutPasteTool = (RelativeLayout) bindings[23];
        this.frameTool = (RelativeLayout) bindings[12];
        this.photoTool = (RelativeLayout) bindings[19];
        this.sizeTool = (RelativeLayout) bindings[9];
        this.textTool = (RelativeLayout) bindings[17];
        this.toolbar = (AdobeImageToolBar) bindings[5];
        this.backgroundLabel = (TextView) bindings[22];
        this.cutPasteLabel = (TextView) bindings[24];
        this.frameLabel = (TextView) bindings[13];
        this.photoLabel = (TextView) bindings[20];
        this.sizeLabel = (TextView) bindings[11];
        this.stickerLabel = (TextView) bindings[16];
        this.textLabel = (TextView) bindings[18];
        this.contentView = (RelativeLayout) bindings[34];
        this.footerView = (RelativeLayout) bindings[28];
        this.headerView = (RelativeLayout) bindings[3];
        this.loadingView = (RelativeLayout) bindings[39];
        this.progressView = (RelativeLayout) bindings[41];
        // Links this binding to the root view, so the library can find the binding again from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with no variables, the rebind only
        // resets the flags.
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

    /**
     * Inflates through DataBindingUtil with the default component; with attachToRoot true, the new
     * view is also added to root.
     */
    public static ActivityEditorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate returns a generic ViewDataBinding for the layout id, and this cast
     * holds only if that layout maps to this class.
     */
    public static ActivityEditorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityEditorBinding)DataBindingUtil.inflate(inflater, frame.art.master.christmas.photo.frames.R.layout.activity_editor, root, attachToRoot, bindingComponent);
    }

    public static ActivityEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so parent-dependent layout params are not resolved, then passes
     * the new view straight to bind.
     */
    public static ActivityEditorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(frame.art.master.christmas.photo.frames.R.layout.activity_editor, null, false), bindingComponent);
    }

    /**
     * Use this for a view already inflated from activity_editor, such as an activity's content
     * view.
     */
    public static ActivityEditorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditorBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/activity_editor_0. A view from any other
        // layout, or with no tag, fails here, and the message shows the tag found. A null view
        // throws NullPointerException at getTag.
        if (!"layout/activity_editor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditorBinding(bindingComponent, view);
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
     * Declared below the methods but still final and assigned once in the constructor, where slot
     * 5 becomes this toolbar.
     */
    public final AdobeImageToolBar toolbar;
    public final ProgressBar toolbarProgress;
    public final ViewSwitcher toolbarSwitcher;
    public final TextSwitcher toolbarTextSwitcher;
    public final AppBarLayout toolsContainer;
    public final CoordinatorLayout rootLayout;
    public final ImageView sizeIcon;
    public final ImageView stickerIcon;
    public final RelativeLayout mainContent;
    public final ProgressBar mainProgress;
    public final ProgressBar mainProgress2;
    public final RelativeLayout stickerTool;
    public final RelativeLayout backgroundTool;
    public final RelativeLayout cutPasteTool;
    public final RelativeLayout frameTool;
    public final RelativeLayout photoTool;
    public final RelativeLayout sizeTool;
    public final RelativeLayout textTool;
    public final TextView backgroundLabel;
    public final TextView cutPasteLabel;
    public final TextView frameLabel;
    public final TextView photoLabel;
    public final TextView sizeLabel;
    public final TextView stickerLabel;
    public final TextView textLabel;
    public final RelativeLayout contentView;
    public final RelativeLayout footerView;
    public final RelativeLayout headerView;
    public final RelativeLayout loadingView;
    public final RelativeLayout progressView;
}
