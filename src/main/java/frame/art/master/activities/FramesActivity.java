/*
 * Lists the bundled frame assets in a two-column vertical staggered grid through HalfImageAdapter
 * and loads a banner ad. EditorActivity opens this screen with request code 10004 and reads the
 * chosen frame path from the result extra.
 */
package frame.art.master.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import frame.art.master.adapters.HalfImageAdapter;
import frame.art.master.binding.ActivityFramesBinding;
import frame.art.master.christmas.photo.frames.R;
import frame.art.master.utils.AssetUtils;
import frame.art.master.utils.ConstantUtils;

import java.util.ArrayList;

public class FramesActivity extends AppCompatActivity {

    public static final int COLUMN_COUNT = 2;
    private ActivityFramesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_frames);

        ArrayList frameList = AssetUtils.listFrameAssets(this);
        HalfImageAdapter framesAdapter = new HalfImageAdapter(this, frameList);

        binding.framesRecycler.setAdapter(framesAdapter);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(COLUMN_COUNT, StaggeredGridLayoutManager.VERTICAL);

        binding.framesRecycler.setLayoutManager(layoutManager);

        // The banner becomes visible only once an ad has loaded. A failed load leaves its
        // visibility unchanged.
        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });

        AdRequest bannerRequest = new AdRequest.Builder()
                .addTestDevice(ConstantUtils.apiKey)
                .build();

        binding.adView.loadAd(bannerRequest);
    }


}
