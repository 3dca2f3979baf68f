// Stand-in for the image-editor SDK's editor screen. The editor itself is not rebuilt: it shows
// the image of the intent's data Uri with a Done button, and Done (or a ToolBarDoneEvent posted
// on EventBusUtils) writes that image unchanged to a new file and returns it; back cancels.
package com.adobe.creativesdk.aviary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.adobe.creativesdk.aviary.utils.EventBusUtils;
import com.adobe.creativesdk.aviary.widget.AdobeImageToolBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AdobeImageEditorActivity extends Activity {

    private final EventBusUtils.Receiver doneReceiver = new EventBusUtils.Receiver() {
        @Override
        public void onEvent(Object event) {
            if (event instanceof AdobeImageToolBar.ToolBarDoneEvent) {
                // Events may come from a worker thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        saveAndFinish();
                    }
                });
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setImageURI(getIntent().getData());
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAndFinish();
            }
        });
        root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        EventBusUtils.getInstance().register(doneReceiver);
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.getInstance().unregister(doneReceiver);
        super.onDestroy();
    }

    /** An image that can't be read or written cancels. */
    private void saveAndFinish() {
        if (isFinishing()) {
            return;
        }
        try {
            File output = writeImage(getIntent().getData());
            Intent result = new Intent();
            result.putExtra("extra-output-uri", (Parcelable) Uri.fromFile(output));
            // This stub sets the changed flag to true even though it saves the image unedited,
            // whereas the SDK's editor sets it only when the user actually changed the image.
            result.putExtra("bitmap-changed", true);
            setResult(RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private File writeImage(Uri source) throws IOException {
        if (source == null) {
            throw new IOException("no image to edit");
        }
        Bitmap bitmap;
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("can't open " + source);
        }
        try {
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            throw new IOException("can't decode " + source);
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getCacheDir();
        }
        File output = new File(dir, "edited_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(output);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } finally {
            out.close();
        }
        return output;
    }
}
