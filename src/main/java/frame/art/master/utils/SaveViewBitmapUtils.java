package frame.art.master.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.File;

/**
 * Saves what a view shows as a PNG in the app's pictures folder and reports the result on the
 * main thread.
 */
public class SaveViewBitmapUtils {

    public interface SaveBitmapListener {
        void onBitmapSaved(boolean success, File file, Uri uri);
    }

    private final View view;
    private final SaveBitmapListener listener;

    public SaveViewBitmapUtils(View view, SaveBitmapListener listener) {
        this.view = view;
        this.listener = listener;
    }

    /**
     * Views may only be drawn on the main thread, so the view is drawn here and only the slow
     * compress-and-write runs on a background thread.
     */
    public void execute() {
        final Bitmap bitmap = BitmapLoader.viewToBitmap(view);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Uri uri = bitmap == null ? null : BitmapUriSaver.save(view.getContext(), bitmap);
                final File file = uri == null ? null : new File(uri.getPath());
                if (file != null) {
                    new MediaScanner(view.getContext().getApplicationContext(), file);
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onBitmapSaved(file != null, file, uri);
                    }
                });
            }
        }).start();
    }
}
