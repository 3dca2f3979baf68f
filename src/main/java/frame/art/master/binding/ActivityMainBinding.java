/*
 * Gives typed access to the activity_main layout: a scroll root, image buttons, relative regions,
 * a linear container and text views. The static id table assigns 19 ids to slots 1 to 19. The
 * constructor maps the inflated tree into a 20-slot array and casts each slot into a field. The
 * inflate and bind overloads are the ways to obtain an instance. The dirty-flag methods track a
 * single pending rebind that applies nothing, since no variables are declared.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.jackandphantom.circularimageview.RoundedImage;

import frame.art.master.christmas.photo.frames.R;

public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every slot from 1 to 19 is reached through an id here, so only the root at slot 0 has no
        // entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewNativeAd, 1);
        sViewsWithIds.put(R.id.regionFramesAction, 2);
        // Example: ivFrameButton maps to slot 3, which the constructor casts to RoundedImage for
        // frameButton; the view in the layout must really be that type, or the cast throws
        // ClassCastException.
        sViewsWithIds.put(R.id.ivFrameButton, 3);
        sViewsWithIds.put(R.id.ivFrameButtonCopy, 4);
        sViewsWithIds.put(R.id.regionBeautyAction, 5);
        sViewsWithIds.put(R.id.ivBeautyButton, 6);
        sViewsWithIds.put(R.id.ivGalleryButton, 7);
        sViewsWithIds.put(R.id.ivRateButton, 8);
        sViewsWithIds.put(R.id.ivStoreButton, 9);
        sViewsWithIds.put(R.id.customAd, 10);
        sViewsWithIds.put(R.id.topCu, 11);
        sViewsWithIds.put(R.id.ivCoverPhotoCu, 12);
        sViewsWithIds.put(R.id.ivLogo, 13);
        sViewsWithIds.put(R.id.tvHeadline2, 14);
        sViewsWithIds.put(R.id.tvAdvertiser2, 15);
        sViewsWithIds.put(R.id.tvHeadline, 16);
        sViewsWithIds.put(R.id.tvAdvertiser, 17);
        sViewsWithIds.put(R.id.tvBody, 18);
        sViewsWithIds.put(R.id.viewSquareBanner, 19);
    }

    public final RelativeLayout customAdLayout;
    public final RoundedImage beautyButton;
    public final RoundedImage coverPhoto;
    public final RoundedImage frameButton;
    public final ImageView frameButtonCopy;
    public final ImageView galleryButton;
    public final ImageView logo;
    public final RoundedImage rateButton;
    public final RoundedImage storeButton;
    /**
     * Kept only so its tag can be cleared; it is the ScrollView at slot 0.
     */
    private final ScrollView rootScroll;
    public final RelativeLayout beautyRegion;
    public final RelativeLayout framesRegion;
    public final RelativeLayout topCuLayout;
    public final TextView advertiserText;
    public final TextView advertiserText2;
    public final TextView bodyText;
    public final TextView headlineText;
    public final TextView headlineText2;
    public final RelativeLayout nativeAdView;
    public final LinearLayout squareBanner;
    /**
     * Nonzero from the start, so hasPendingBindings is true before the first executeBindings.
     */
    private long dirtyFlags = -1;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // Zero means there are no local fields to observe.
        super(bindingComponent, root, 0);
        // Twenty slots cover indices 0 to 19; the count must stay one above the largest index in
        // the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.customAdLayout = (RelativeLayout) bindings[10];
        this.beautyButton = (RoundedImage) bindings[6];
        this.coverPhoto = (RoundedImage) bindings[12];
        this.frameButton = (RoundedImage) bindings[3];
        this.frameButtonCopy = (ImageView) bindings[4];
        this.galleryButton = (ImageView) bindings[7];
        this.logo = (ImageView) bindings[13];
        this.rateButton = (RoundedImage) bindings[8];
        this.storeButton = (RoundedImage) bindings[9];
        // Slot 0 is the inflated root. Its tag is cleared after mapping, and setRootTag below
        // attaches the binding to it instead.
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.beautyRegion = (RelativeLayout) bindings[5];
        this.framesRegion = (RelativeLayout) bindings[2];
        this.topCuLayout = (RelativeLayout) bindings[11];
        this.advertiserText = (TextView) bindings[17];
        this.advertiserText2 = (TextView) bindings[15];
        this.bodyText = (TextView) bindings[18];
        this.headlineText = (TextView) bindings[16];
        this.headlineText2 = (TextView) bindings[14];
        this.nativeAdView = (RelativeLayout) bindings[1];
        this.squareBanner = (LinearLayout) bindings[19];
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

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Builds through DataBindingUtil, which picks the binding class from the layout id; the
        // cast assumes activity_main maps here.
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root inflated from activity_main has this tag; anything else throws, reporting
        // the tag it did have.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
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
}
