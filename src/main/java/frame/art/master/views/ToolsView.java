/*
 * Drives the editor's tool panel for the selected layer. viewChangeListener picks which tool
 * groups show for a new selection, the click listeners route taps to three handlers, and the seek
 * bar listeners apply alpha, scale and background blur to the selection as the bars move. The
 * selected view is held in currentView, which the handlers and listeners read, so the seek bars
 * change nothing until a selection arrives. Editing in the Adobe editor goes through two
 * AsyncTasks: each grabs a bitmap on the UI thread, saves it to a Uri in the background and starts
 * the editor for a result the activity handles.
 */
package frame.art.master.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.adobe.creativesdk.aviary.internal.filters.ToolsFactory;
import com.adobe.creativesdk.aviary.internal.filters.ToolsFactory.Tools;
import com.blur.image.BlurHelper;

import frame.art.master.activities.EditorActivity;
import frame.art.master.activities.PhotoCutActivity;
import frame.art.master.christmas.photo.frames.R;
import frame.art.master.utils.BitmapUriSaver;
import frame.art.master.utils.EditorSession;
import frame.art.master.views.subscaleview.BitmapImageSource;
import frame.art.master.views.subscaleview.SubsamplingScaleImageView;

import library.adobe.creativesdk.aviary.CustomAdobeImageIntent;
import library.photoshop.views.PhotoView;

public class ToolsView {

    private EditorActivity activity;

    private View toolsContainer;
    private View generalTools;
    private View photoOnlyTools;
    private View backgroundOnlyTools;
    private SeekBar transparentSeekBar;
    private SeekBar scaleSeekBar;
    private SeekBar blurSeekBar;
    /**
     * Set only by viewChangeListener; it may be null, a PhotoView layer or the background view,
     * and the transparency and scale listeners act on whatever it holds.
     */
    public View currentView;

    /**
     * Written by both editor tasks on their background threads; each also copies it into
     * activity.originalUri before launching.
     */
    private Uri savedUri;
    /**
     * Progress seen on the previous scale event; reset to 50 each time a drag starts, so the first
     * move is compared against the rest position.
     */
    int lastProgress;
    /**
     * Starts false and is flipped by any of the three scale sub-tool buttons; it picks which of
     * the two scale factors gets the step.
     */
    boolean scaleAlongX;

    /**
     * Quick tool for the next background editor launch, set just before each background task is
     * started.
     */
    private ToolsFactory.Tools currentTool = null;

    private View transparentSubTool;
    private View scaleSubTool;
    private View blurSubTool;

    /**
     * Views must be found before the container is hidden, since hideToolsContainer uses
     * toolsContainer.
     */
    public ToolsView(EditorActivity activity) {
        this.activity = activity;
        findViews();
        hideToolsContainer();
    }

    /**
     * Every lookup assumes the id exists in the activity's current layout; a missing one gives
     * null and the listener calls here fail. The scale bar is put at its rest value 50 before its
     * listener is attached, so that first set triggers no scaling.
     */
    private void findViews() {
        toolsContainer = activity.findViewById(R.id.containerToolsView);
        generalTools = activity.findViewById(R.id.viewToolsGeneral);
        photoOnlyTools = activity.findViewById(R.id.viewToolsPhotoOnly);
        backgroundOnlyTools = activity.findViewById(R.id.viewToolsBackgroundOnly);

        transparentSubTool = activity.findViewById(R.id.viewSubToolTransparent);
        scaleSubTool = activity.findViewById(R.id.viewSubToolScale);
        blurSubTool = activity.findViewById(R.id.viewSubToolBlur);

        transparentSeekBar = activity.findViewById(R.id.seekBarTransparent);
        transparentSeekBar.setOnSeekBarChangeListener(transparentListener);
        scaleSeekBar = activity.findViewById(R.id.seekBarScale);
        scaleSeekBar.setProgress(50);
        scaleSeekBar.setOnSeekBarChangeListener(scaleListener);
        blurSeekBar = activity.findViewById(R.id.seekBarBlur);
        blurSeekBar.setOnSeekBarChangeListener(blurListener);

        activity.findViewById(R.id.toolDrop).setOnClickListener(generalClickListener );
        activity.findViewById(R.id.toolRise).setOnClickListener(generalClickListener );
        activity.findViewById(R.id.toolTransparent).setOnClickListener(generalClickListener );
        activity.findViewById(R.id.toolScale).setOnClickListener(generalClickListener );

        activity.findViewById(R.id.toolPEditor).setOnClickListener(photoClickListener );
        activity.findViewById(R.id.toolPCut).setOnClickListener(photoClickListener );

        activity.findViewById(R.id.toolBEditor).setOnClickListener(backgroundClickListener );
        activity.findViewById(R.id.toolBCrop).setOnClickListener(backgroundClickListener );
        activity.findViewById(R.id.toolBOrientation).setOnClickListener(backgroundClickListener );
        activity.findViewById(R.id.toolBBlur).setOnClickListener(backgroundClickListener );

        activity.findViewById(R.id.subToolScaleX).setOnClickListener(generalClickListener );
        activity.findViewById(R.id.subToolScaleY).setOnClickListener(generalClickListener );
        activity.findViewById(R.id.subToolScale).setOnClickListener(generalClickListener );

        activity.findViewById(R.id.viewHideSubToolTransparent).setOnClickListener(generalClickListener);
        activity.findViewById(R.id.viewHideSubToolScale).setOnClickListener(generalClickListener);
        activity.findViewById(R.id.viewHideSubToolBlur).setOnClickListener(generalClickListener);
    }

    /**
     * Runs only when the selection actually changes; re-selecting the same view leaves the panel
     * as it is. Everything is reset first, so a null selection, a locked PhotoView or a background
     * that is not ready yet ends with the container hidden and the menu shown.
     */
    public library.photoshop.views.LayersView.OnViewSelectedListener viewChangeListener = new library.photoshop.views.LayersView.OnViewSelectedListener() {
        @Override
        public void onViewSelected(View currentView) {
            if (ToolsView.this.currentView != currentView) {
                hideSubTools();
                hideToolsContainer();
                ToolsView.this.currentView = currentView;
                if (ToolsView.this.currentView != null) {
                    if (ToolsView.this.currentView instanceof PhotoView) {
                        if (!((PhotoView) ToolsView.this.currentView).isLocked()) {
                            toolsContainer.setVisibility(View.VISIBLE);
                            // currentView is already assigned, so if the value differs this fires
                            // transparentListener, which writes the alpha back rounded down to
                            // hundredths: an alpha of 0.555 becomes progress 55 and then alpha
                            // 0.55.
                            transparentSeekBar.setProgress( (int) (currentView.getAlpha() * 100) );
                            generalTools.setVisibility(View.VISIBLE);
                            photoOnlyTools.setVisibility(View.GONE);
                            backgroundOnlyTools.setVisibility(View.GONE);
                            PhotoView photoView = (PhotoView) ToolsView.this.currentView;
                            // Only the PHOTO type adds the photo-only tools; other types keep just
                            // the general ones.
                            switch (photoView.getPhotoViewType()) {
                                case PHOTO:
                                    photoOnlyTools.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    } else {
                        // For the background view the general and photo tools are hidden and only
                        // the background tools show.
                        if (ToolsView.this.currentView instanceof SubsamplingScaleImageView) {
                            if (((SubsamplingScaleImageView) ToolsView.this.currentView).isReady()) {
                                toolsContainer.setVisibility(View.VISIBLE);
                                generalTools.setVisibility(View.GONE);
                                photoOnlyTools.setVisibility(View.GONE);
                                backgroundOnlyTools.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Besides hiding the panel, this puts the main menu back.
     */
    private void hideToolsContainer() {
        toolsContainer.setVisibility(View.GONE);
        activity.binding.menuContainer.setVisibility(View.VISIBLE);
    }

    private void hideSubTools() {
        transparentSubTool.setVisibility(View.GONE);
        scaleSubTool.setVisibility(View.GONE);
        blurSubTool.setVisibility(View.GONE);
    }

    /**
     * Each close button sits directly in its sub-tool panel, so hiding the parent closes that
     * panel; the cast fails if the parent is not a ViewGroup.
     */
    private void hideParent(View v) {
        ((ViewGroup) v.getParent()).setVisibility(View.GONE);
    }

    private void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }


    private View.OnClickListener generalClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            handleGeneralClick(view);
        }
    };

    private View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handlePhotoClick(v);
        }
    };

    private View.OnClickListener backgroundClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleBackgroundClick(v);
        }
    };

    /**
     * Drop and rise do nothing unless the selection is a PhotoView; transparency and scale only
     * open their sub-tool panels, whose bars then act on currentView.
     */
    final void handleGeneralClick(View view) {
        switch (view.getId()) {
            case R.id.viewHideSubToolTransparent:
            case R.id.viewHideSubToolScale:
            case R.id.viewHideSubToolBlur:
                hideParent (view);
                break;
            case R.id.subToolScaleX:
            case R.id.subToolScaleY:
            case R.id.subToolScale:
                toggleScaleAxis();
                break;
            case R.id.toolDrop:
                if (currentView instanceof PhotoView) {
                    activity.editorView.dropLayer((PhotoView) currentView);
                }
                break;
            case R.id.toolRise:
                if (currentView instanceof PhotoView) {
                    activity.editorView.riseLayer((PhotoView) currentView);
                }
                break;
            case R.id.toolTransparent:
                showView (transparentSubTool);
                break;
            case R.id.toolScale:
                showView (scaleSubTool);
                break;
        }
    }


    /**
     * Both cases take the bitmap from the editor's current layer rather than from currentView.
     */
    final void handlePhotoClick(View v) {
        switch (v.getId()) {
            case R.id.toolPEditor:
                new EditorPhotoBitmapAsyncTask().execute();
                break;
            case R.id.toolPCut:
                Intent photocutIntent = new Intent(activity, PhotoCutActivity.class);
                // PhotoCutActivity receives its input through the EditorSession singleton, so the
                // bitmap and mode must be set before the activity starts.
                EditorSession.getInstance().bitmap = activity.editorView.getCurrentLayer().getBitmap();
                EditorSession.getInstance().cutResultMode = 2;
                activity.startActivity(photocutIntent);
                break;
        }
    }

    final void handleBackgroundClick(View v) {
        switch (v.getId()) {
            case R.id.toolBEditor:
                // Null opens the full editor; the crop and orientation cases below set a quick
                // tool instead. The task takes this field in onPreExecute, as it starts.
                currentTool = null;
                new EditorBackgroundBitmapAsyncTask().execute();
                break;
            case R.id.toolBCrop:
                currentTool = ToolsFactory.Tools.CROP;
                new EditorBackgroundBitmapAsyncTask().execute();
                break;
            case R.id.toolBOrientation:
                currentTool = ToolsFactory.Tools.ORIENTATION;
                new EditorBackgroundBitmapAsyncTask().execute();
                break;
            case R.id.toolBBlur:
                // Puts the bar at the background's current radius first; if that differs from the
                // bar's value, setProgress fires blurListener and redraws the background at that
                // radius before the panel shows.
                blurSeekBar.setProgress(activity.editorView.getImageBackground().getBlurRadius());
                showView(blurSubTool);
                break;
        }
    }


    /**
     * The active axis label is white and the other gets the focus color; with scaleAlongX true,
     * the X label is white.
     */
    private void toggleScaleAxis() {
        scaleAlongX = !scaleAlongX;
        TextView scaleXLabel = activity.findViewById(R.id.subToolScaleX);
        TextView scaleYLabel = activity.findViewById(R.id.subToolScaleY);
        if (scaleAlongX) {
            scaleXLabel.setTextColor(Color.WHITE);
            scaleYLabel.setTextColor(activity.getResources().getColor(R.color.colorEditorFocus));
        } else {
            scaleYLabel.setTextColor(Color.WHITE);
            scaleXLabel.setTextColor(activity.getResources().getColor(R.color.colorEditorFocus));
        }
    }





    /**
     * Opens the current photo layer in the Adobe editor; the result comes back to the activity
     * under request code 10002.
     */
    class EditorPhotoBitmapAsyncTask extends AsyncTask<Void, Void, Void> {
        private Bitmap sourceBitmap;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Read on the UI thread before doInBackground starts, so the worker uses the layer's
            // bitmap as it was when tapped.
            sourceBitmap = activity.editorView.getCurrentLayer().getBitmap();
            activity.binding.progressView.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            activity.binding.progressView.setVisibility(View.GONE);
        }

        private void showError() {
            Toast.makeText(activity, "Oop! Error has occurred in processing bitmap...", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The same seventeen tools are offered by both editor tasks.
                Tools[] toolList = new Tools[] {
                        Tools.ENHANCE,
                        Tools.EFFECTS,
                        Tools.CROP,
                        Tools.ADJUST,
                        Tools.SHARPNESS,
                        Tools.FOCUS,
                        Tools.VIGNETTE,
                        Tools.ORIENTATION,
                        Tools.PERSPECTIVE,
                        Tools.SPLASH,
                        Tools.DRAW,
                        Tools.TEXT,
                        Tools.MEME,
                        Tools.BLEMISH,
                        Tools.BLUR,
                        Tools.REDEYE,
                        Tools.WHITEN
                };

                // Saving happens off the UI thread; activity.originalUri keeps the Uri of the
                // image that was sent to the editor.
                savedUri = BitmapUriSaver.save(activity, sourceBitmap);
                activity.originalUri = savedUri;
                Intent imageEditor = new CustomAdobeImageIntent.EditorIntentBuilder(activity)
                        .setData(savedUri)
                        .disableUserLogin()
                        .setToolsList(toolList)
                        .build();
                activity.startActivityForResult(imageEditor, 10002);

            } catch (Exception e) {
                // Failures in saving or building the intent are shown as a toast posted to the UI
                // thread, since Toast needs it; because the exception is caught, onPostExecute
                // still hides the progress view.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError();
                    }
                });
            }
            return null;
        }
    }

    /**
     * Same flow for the background image, returning under request code 10007; it opens straight
     * into one tool when quickTool is set.
     */
    class EditorBackgroundBitmapAsyncTask extends AsyncTask<Void, Void, Void> {
        private Bitmap sourceBitmap;
        private ToolsFactory.Tools quickTool;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            sourceBitmap = activity.editorView.getImageBackground().getSavedBitmap();
            // currentTool is copied here so a later tap that changes it cannot alter a task
            // already running.
            quickTool = currentTool;
            activity.binding.progressView.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            activity.binding.progressView.setVisibility(View.GONE);
        }

        private void showError() {
            Toast.makeText(activity, "Oop! Error has occurred in processing bitmap...", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Tools[] toolList = new Tools[] {
                        Tools.ENHANCE,
                        Tools.EFFECTS,
                        Tools.CROP,
                        Tools.ADJUST,
                        Tools.SHARPNESS,
                        Tools.FOCUS,
                        Tools.VIGNETTE,
                        Tools.ORIENTATION,
                        Tools.PERSPECTIVE,
                        Tools.SPLASH,
                        Tools.DRAW,
                        Tools.TEXT,
                        Tools.MEME,
                        Tools.BLEMISH,
                        Tools.BLUR,
                        Tools.REDEYE,
                        Tools.WHITEN
                };

                savedUri = BitmapUriSaver.save(activity, sourceBitmap);
                activity.originalUri = savedUri;

                CustomAdobeImageIntent.EditorIntentBuilder intentBuilder = new CustomAdobeImageIntent.EditorIntentBuilder(activity)
                        .setData(savedUri)
                        .setToolsList(toolList)
                        .disableUserLogin();

                // Null means the full editor with the tool list; CROP or ORIENTATION opens that
                // tool directly.
                if (quickTool != null) {
                    intentBuilder.setQuickTool(quickTool, null);
                }
                Intent imageEditor = intentBuilder.build();
                activity.startActivityForResult(imageEditor, 10007);

            } catch (Exception e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showError();
                    }
                });
            }
            return null;
        }
    }

    /**
     * Divides progress by 100, so 40 gives alpha 0.4; with no selection it does nothing.
     */
    private SeekBar.OnSeekBarChangeListener transparentListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (currentView != null) {
                currentView.setAlpha(progress / 100.0f);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    private SeekBar.OnSeekBarChangeListener scaleListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Any exception during scaling is dropped, leaving the view as it was for that event.
            try {
                // The bar rests at 50; each move scales a small step up or down around the view's centre
                if (progress != 50) {
                    float deltaScale;
                    // Direction is judged against the previous event, not the rest value, so each
                    // event scales by a fixed 2 percent step: moving from 50 to 53 in three events
                    // gives 1.02 cubed, about 1.061, while a jump straight to 53 in one event
                    // gives only 1.02.
                    if (progress > lastProgress) {
                        deltaScale = 1.020f;
                    } else {
                        deltaScale = 0.98f;
                    }
                    lastProgress = progress;
                    if (currentView != null) {
                        if (currentView instanceof PhotoView) {
                            PhotoView photoView = (PhotoView) currentView;
                            // The pivot is half the image's width and height by integer division,
                            // so an image of 301 by 200 pivots at 150, 100.
                            int x = photoView.image.getWidth();
                            int y = photoView.image.getHeight();
                            // Only one factor takes the step and the other stays 1.0, so the layer
                            // stretches along a single axis.
                            if (!scaleAlongX) {
                                photoView.scale(deltaScale, 1.0f, x / 2, y / 2);
                            } else {
                                photoView.scale(1.0f, deltaScale, x / 2, y / 2);
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            lastProgress = 50;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Snapping back to 50 fires onProgressChanged once more, and the progress != 50 check
            // keeps that snap from scaling.
            seekBar.setProgress(50);
        }
    };

    /**
     * Each change re-blurs from the saved bitmap on the UI thread, once for every step of the
     * drag.
     */
    private SeekBar.OnSeekBarChangeListener blurListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Failures are swallowed, so the background keeps its last image.
            try {
                Bitmap saved = activity.editorView.getImageBackground().getSavedBitmap();
                // The blur is applied to a mutable copy, never to the saved bitmap object itself;
                // the copy and the radius then go to saveBlur.
                Bitmap copy = saved.copy(saved.getConfig(), true);
                Bitmap blur = BlurHelper.blur(copy, progress);
                activity.editorView.getImageBackground().setImage(BitmapImageSource.bitmap(blur));
                activity.editorView.getImageBackground().saveBlur(copy, progress);
            } catch (Exception e) {

            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
}
