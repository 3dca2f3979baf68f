/*
 * getDataBinder first turns the root view's tag into a layout id with getLayoutId and checks that
 * it agrees with the requested id; only then does it pick the binding class for that id, and a
 * mismatch or an untagged view gives null. The array overload and convertBrIdToString return fixed
 * answers, because no layout here has merge roots or variables.
 */
package android.databinding;

import android.view.View;

import frame.art.master.binding.ActivityEditorBinding;
import frame.art.master.binding.ActivityFramesBinding;
import frame.art.master.binding.ActivityMainBinding;
import frame.art.master.binding.ActivityPhotoCutBinding;
import frame.art.master.binding.ActivityPhotoShareBinding;
import frame.art.master.binding.ActivityStickersBinding;
import frame.art.master.binding.ActivityTextBinding;
import frame.art.master.binding.FragmentStickersBinding;
import frame.art.master.christmas.photo.frames.R;

/**
 * Maps each data-bound layout to its hand-written binding class. DataBindingUtil and
 * ViewDataBinding call it; an app's build normally generates it.
 */
class DataBinderMapper {

    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * The root's tag "layout/NAME_0" names the layout it was inflated from; any other view gives
     * no binding.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Object tag = view.getTag();
        // getLayoutId returns 0 for an unknown tag, and no real resource id is 0, so this returns
        // null rather than a wrong binding. That covers a view from an unlisted layout and one
        // whose tag was replaced. Example: a root tagged "layout/activity_main_0" gives
        // R.layout.activity_main, so a request for activity_text with that root stops here.
        if (tag == null || layoutId != getLayoutId(tag.toString())) {
            return null;
        }
        // Each branch pairs one layout id with the binding class built over this root view; the
        // eight ids here are the same eight that getLayoutId recognises.
        if (layoutId == R.layout.activity_editor) {
            return new ActivityEditorBinding(bindingComponent, view);
        } else if (layoutId == R.layout.activity_frames) {
            return new ActivityFramesBinding(bindingComponent, view);
        } else if (layoutId == R.layout.activity_main) {
            return new ActivityMainBinding(bindingComponent, view);
        } else if (layoutId == R.layout.activity_photo_cut) {
            return new ActivityPhotoCutBinding(bindingComponent, view);
        } else if (layoutId == R.layout.activity_photo_share) {
            return new ActivityPhotoShareBinding(bindingComponent, view);
        } else if (layoutId == R.layout.activity_stickers) {
            return new ActivityStickersBinding(bindingComponent, view);
        } else if (layoutId == R.layout.activity_text) {
            return new ActivityTextBinding(bindingComponent, view);
        } else if (layoutId == R.layout.fragment_stickers) {
            return new FragmentStickersBinding(bindingComponent, view);
        }
        // Reached only if a tag is added to getLayoutId without a matching branch above.
        return null;
    }

    /**
     * No layout here binds several roots (merge), so there is nothing to map.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        // The switch matches the exact string, so "layout/activity_main" without the "_0" suffix,
        // or any other case or spelling, falls through to 0.
        switch (tag) {
            case "layout/activity_editor_0":
                return R.layout.activity_editor;
            case "layout/activity_frames_0":
                return R.layout.activity_frames;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_photo_cut_0":
                return R.layout.activity_photo_cut;
            case "layout/activity_photo_share_0":
                return R.layout.activity_photo_share;
            case "layout/activity_stickers_0":
                return R.layout.activity_stickers;
            case "layout/activity_text_0":
                return R.layout.activity_text;
            case "layout/fragment_stickers_0":
                return R.layout.fragment_stickers;
        }
        // 0 is the no-match value that getDataBinder compares against.
        return 0;
    }

    /**
     * No layout declares variables, so only the empty id 0 has a name.
     */
    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
