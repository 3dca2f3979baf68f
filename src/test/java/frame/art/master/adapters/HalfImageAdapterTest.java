package frame.art.master.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HalfImageAdapterTest {

    @Test
    public void tapReturnsThatItemsPath() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(
                "file:///android_asset/frames/a.png", "file:///android_asset/frames/b.png"));
        HalfImageAdapter adapter = new HalfImageAdapter(activity, paths);
        HalfImageAdapter.ImageHolder holder = adapter.createViewHolder(new RecyclerView(activity), 0);
        adapter.bindViewHolder(holder, 1);

        holder.itemView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(paths.get(1), shadowOf(activity).getResultIntent().getStringExtra("result"));
    }
}
