package frame.art.master.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Moves images between the app and other apps: writes bitmaps to files the image editor can
 * open, turns Uris back into paths, and opens web and store pages.
 */
public class BitmapUriSaver {

    /**
     * Writes the bitmap as PNG to a new file in the app's pictures folder. Returns null on
     * failure; the image editor intent then refuses the null data and the caller shows its error.
     */
    public static Uri save(Context context, Bitmap bitmap) {
        try {
            File file = File.createTempFile("IMG_", ".png", picturesDir(context));
            OutputStream out = new FileOutputStream(file);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    return null;
                }
            } finally {
                out.close();
            }
            return Uri.fromFile(file);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The app's own pictures folder needs no storage permission; internal storage stands in when
     * no external storage is mounted.
     */
    static File picturesDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }

    /**
     * The file path behind a file: Uri, or the media store's DATA column for a content: Uri;
     * null when there is none.
     */
    public static String resolveFilePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Puts the image into the share intent as its stream, readable by the receiver. Android
     * refuses a file: Uri leaving the app, so one becomes the FileProvider's content: Uri for the
     * same file; a content: Uri is passed on as it is.
     */
    public static void putStream(Context context, Intent share, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(uri.getPath()));
        }
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /**
     * Throws when no app can open the URL; the splash relies on that to keep its timed start.
     */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the store app on the package's page, or the web page when no store app is installed.
     */
    public static void openStorePage(Context context, String packageName) {
        try {
            openUrl(context, "market://details?id=" + packageName);
        } catch (ActivityNotFoundException e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }
}
