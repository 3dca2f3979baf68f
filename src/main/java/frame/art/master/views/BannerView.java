/*
 * Wraps a banner ad in a layout that stays hidden until an ad arrives. Every constructor calls
 * loadBannerAd, which hides the layout, builds a standard banner AdView with the unit id from the
 * string resources, adds it as the only child and requests an ad. The load callback then makes the
 * whole layout visible, so a pending or failed request takes no space on screen.
 */
package frame.art.master.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import frame.art.master.christmas.photo.frames.R;
import frame.art.master.utils.ConstantUtils;

public class BannerView extends RelativeLayout {
    public BannerView(Context context) {
        super(context);
        loadBannerAd();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBannerAd();
    }

    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadBannerAd();
    }

    private void loadBannerAd() {
        setVisibility(View.GONE);

        AdView adView = new AdView(getContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(ConstantUtils.apiKey)
                .build();

        addView(adView);
        // The listener is attached before loadAd so the loaded callback is in place when the
        // request starts.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        adView.loadAd(adRequest);
    }
}
