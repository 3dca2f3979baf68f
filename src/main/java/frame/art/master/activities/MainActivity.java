/*
 * Routes six buttons through one shared listener to onButtonClick, which tells them apart by view
 * identity. The four mode buttons store a mode in the EditorSession singleton and then start a
 * system image picker. onActivityResult then opens EditorActivity with the picked Uri as the
 * "imageUri" string extra, so the mode has to be set before the picker returns. Meanwhile onCreate
 * requests a native ad through a listener built from this activity, and showNativeAd fills in and
 * reveals the ad area.
 */
package frame.art.master.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import frame.art.master.binding.ActivityMainBinding;
import frame.art.master.christmas.photo.frames.R;
import frame.art.master.utils.BitmapUriSaver;
import frame.art.master.utils.ConstantUtils;
import frame.art.master.utils.EditorSession;

/**
 * The home screen the splash opens: one button per editor mode, each picking a photo and then
 * opening EditorActivity in that mode, plus rate and store buttons and a native ad.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The request code that ties a result to the photo picker; onActivityResult ignores results
     * that carry any other code.
     */
    private static final int PICK_PHOTO = 10001;

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // One listener instance serves all six buttons; onButtonClick separates them by comparing
        // the clicked view against the binding's fields.
        View.OnClickListener clickListener = MainClickListener.create(this);
        binding.frameButton.setOnClickListener(clickListener);
        binding.galleryButton.setOnClickListener(clickListener);
        binding.beautyButton.setOnClickListener(clickListener);
        binding.frameButtonCopy.setOnClickListener(clickListener);
        binding.rateButton.setOnClickListener(clickListener);
        binding.storeButton.setOnClickListener(clickListener);

        // Hidden until an ad arrives, so no empty ad frame is shown.
        binding.nativeAdView.setVisibility(View.GONE);
        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id))
                .forUnifiedNativeAd(MainNativeAdListener.create(this))
                .build();
        adLoader.loadAd(new AdRequest.Builder()
                .addTestDevice(ConstantUtils.apiKey)
                .build());
    }

    /**
     * The checks compare references, so only the exact button objects from the binding match, and
     * any other view does nothing. Note that frameButtonCopy starts the Cut mode, not the Frame
     * mode.
     */
    final void onButtonClick(View view) {
        if (view == binding.frameButton) {
            pickPhoto(EditorSession.EditorType.Frame);
        } else if (view == binding.galleryButton) {
            pickPhoto(EditorSession.EditorType.Editor);
        } else if (view == binding.beautyButton) {
            pickPhoto(EditorSession.EditorType.Makeup);
        } else if (view == binding.frameButtonCopy) {
            pickPhoto(EditorSession.EditorType.Cut);
        } else if (view == binding.rateButton) {
            BitmapUriSaver.openStorePage(this, getPackageName());
        } else if (view == binding.storeButton) {
            BitmapUriSaver.openUrl(this, getString(R.string.store_url));
        }
    }

    /**
     * The mode is stored before picking because EditorActivity reads it from EditorSession.
     */
    private void pickPhoto(EditorSession.EditorType editorType) {
        EditorSession.getInstance().editorType = editorType;
        Intent pickPhoto = new Intent();
        pickPhoto.setType("image/*");
        pickPhoto.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(pickPhoto, PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, a null intent or an intent without data all stop here without opening the
        // editor; the mode that pickPhoto stored stays in EditorSession either way.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent editor = new Intent(this, EditorActivity.class);
            editor.putExtra("imageUri", data.getData().toString());
            startActivity(editor);
        }
    }

    /**
     * Fills whichever parts the ad has, then shows the ad area.
     */
    final void showNativeAd(UnifiedNativeAd ad) {
        // Any part of the ad may be null, and setAdText then leaves the view's earlier text in
        // place rather than clearing it. The headline and advertiser each fill two views.
        setAdText(binding.headlineText, ad.getHeadline());
        setAdText(binding.headlineText2, ad.getHeadline());
        setAdText(binding.advertiserText, ad.getAdvertiser());
        setAdText(binding.advertiserText2, ad.getAdvertiser());
        setAdText(binding.bodyText, ad.getBody());
        if (ad.getIcon() != null) {
            binding.logo.setImageDrawable(ad.getIcon().getDrawable());
        }
        // Only the first image is used; a null or empty list leaves coverPhoto as it was.
        if (ad.getImages() != null && ad.getImages().size() > 0) {
            NativeAd.Image image = ad.getImages().get(0);
            binding.coverPhoto.setImageDrawable(image.getDrawable());
        }
        // This undoes the GONE set in onCreate, so the ad area appears only once an ad has been
        // delivered here.
        binding.nativeAdView.setVisibility(View.VISIBLE);
    }

    private static void setAdText(TextView view, String text) {
        if (text != null) {
            view.setText(text);
        }
    }
}
