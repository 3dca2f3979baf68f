/*
 * Cuts an area out of a photo in two steps. The source comes from the imageUri extra, otherwise
 * from a bitmap left in EditorSession, otherwise from an image picker, and it is shown in a fresh
 * CutView. The first Done press crops the selected area into a preview in imageModifier. The
 * second press hands the crop back and finishes, and reset returns to selecting. cutConfirmed
 * tracks which step is active.
 */
package frame.art.master.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import frame.art.master.binding.ActivityPhotoCutBinding;
import frame.art.master.christmas.photo.frames.R;
import frame.art.master.utils.BitmapLoader;
import frame.art.master.utils.ConstantUtils;
import frame.art.master.utils.EditorSession;
import frame.art.master.views.cut.CutView;

/**
 * Lets the user select an area of a photo and crop it. The result goes back through EditorSession:
 * bitmap holds the image and cutResultMode holds resultMode.
 */
public class PhotoCutActivity extends Activity {

    private ActivityPhotoCutBinding binding;
    private Uri sourceUri;
    private CutView cutView;
    private Context context;
    private Bitmap cutBitmap;
    /**
     * False while selecting an area and true once a crop preview exists. It decides what Done and
     * reset do.
     */
    private boolean cutConfirmed;

    private int resultMode = 1; //1 adds a new photo layer, 2 replaces the current layer's bitmap

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_cut);
        context = this;


        binding.imageModifier.setRotateTouchCount(3);

        binding.changePhotoTool.setOnClickListener(PhotoCutPickPhotoClickListener.create(this));
        binding.resetTool.setOnClickListener(PhotoCutResetClickListener.create(this));
        binding.doneButton.setOnClickListener(PhotoCutApplyClickListener.create(this));

        // Moving the slider crops again from cutView using its value. This shows the preview like
        // the first Done press, but it does not set cutConfirmed.
        binding.alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (cutView != null) {
                    binding.noneCropCheck.setVisibility(View.GONE);
                    binding.featherTool.setVisibility(View.VISIBLE);

                    // The first argument is true when noneCropCheck is unchecked, and the slider
                    // value is the second.
                    cutBitmap = cutView.cropBitmap(!binding.noneCropCheck.isChecked(), binding.alphaSeekBar.getProgress());
                    binding.imageModifier.setImageBitmap(cutBitmap);
                    binding.imageModifier.setVisibility(View.VISIBLE);

                    cutView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        String imageUri = getIntent().getStringExtra("imageUri");
        if (imageUri != null) {
            sourceUri = Uri.parse(imageUri);
        }

        // Source order: the imageUri extra, then a session bitmap, then the image picker.
        if (sourceUri != null) {
            loadCutSource(sourceUri);
        } else if (EditorSession.getInstance().bitmap != null) {
            // A session bitmap means an existing layer is being cut again, so the result will
            // replace it. The bitmap is cleared from the session so it is not taken a second time.
            resultMode = 2;
            Bitmap useBitMap = EditorSession.getInstance().bitmap;
            EditorSession.getInstance().bitmap = null;
            setCutBitmap(useBitMap);
        } else {
            pickImage(10001);
        }

        binding.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                binding.adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });

        AdRequest bannerRequest = new AdRequest.Builder()
                .addTestDevice(ConstantUtils.apiKey)
                .build();

        binding.adView.loadAd(bannerRequest);
    }

    final void onPickPhotoClick(View view) {
        pickImage(10001);
    }

    /**
     * Both states reset the selection and swap the preview back for cutView. After a confirmed
     * crop, it also restores the crop label and crop options. changePhotoTool, hidden by the first
     * Done press, stays hidden.
     */
    final void onResetClick(View view) {
        if (cutConfirmed) {
            cutConfirmed = false;
            binding.doneButton.setText(getString(R.string.feather_crop));

            if (cutView != null) {
                binding.noneCropCheck.setVisibility(View.VISIBLE);
                binding.featherTool.setVisibility(View.GONE);

                cutView.resetSelection();

                binding.imageModifier.setVisibility(View.GONE);
                cutView.setVisibility(View.VISIBLE);
            }
        } else {
            if (cutView != null) {
                cutView.resetSelection();

                binding.imageModifier.setVisibility(View.GONE);
                cutView.setVisibility(View.VISIBLE);
            }
        }
    }

    final void onApplyClick(View view) {
        if (cutConfirmed) {
            // Second press: publishes the crop and its mode for EditorActivity's onResume, then
            // closes.
            EditorSession.getInstance().bitmap = cutBitmap;
            EditorSession.getInstance().cutResultMode = resultMode;
            finish();
        } else {
            if (cutView != null) {
                // Fewer than two entries in CutView.cutAreas means no area has been drawn. The
                // user is told, and the state stays unconfirmed.
                if (CutView.cutAreas == null || CutView.cutAreas.size() < 2) {
                    Toast.makeText(this, "Please select some area to cut first", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    binding.changePhotoTool.setVisibility(View.GONE);

                    binding.noneCropCheck.setVisibility(View.GONE);
                    binding.featherTool.setVisibility(View.VISIBLE);
                    cutBitmap = cutView.cropBitmap(!binding.noneCropCheck.isChecked(), binding.alphaSeekBar.getProgress());
                    binding.imageModifier.setImageBitmap(cutBitmap);
                    binding.imageModifier.setVisibility(View.VISIBLE);
                    cutView.setVisibility(View.GONE);
                    binding.doneButton.setText(getString(R.string.feather_apply));
                }
            }
            cutConfirmed = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a canceled pick, closes the screen through onBackPressed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    loadCutSource(data.getData());
                    break;
            }
        } else {
            //User canceled action
            onBackPressed();
        }
    }

    private void loadCutSource(Uri imageUri) {
        Bitmap loadedBitmap = BitmapLoader.loadFromUri(this, imageUri);
        setCutBitmap(loadedBitmap);
    }

    /**
     * Each new source gets a fresh CutView added to cropRoot, with the crop options of the
     * selecting state. The preview is hidden until a crop is made.
     */
    private void setCutBitmap(Bitmap loadedBitmap) {
        // Replacing the source drops the old CutView and restores the crop options.
        if (cutView != null) {
            binding.noneCropCheck.setVisibility(View.VISIBLE);
            binding.featherTool.setVisibility(View.GONE);
            binding.cropRoot.removeView(cutView);
        }

        cutView = new CutView(context, loadedBitmap);
        binding.cropRoot.addView(cutView);

        // INVISIBLE hides the preview while keeping its place in the layout.
        binding.imageModifier.setVisibility(View.INVISIBLE);
    }

    public void cloneCutBitmap() {
        binding.imageModifier.getCloneBitmap();
    }

    /**
     * Opens a picker for any image type. The result returns to onActivityResult under the given
     * code.
     */
    private void pickImage(int requestCode) {
        Intent pickPhoto = new Intent();
        pickPhoto.setType("image/*");
        pickPhoto.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(pickPhoto, requestCode);
    }


}
