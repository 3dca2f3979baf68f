/*
 * Shows a finished image, received as a Uri string in the "imageUri" extra, and lets the user edit
 * it again, share it or go home. onEdit starts the image editor with request code 10002, and
 * onActivityResult swaps in the edited output Uri and redraws it. Both share paths build an
 * ACTION_SEND intent whose stream is set by BitmapUriSaver.putStream; one of them targets a single
 * package when that package is installed. The small promo ad and its click dialog both read the
 * same OnlineObject from EditorSession.
 */
package frame.art.master.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.adobe.creativesdk.aviary.internal.filters.ToolsFactory;
import com.google.android.gms.ads.AdRequest;
import com.squareup.picasso.Picasso;

import frame.art.master.binding.ActivityPhotoShareBinding;
import frame.art.master.christmas.photo.frames.R;
import frame.art.master.objects.OnlineObject;
import frame.art.master.utils.BitmapUriSaver;
import frame.art.master.utils.ConstantUtils;
import frame.art.master.utils.EditorSession;

import library.adobe.creativesdk.aviary.CustomAdobeImageIntent;

public class PhotoShareActivity extends AppCompatActivity {

    private ActivityPhotoShareBinding binding;
    private Uri imageUri;
    /**
     * True when the launching intent set "framesEditor"; onHome then also finishes the editor
     * activity held in EditorSession.
     */
    private boolean fromFramesEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_share);
        imageUri = Uri.parse(getIntent().getStringExtra("imageUri"));
        fromFramesEditor = getIntent().getBooleanExtra("framesEditor", false);
        refreshImage();

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(ConstantUtils.apiKey)
                .build();
        binding.adView.loadAd(adRequest);
        showSmallAd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Matches the request code used by onEdit, and data is read only after RESULT_OK;
                // the "extra-output-uri" value replaces imageUri, so later shares and edits use
                // the edited image.
                case 10002:
                    imageUri = data.getParcelableExtra("extra-output-uri");
                    refreshImage();
                    break;
            }
        }
    }

    private void refreshImage() {
        // Reloads from the current imageUri, which is why it runs both at start and after each
        // edit.
        binding.ivPhoto.setImageURI(imageUri);
    }

    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * Sends the image only to packageName; if that package is not installed, a toast is shown and
     * no activity starts.
     */
    private void shareWithPackage(String packageName) {
        // Create the new Intent using the 'Send' action.
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        BitmapUriSaver.putStream(this, share, imageUri);
        if (isPackageInstalled(packageName)) {
            share.setPackage(packageName);
            startActivity(share);
        } else
            Toast.makeText(getApplicationContext(), "Installed application first", Toast.LENGTH_LONG).show();
    }

    /**
     * NameNotFoundException from getPackageInfo is the only signal used for "not installed"; any
     * other result counts as installed.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager packageManager = getPackageManager();
        boolean installed;
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public void onEdit(View view) {
        // The editor is limited to these tools, in this order.
        final ToolsFactory.Tools[] tools = new ToolsFactory.Tools[]{
                ToolsFactory.Tools.ENHANCE,
                ToolsFactory.Tools.EFFECTS,
                ToolsFactory.Tools.CROP,
                ToolsFactory.Tools.ADJUST,
                ToolsFactory.Tools.SHARPNESS,
                ToolsFactory.Tools.FOCUS,
                ToolsFactory.Tools.VIGNETTE,
                ToolsFactory.Tools.ORIENTATION,
                ToolsFactory.Tools.PERSPECTIVE,
                ToolsFactory.Tools.SPLASH,
                ToolsFactory.Tools.DRAW,
                ToolsFactory.Tools.TEXT,
                ToolsFactory.Tools.MEME,
                ToolsFactory.Tools.BLEMISH,
                ToolsFactory.Tools.BLUR,
                ToolsFactory.Tools.REDEYE,
                ToolsFactory.Tools.WHITEN};
        Intent imageEditorIntent = new CustomAdobeImageIntent.EditorIntentBuilder(PhotoShareActivity.this)
                .setData(imageUri)
                .setToolsList(tools)
                .disableUserLogin()
                .build();

        // Request code 10002 routes the editor's result back to onActivityResult.
        startActivityForResult(imageEditorIntent, 10002);
    }

    public void onShareFacebook(View view) {
        shareWithPackage("com.facebook.katana");
    }

    /**
     * Builds the same intent as shareWithPackage but sets no package, so the system lets the user
     * choose the receiving app.
     */
    public void onShareOther(View view) {
        // Create the new Intent using the 'Send' action.
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        BitmapUriSaver.putStream(this, share, imageUri);

        startActivity(share);
    }

    public void onHome(View view) {
        // When the screen was reached from the frames editor, that editor activity is finished as
        // well; any exception, such as no stored activity, is swallowed and the screen still
        // closes.
        if (fromFramesEditor) {
            try {
                EditorSession.getInstance().activity.finish();
            } catch (Exception ignore) {
            }
        }
        onBackPressed();
    }

    private void showSmallAd() {
        final OnlineObject onlineObject = EditorSession.getInstance().getOnlineObject();
        // An empty package name means no promo ad is configured, so the ad row is hidden;
        // otherwise the icon is loaded with Picasso and the title shown, and any exception leaves
        // the row as it is.
        if (onlineObject.getSmallAd().getPackageName().length() > 0) {
            try {
                Picasso.with(this)
                        .load(onlineObject.getSmallAd().getImageUrl())
                        .into(binding.iconSmallAd);
                binding.tvAppName.setText(onlineObject.getSmallAd().getTitle());
            } catch (Exception e) {
            }
        } else {
            binding.viewSmallAd.setVisibility(View.GONE);
        }
    }

    public void onClickSmallAd(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm click on ad");
        builder.setMessage("\nDo you like the advertised app?!!\n");

        builder.setPositiveButton("I Love", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                OnlineObject onlineObject = EditorSession.getInstance().getOnlineObject();
                // Uses the same empty-name check as showSmallAd, so the store page opens only for
                // a configured ad.
                if (onlineObject.getSmallAd().getPackageName().length() > 0) {
                    BitmapUriSaver.openStorePage(PhotoShareActivity.this, onlineObject.getSmallAd().getPackageName());
                }
            }
        });

        // The negative button only dismisses the dialog.
        builder.setNegativeButton("I Hate", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();
    }
}
