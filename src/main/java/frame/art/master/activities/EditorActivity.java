/*
 * Runs the photo-frame editor: an EditorView in a square region as wide as the screen, where
 * photos, stickers, text and frames sit as layers over a background. onCreate chooses the start-up
 * flow from EditorSession.editorType. Pickers report back to onActivityResult by request code, and
 * PhotoCutActivity leaves its result in the EditorSession singleton for onResume to read. Saving
 * renders the view to a file and builds the share intent. If an interstitial is loaded it is shown
 * and the share screen opens when it closes; otherwise the share screen opens at once. Once the
 * share screen has opened, the next onResume launches TextActivity.
 */
package frame.art.master.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adobe.android.ui.utils.UIUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import frame.art.master.MainApplication;
import frame.art.master.adapters.BackgroundAdapter;
import frame.art.master.binding.ActivityEditorBinding;
import frame.art.master.christmas.photo.frames.R;
import frame.art.master.utils.AssetUtils;
import frame.art.master.utils.BitmapLoader;
import frame.art.master.utils.BitmapUriSaver;
import frame.art.master.utils.ConstantUtils;
import frame.art.master.utils.EditorSession;
import frame.art.master.utils.MediaScanner;
import frame.art.master.utils.SaveViewBitmapUtils;
import frame.art.master.views.ToolsView;

import java.io.File;
import java.util.ArrayList;

import library.photoshop.views.EditorView;
import library.photoshop.views.PhotoView;

public class EditorActivity extends AppCompatActivity {

    public ActivityEditorBinding binding;
    public EditorView editorView;
    private Intent shareIntent;
    /**
     * Read by the 10002 and 10007 results, which delete the file behind this URI and its
     * content-resolver row after applying an edit.
     */
    public Uri originalUri;
    /**
     * Side of the square canvas. onCreate sets it to the screen width, and toggleSquareRatio and
     * applyRatio compare against it.
     */
    private int canvasSize;
    /**
     * Width that the frame aspect ratio is applied to. It starts equal to canvasSize, for example
     * 1080 on a screen 1080 pixels wide.
     */
    public int canvasSizeTarget;
    private ToolsView toolsView;
    private InterstitialAd interstitialAd;
    BackgroundAdapter backgroundAdapter;
    /**
     * Set by openShareScreen. The next onResume opens TextActivity once and clears it.
     */
    boolean pendingTextEditor = false;
    /**
     * Raw list of background asset paths, whose items are passed on through toString. When it is
     * null or empty, backgroundAdapter stays null.
     */
    ArrayList backgroundList;

    /**
     * True only in Frame mode until applyFrameBitmap runs, which then opens the frames picker
     * once.
     */
    private boolean frameModePending = false;
    /**
     * Set when onCreate hands off to PhotoCutActivity. The first cut layer added in onResume then
     * also schedules EditorListRefreshRunnable.
     */
    private boolean returningFromCut = false;

    /**
     * Shared by all seven tool buttons set up in onCreate.
     */
    private View.OnClickListener toolClickListener = EditorToolClickListener.create(this);

    /**
     * Picasso holds targets only weakly, so this field keeps the target alive for the load. The
     * bitmap is posted to editorView so it is applied on the view's message queue. A failed load
     * leaves the background as it is.
     */
    private Target backgroundLoadCallback = new Target() {
        @Override
        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            editorView.post(new Runnable() {
                @Override
                public void run() {
                    editorView.setImageBackground(bitmap);
                }
            });
        }

        @Override
        public void onBitmapFailed(Drawable drawable) {

        }

        @Override
        public void onPrepareLoad(Drawable drawable) {

        }
    };

    /**
     * Receives frames loaded by loadFrameFromPath. The frame's height-to-width ratio resizes the
     * canvas before the frame is set, so the canvas takes the frame's proportions.
     */
    private Target frameLoadCallback = new Target() {
        @Override
        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {

            // For an 800x1200 frame, ratio = 1200 / 800 = 1.5.
            float ratio = (float) bitmap.getHeight() / (float) bitmap.getWidth();
            // The helper measures noneEditorRegion and changes the height of screenRegion.
            new AspectRatioHelper(binding.noneEditorRegion, binding.screenRegion)
                    .setRatio(ratio);
            editorView.setFrame(bitmap);

        }

        @Override
        public void onBitmapFailed(Drawable drawable) {
        }

        @Override
        public void onPrepareLoad(Drawable drawable) {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_editor);

        if("i14ChristmasPhotoFrames".charAt(0)=='m'){
            //Highlight the sticker tool
            TextView stickerText = (TextView) findViewById(R.id.tvSticker);
            stickerText.setTextColor(getResources().getColor(R.color.colorHighlight));

            ImageView stickerIcon = (ImageView) findViewById(R.id.ivSticker);
            stickerIcon.setColorFilter(getResources().getColor(R.color.colorHighlight));
        }


        UIUtils.setIndeterminateProgressBarTint(binding.mainProgress, getResources().getColor(com.adobe.creativesdk.foundation.auth.R.color.adobe_csdk_activity_common_color_accent));

        toolsView = new ToolsView(this);

        // Both sizes start at the screen width, so the canvas begins as a square of that side.
        canvasSize = EditorSession.getInstance().getScreenWidth(this);
        canvasSizeTarget = EditorSession.getInstance().getScreenWidth(this);
        binding.screenRegion.getLayoutParams().height = canvasSize;
        binding.screenRegion.getLayoutParams().width = canvasSize;

        editorView = new EditorView(this);

        binding.editorRegion.addView(editorView);

        // One interstitial is reused. It is loaded here and reloaded after every close, so an ad
        // can be ready for the next save.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                loadAdRequest();

                openShareScreen();
            }
        });

        loadAdRequest();

        AdRequest bannerRequest = new AdRequest.Builder()
                .addTestDevice(ConstantUtils.apiKey)
                .build();
        binding.adView.loadAd(bannerRequest);

        // Layer changes in the editor are reported to toolsView.
        editorView.setLayerChangeListener(toolsView.viewChangeListener);

        binding.doneButton.setOnClickListener(EditorSaveClickListener.create(this));
        binding.frameTool.setOnClickListener(toolClickListener);
        binding.stickerTool.setOnClickListener(toolClickListener);
        binding.textTool.setOnClickListener(toolClickListener);
        binding.photoTool.setOnClickListener(toolClickListener);
        binding.sizeTool.setOnClickListener(toolClickListener);
        binding.backgroundTool.setOnClickListener(toolClickListener);
        binding.cutPasteTool.setOnClickListener(toolClickListener);

        String imageUri = getIntent().getStringExtra("imageUri");
        Uri curUri = Uri.parse(imageUri);

        // Editor and Makeup use the picked image as the background. Frame adds it as a photo layer
        // and then opens the frames picker. Cut sends it to PhotoCutActivity first.
        switch (EditorSession.getInstance().editorType) {
            case Editor:
                binding.sizeTool.setVisibility(View.VISIBLE);

                setBackgroundImage(curUri);

                break;
            case Frame:
                // Must be set before loadFrameImage, because applyFrameBitmap checks it to decide
                // whether to open the frames picker.
                frameModePending = true;
                loadFrameImage(curUri);

                binding.frameTool.setVisibility(View.VISIBLE);
                break;
            case Makeup:
                setBackgroundImage(curUri);
                binding.sizeTool.setVisibility(View.VISIBLE);
                binding.screenRegion.setBackgroundResource(R.drawable.bg_dotted);
                binding.stickerLabel.setText(getString(R.string.makeup_text));
                break;
            case Cut:
                binding.sizeTool.setVisibility(View.VISIBLE);

                Intent cutActivity = new Intent(this, PhotoCutActivity.class);

                binding.screenRegion.setBackgroundResource(R.drawable.bg_dotted);
                cutActivity.putExtra("imageUri", curUri.toString());
                // The cut result arrives later through EditorSession.bitmap and cutResultMode 1,
                // handled in onResume.
                startActivity(cutActivity);
                returningFromCut = true;

                break;
        }

        // Set up list of backgrounds
        backgroundList = AssetUtils.listBackgroundAssets(this);
        // The first background asset becomes the default background, unless the mode has already
        // made the photo the background. A null or empty list hides the background strip.
        if (backgroundList != null && backgroundList.size() > 0) {
            binding.backgroundContain.setVisibility(View.VISIBLE);
            if (!editorView.getImageBackground().isReady())
                setBackgroundFromPath(backgroundList.get(0).toString());

            binding.backgroundsRecycler.setLayoutManager(new LinearLayoutManager(EditorActivity.this, LinearLayoutManager.HORIZONTAL, false));

            backgroundAdapter = new BackgroundAdapter(this, backgroundList);
            binding.backgroundsRecycler.setAdapter(backgroundAdapter);
        } else
            binding.backgroundContain.setVisibility(View.GONE);


        // Tapping the area around the canvas deselects the current layer.
        binding.noneEditorRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editorView.clearSelection();
            }
        });
    }

    /**
     * Sizes the target view's height from a height-to-width ratio. If the container has no height
     * yet, it waits for the container's first layout.
     */
    private class AspectRatioHelper {

        private View container;
        private View target;

        public AspectRatioHelper(View container, View target) {
            this.container = container;
            this.target = target;
        }

        public void setRatio(final float ratio) {
            // A height below 1 means the container has not been laid out, so its height can't be
            // compared yet.
            if (container.getHeight() < 1) {
                container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v,
                                               int left,
                                               int top,
                                               int right,
                                               int bottom,
                                               int oldLeft,
                                               int oldTop,
                                               int oldRight,
                                               int oldBottom) {
                        // Removed first so the ratio is applied on one layout pass only.
                        container.removeOnLayoutChangeListener(this);
                        applyRatio(ratio);
                    }
                });
            } else {
                applyRatio(ratio);
            }
        }

        private void applyRatio(float ratio) {
            // The size label reads Custom after any frame ratio is applied.
            binding.sizeLabel.setText("Custom");

            // Example: canvasSizeTarget 1080 and ratio 1.5 give 1620. With a container 1400 high,
            // 1620 exceeds it, so the height becomes 1400. If the container is exactly canvasSize
            // high, 1620 is kept. Width is not touched.
            if (canvasSizeTarget * ratio > container.getHeight() && container.getHeight() != canvasSize) {
                target.getLayoutParams().height = container.getHeight();
            } else {
                target.getLayoutParams().height = (int) (canvasSizeTarget * ratio);
            }
        }
    }

    /**
     * Clears the selection first so the bitmap is rendered with no layer selected, then shows the
     * loading view while SaveViewBitmapUtils runs with the save callback.
     */
    final void onSaveClick(View view) {
        editorView.clearSelection();
        binding.loadingView.setVisibility(View.VISIBLE);
        new SaveViewBitmapUtils(this.editorView, EditorBitmapSaveCallback.create(this)).execute();
    }

    /**
     * On success, stores the share intent for openShareScreen and runs the ad step. The loading
     * view is hidden in both outcomes.
     */
    final void onShareReady(boolean success, File savedFile, Uri savedUri) {
        if (success) {
            EditorSession.getInstance().activity = this;
            shareIntent = new Intent(this, PhotoShareActivity.class);
            // savedUri must be non-null on success, since it becomes the share screen's imageUri.
            shareIntent.putExtra("imageUri", savedUri.toString());
            shareIntent.putExtra("framesEditor", true);
            // Runs the ad step on the UI thread, whatever thread this method is called on.
            runOnUiThread(EditorShowAdRunnable.create(this));
        } else {
            Toast.makeText(this, "Something wrong! Please try again...", Toast.LENGTH_SHORT).show();
        }
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * With a loaded ad, the share screen waits for the ad listener's onAdClosed; otherwise it
     * opens at once.
     */
    final void showAdThenProceed() {
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else {
            openShareScreen();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after returning from the share screen. It opens the text editor, marks the session
        // modified and clears the flag so this happens once.
        if (pendingTextEditor) {
            Intent textActivity = new Intent(this, TextActivity.class);
            EditorSession.getInstance().isModified = true;
            startActivity(textActivity);
            overridePendingTransition(R.anim.effect_fade_in, R.anim.effect_fade_out);
            EditorSession.getInstance().activity = this;
            pendingTextEditor = false;
        }

        // Results left in EditorSession by PhotoCutActivity. Mode 1 adds the bitmap as a new photo
        // layer, and mode 2 replaces the current layer's bitmap.
        switch (EditorSession.getInstance().cutResultMode) {
            case 1:
                if (EditorSession.getInstance().bitmap != null) {
                    editorView.addLayer(EditorSession.getInstance().bitmap, PhotoView.PhotoViewType.PHOTO);
                    editorView.clearSelection();
                    // Clearing the bitmap and the mode stops the same cut from being added again
                    // on a later resume.
                    EditorSession.getInstance().bitmap = null;
                    EditorSession.getInstance().cutResultMode = -1;

                    // Only the cut that came from Cut mode start-up triggers the delayed
                    // background list refresh.
                    if (returningFromCut) {
                        returningFromCut = false;
                        binding.backgroundsRecycler.postDelayed(EditorListRefreshRunnable.create(this),100);
                    }
                }
                break;
            case 2:
                if (EditorSession.getInstance().bitmap != null) {
                    editorView.getCurrentLayer().setBitmap(EditorSession.getInstance().bitmap);
                    // Clearing the bitmap makes later resumes skip this branch.
                    EditorSession.getInstance().bitmap = null;
                }
                break;

        }
    }

    /**
     * Starts a timed chain: refresh now, scroll to the last background after 500 ms, then back to
     * the first after another 1000 ms. The catch covers a null backgroundAdapter when no
     * background assets were found.
     */
    final void refreshBackgroundList(){
        try {
            backgroundAdapter.notifyDataSetChanged();
            binding.backgroundsRecycler.invalidate();
        } catch (Exception e) {
        }

        binding.backgroundsRecycler.postDelayed(EditorListScrollToEndRunnable.create(this),500);
    }

    final void scrollBackgroundListToEnd() {
        try {
            // The last index is size minus one. A null list throws here, and the exception is
            // ignored.
            binding.backgroundsRecycler.smoothScrollToPosition(backgroundList.size() - 1);
        } catch (Exception e) {
        }
        binding.backgroundsRecycler.postDelayed(EditorListScrollToStartRunnable.create(this),1000);
    }

    final void scrollBackgroundListToStart() {
        try {
            binding.backgroundsRecycler.smoothScrollToPosition(0);
        } catch (Exception e) {
        }
    }

    private void onBackgroundClick(View view) {
        pickBackgroundImage();
    }

    /**
     * Dispatches on the clicked view's id. The cut-paste tool starts PhotoCutActivity without an
     * imageUri, so that screen works from EditorSession.bitmap or asks for a photo.
     */
    final void onToolClick(View view) {
        switch (view.getId()) {
            case R.id.toolFrame:
                openFramesPicker();
                break;
            case R.id.tooSticker:
                openStickersPicker();
                break;
            case R.id.toolText:
                openTextEditor();
                break;
            case R.id.toolPhoto:
                pickPhotoImage();
                break;
            case R.id.toolSize:
                toggleSquareRatio();
                break;
            case R.id.toolBackground:
                pickBackgroundImage();
                break;
            case R.id.toolCutPaste:
                Intent cutActivity = new Intent(this, PhotoCutActivity.class);
                startActivity(cutActivity);
                break;
        }
    }

    /**
     * Loads the URI through BitmapLoader and adds the image as a photo layer, not as a frame.
     */
    private void loadFrameImage(Uri uri) {
        applyFrameBitmap(BitmapLoader.loadFromUri(this, uri));
    }

    /**
     * A null bitmap adds nothing, but a pending frame mode still opens the picker. Any exception
     * is ignored.
     */
    private void applyFrameBitmap(Bitmap bitmap) {
        try {
            if (bitmap != null)
                editorView.addLayer(bitmap, PhotoView.PhotoViewType.PHOTO);
            if (frameModePending) {
                frameModePending = false;
                openFramesPicker(); //Editor started in frame mode
            }
        } catch (Exception e) {
        }
    }

    /**
     * A null load leaves the current background unchanged. After setting a new one,
     * refreshBackground redraws it.
     */
    private void setBackgroundImage(Uri imageUri) {
        Bitmap loadedBitmap = BitmapLoader.loadFromUri(this, imageUri);

        if (loadedBitmap != null) {
            try {
                editorView.setImageBackground(loadedBitmap);
                editorView.refreshBackground();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Canceled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 10001: the picked photo becomes a new photo layer.
                case 10001:
                    loadFrameImage(data.getData());
                    break;
                // 10004: the frames picker returns a path in the result extra, and Picasso loads
                // it asynchronously.
                case 10004:
                    loadFrameFromPath(data.getStringExtra("result"));
                    break;
                // 10003: the sticker path becomes a sticker layer.
                case 10003:
                    addStickerFromPath(data.getStringExtra("result"));
                    break;
                // 10002: an edited image for the current layer comes back at extra-output-uri. The
                // layer is replaced only when bitmap-changed is true.
                case 10002:
                    Uri newOutputUri;
                    try {
                        newOutputUri = data.getParcelableExtra("extra-output-uri");

                        Bundle extras = data.getExtras();
                        if (extras != null && extras.getBoolean("bitmap-changed")) {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), newOutputUri);
                            editorView.getCurrentLayer().replaceBitmap(bitmap);
                        }

                    } catch (Exception e) {
                        // Leaving here skips the cleanup. It also lets newOutputUri count as
                        // assigned below, because the cleanup is reached only when the try block
                        // finished.
                        break;
                    }

                    //Try to remove tmp output image
                    try {
                        // Deletes the temporary output file, passes it to MediaScanner and removes
                        // its content-resolver row. Each failure is ignored.
                        File outFile = new File(BitmapUriSaver.resolveFilePath(this, newOutputUri));
                        if (outFile.exists())
                            outFile.delete();
                        new MediaScanner(MainApplication.getInstance(), outFile);
                        getContentResolver().delete(newOutputUri, null, null);
                    } catch (Exception e) {
                    }

                    //Try to remove tmp original image
                    try {
                        // The same cleanup for the image behind originalUri.
                        File outFile = new File(BitmapUriSaver.resolveFilePath(this, originalUri));
                        if (outFile.exists())
                            outFile.delete();
                        new MediaScanner(MainApplication.getInstance(), outFile);
                        getContentResolver().delete(originalUri, null, null);
                    } catch (Exception e) {
                    }
                    break;
                // 10007: the same flow as 10002, applied to the background instead of the current
                // layer.
                case 10007:
                    Uri newOutputBackUri;
                    try {
                        newOutputBackUri = data.getParcelableExtra("extra-output-uri");

                        Bundle extras = data.getExtras();
                        if (extras != null && extras.getBoolean("bitmap-changed")) {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), newOutputBackUri);
                            editorView.setImageBackground(bitmap);
                        }

                    } catch (Exception e) {
                        break;
                    }

                    //Try to remove tmp output image
                    try {
                        File outFile = new File(BitmapUriSaver.resolveFilePath(this, newOutputBackUri));
                        if (outFile.exists())
                            outFile.delete();
                        new MediaScanner(MainApplication.getInstance(), outFile);
                        getContentResolver().delete(newOutputBackUri, null, null);
                    } catch (Exception e) {
                    }

                    //Try to remove tmp original image
                    try {
                        File outFile = new File(BitmapUriSaver.resolveFilePath(this, originalUri));
                        if (outFile.exists())
                            outFile.delete();
                        new MediaScanner(MainApplication.getInstance(), outFile);
                        getContentResolver().delete(originalUri, null, null);
                    } catch (Exception e) {
                    }
                    break;
                // 10006: the picked image becomes the background.
                case 10006:
                    setBackgroundImage(data.getData());
                    break;
            }
        }
    }

    private void addStickerFromPath(String path) {
        addStickerBitmap(BitmapLoader.loadFromPath(this, path));
    }

    private void addStickerBitmap(Bitmap bitmap) {
        editorView.addLayer(bitmap, PhotoView.PhotoViewType.STICKER);
    }

    /**
     * Switches between a square of canvasSize and filling the parent. The
     * square check needs width and height both equal to canvasSize.
     */
    public void toggleSquareRatio() {
        if (binding.screenRegion.getLayoutParams().width == binding.screenRegion.getLayoutParams().height &&
                binding.screenRegion.getLayoutParams().height == canvasSize) {
            // Replacing the layout params with MATCH_PARENT lets the region fill its parent, which
            // also makes the square check fail on the next toggle.
            binding.screenRegion.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            binding.sizeLabel.setText("1 : 1");
            binding.sizeIcon.setImageResource(R.mipmap.icon_square);
        } else {
            // Editing the existing params takes effect through the requestLayout below.
            binding.screenRegion.getLayoutParams().width = canvasSize;
            binding.screenRegion.getLayoutParams().height = canvasSize;
            binding.screenRegion.requestLayout();
            binding.sizeLabel.setText("Fit");
            binding.sizeIcon.setImageResource(R.mipmap.icon_extend);
        }
    }

    public void pickPhotoImage() {
        Intent pickPhoto = new Intent();
        pickPhoto.setType("image/*");
        pickPhoto.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(pickPhoto, 10001);
    }

    /**
     * The same picker as pickPhotoImage, told apart by request code 10006.
     */
    public void pickBackgroundImage() {
        Intent pickPhoto = new Intent();
        pickPhoto.setType("image/*");
        pickPhoto.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(pickPhoto, 10006);
    }

    public void openFramesPicker() {
        Intent framesActivity = new Intent(this, FramesActivity.class);
        startActivityForResult(framesActivity, 10004);
    }

    public void openStickersPicker() {
        Intent pickerActivity = new Intent(this, StickersActivity.class);
        startActivityForResult(pickerActivity, 10003);
    }

    /**
     * Unlike the other pickers, this starts TextActivity without a request code and records this
     * activity in EditorSession.activity.
     */
    public void openTextEditor() {
        Intent textActivity = new Intent(this, TextActivity.class);
        startActivity(textActivity);
        overridePendingTransition(R.anim.effect_fade_in, R.anim.effect_fade_out);
        EditorSession.getInstance().activity = this;
    }

    /**
     * Adds a rendered text image as a TEXT layer.
     */
    public void addTextBitmap(Bitmap textBitmap) {
        editorView.addLayer(textBitmap, PhotoView.PhotoViewType.TEXT);
    }

    /**
     * Passes whatever BitmapLoader returns straight to setImageBackground, with no null check.
     */
    public void setBackgroundFromPath(String backgroundPath) {

        editorView.setImageBackground(BitmapLoader.loadFromPath(this, backgroundPath));
    }

    /**
     * Asynchronous: the frame is applied later in frameLoadCallback.
     */
    private void loadFrameFromPath(String path) {
        Picasso.with(this)
                .load(path)
                .into(frameLoadCallback);
    }

    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(ConstantUtils.apiKey)
                .build();

        interstitialAd.loadAd(adRequest);
    }

    /**
     * Needs shareIntent from onShareReady. It sets pendingTextEditor so that coming back from the
     * share screen opens the text editor.
     */
    private void openShareScreen() {
        startActivity(shareIntent);
        pendingTextEditor = true;
    }

}
