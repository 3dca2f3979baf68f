/*
 * Checks that SaveViewBitmapUtils writes a laid-out 40x30 red view to an image file. It must
 * report success with that file and its file URI through its callback, and pass the path to the
 * media scanner. The callback only copies its arguments into fields. The test polls until the
 * report arrives, then decodes the file and checks its size and centre pixel.
 */
package frame.art.master.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/**
 * Real pixels are needed to check that the file holds what the view showed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveViewBitmapUtilsTest {

    /**
     * Set by the callback, and the poll loop stops once it is true.
     */
    private boolean reported;
    private boolean saved;
    private File savedFile;
    private Uri savedUri;

    @Test
    public void savesViewAsScannedImageFile() throws Exception {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setBackgroundColor(Color.RED);
        // layout gives the view its 40x30 size; without it the view would have zero width and
        // height.
        view.layout(0, 0, 40, 30);

        new SaveViewBitmapUtils(view, (success, file, uri) -> {
            reported = true;
            saved = success;
            savedFile = file;
            savedUri = uri;
        }).execute();
        // The file is written on another thread, which then posts the report to the paused
        // main looper.
        for (int i = 0; i < 500 && !reported; i++) {
            // The loop runs up to 500 rounds of 10 ms, about five seconds. After that the asserts
            // run anyway, and saved is still false.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(saved);
        assertEquals(Uri.fromFile(savedFile), savedUri);
        Bitmap bitmap = BitmapFactory.decodeFile(savedFile.getPath());
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
        // (20,15) is the centre of the 40x30 image.
        assertEquals(Color.RED, bitmap.getPixel(20, 15));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(savedFile.getAbsolutePath()));
    }
}
