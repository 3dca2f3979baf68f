/*
 * Shows sticker categories as swipeable pages under a tab strip, one page per name returned by
 * AssetUtils.listStickerNames, with the pages built by SectionPagerAdapter. A banner ad loads at
 * the bottom and is made visible only once it has loaded.
 */
package frame.art.master.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import frame.art.master.adapters.SectionPagerAdapter;
import frame.art.master.binding.ActivityStickersBinding;
import frame.art.master.christmas.photo.frames.R;
import frame.art.master.utils.AssetUtils;
import frame.art.master.utils.ConstantUtils;

import java.util.ArrayList;

public class StickersActivity extends AppCompatActivity {

    private ActivityStickersBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stickers);
        // Adds the indicator layout to the tab container before the pager and the tab strip are
        // looked up by id.
        binding.tab.addView(LayoutInflater.from(this).inflate(R.layout.indicator, binding.tab, false));
        ViewPager pager = findViewById(R.id.viewpager);
        SmartTabLayout tab = findViewById(R.id.viewpagertab);
        ArrayList<String> names = AssetUtils.listStickerNames(this);
        SectionPagerAdapter adapter = new SectionPagerAdapter(getSupportFragmentManager(), names);
        pager.setAdapter(adapter);
        // Must come after setAdapter, because the tab strip builds its tabs from the pager's
        // adapter.
        tab.setViewPager(pager);
        // Only a successful load makes the banner visible; no failure handling is set, so a failed
        // load leaves the view as the layout defines it.
        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.adView.setVisibility(View.VISIBLE);
            }
        });
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(ConstantUtils.apiKey)
                .build();
        binding.adView.loadAd(adRequest);
    }
}
