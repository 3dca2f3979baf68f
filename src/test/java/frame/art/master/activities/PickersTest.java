/*
 * Checks that FramesActivity and StickersActivity list every asset that AssetUtils reports, and
 * that tapping a cell finishes the picker. The picker returns RESULT_OK with the asset path in the
 * result extra, the shape EditorActivity reads. assertReturns always taps position 1, so each list
 * needs at least two assets, and it expects the path of the asset at that same position.
 */
package frame.art.master.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import frame.art.master.christmas.photo.frames.R;
import frame.art.master.utils.AssetUtils;
import frame.art.master.views.SizeFitImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The frames and stickers pickers list the shipped assets and hand the tapped one back.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    private static void assertReturns(Activity picker, RecyclerView grid, String path) {
        // Idling lays out the grid so that view holders exist to be found and tapped.
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(path, shadowOf(picker).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void framesPickerReturnsTheTappedFrame() {
        FramesActivity frames = Robolectric.buildActivity(FramesActivity.class).setup().get();
        RecyclerView grid = frames.findViewById(R.id.recyclerFrames);
        // A two-column staggered grid.
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(AssetUtils.listFrameAssets(frames).size(), grid.getAdapter().getItemCount());
        // The first two frames sit side by side, one in each column.
        shadowOf(Looper.getMainLooper()).idle();
        // Item 1 starts in the second column, at half the grid's width, within 1 pixel.
        assertEquals(grid.getWidth() / 2, grid.findViewHolderForAdapterPosition(1).itemView.getLeft(), 1);
        assertReturns(frames, grid, AssetUtils.listFrameAssets(frames).get(1));

        // A cell built in code takes its image before it has any layout params.
        new SizeFitImageView(frames).setImageBitmap(Bitmap.createBitmap(4, 6, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void stickersPickerHasATabPerCategoryAndReturnsTheTappedSticker() {
        StickersActivity stickers = Robolectric.buildActivity(StickersActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = stickers.findViewById(R.id.viewpager);
        // One pager page per sticker category, each titled with its category name.
        assertEquals(AssetUtils.listStickerNames(stickers).size(), pager.getAdapter().getCount());
        String category = AssetUtils.listStickerNames(stickers).get(0);
        assertEquals(category, pager.getAdapter().getPageTitle(0));
        // The first page's own grid holds the stickers of the first category.
        RecyclerView grid = pager.getChildAt(0).findViewById(R.id.recyclerShape);
        assertReturns(stickers, grid, AssetUtils.listStickerAssets(stickers, category).get(1));
    }
}
