package frame.art.master.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Asks the media scanner to (re)scan one file, so galleries show a new image and forget a
 * deleted one.
 */
public class MediaScanner {

    public MediaScanner(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
