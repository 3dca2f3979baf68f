package frame.art.master.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Loads bitmaps for the editor. Every method returns null on failure; the callers skip a null.
 */
public class BitmapLoader {

    private static final String ASSET_PREFIX = "file:///android_asset/";
    /**
     * Longest side of a loaded photo; camera photos at full size would exhaust the heap once the
     * editor copies them into layers.
     */
    private static final int MAX_SIZE = 2048;

    /**
     * Reads a content: or file: Uri, decoding at a power-of-two scale that keeps the longer side
     * at most MAX_SIZE.
     */
    public static Bitmap loadFromUri(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            try {
                BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            in = context.getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Takes an asset path as listed by AssetUtils, a file: Uri string or a plain file path.
     */
    public static Bitmap loadFromPath(Context context, String path) {
        try {
            InputStream in;
            if (path.startsWith(ASSET_PREFIX)) {
                in = context.getAssets().open(path.substring(ASSET_PREFIX.length()));
            } else if (path.startsWith("file://")) {
                in = new FileInputStream(Uri.parse(path).getPath());
            } else {
                in = new FileInputStream(path);
            }
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Draws the view as it is laid out now (the text layer is a snapshot of the edit box).
     */
    public static Bitmap viewToBitmap(View view) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
