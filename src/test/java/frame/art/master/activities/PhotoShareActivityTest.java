/*
 * Tests PhotoShareActivity, which shows the image from the imageUri extra and offers: sharing to
 * one named app or to any app, editing, going home, and a small house ad from the session's online
 * data. open sets imageUri and framesEditor. sharedImage checks that a shared image leaves as a
 * readable content Uri and decodes it through the content resolver, so the assertions compare
 * pixel colours.
 */
package frame.art.master.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

import frame.art.master.TestUtils;
import frame.art.master.christmas.photo.frames.R;
import frame.art.master.objects.OnlineObject;
import frame.art.master.utils.EditorSession;
import library.adobe.creativesdk.aviary.CustomAdobeImageEditorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoShareActivityTest {

    private Uri image;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its folders in a static cache, but each test has new app folders.
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
        // A 40x40 red image, so pixel (20, 20) sits in its middle.
        image = TestUtils.photo("saved", 40, 40, Color.RED);
        // A fresh OnlineObject has an empty small ad, which keeps the ad view hidden unless a test
        // sets its own.
        EditorSession.getInstance().setOnlineObject(new OnlineObject());
    }

    private PhotoShareActivity open(boolean fromEditor) {
        Intent intent = new Intent().putExtra("imageUri", image.toString()).putExtra("framesEditor", fromEditor);
        return Robolectric.buildActivity(PhotoShareActivity.class, intent).setup().get();
    }

    /**
     * The image leaves the app as a content: Uri that the receiver may read.
     */
    private static Bitmap sharedImage(Activity share, Intent sent) throws Exception {
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // Without the read grant, the receiving app could not open the content Uri.
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void sharesTheImageToFacebookOrAnyApp() throws Exception {
        PhotoShareActivity share = open(false);
        assertNotNull(share.<android.widget.ImageView>findViewById(R.id.ivPhoto).getDrawable());
        assertEquals(View.GONE, share.findViewById(R.id.viewSmallAd).getVisibility());

        share.findViewById(R.id.ivShareFacebook).performClick();
        // While the app is not installed, the tap only shows a toast.
        assertEquals("Installed application first", ShadowToast.getTextOfLatestToast());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Installing a package record in the shadow package manager is enough for the screen to
        // see the app as present.
        shadowOf(share.getPackageManager()).installPackage(facebook);
        share.findViewById(R.id.ivShareFacebook).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        // Setting the package sends the intent to that app alone.
        assertEquals("com.facebook.katana", sent.getPackage());
        assertEquals(Color.RED, sharedImage(share, sent).getPixel(20, 20));

        share.findViewById(R.id.ivShareOther).performClick();
        sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // No package, so the system lets any app that handles ACTION_SEND take it.
        assertEquals(null, sent.getPackage());
        assertEquals(Color.RED, sharedImage(share, sent).getPixel(20, 20));
    }

    @Test
    public void editedImageReplacesTheSharedOne() throws Exception {
        PhotoShareActivity share = open(false);
        share.findViewById(R.id.ivEdit).performClick();
        Intent edit = shadowOf(share).getNextStartedActivity();
        assertEquals(CustomAdobeImageEditorActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the shown image's Uri as its data.
        assertEquals(image, edit.getData());

        Uri edited = TestUtils.photo("edited", 40, 40, Color.BLUE);
        // The edited Uri comes back under extra-output-uri, and later shares send the blue edited
        // image instead of the red one.
        shadowOf(share).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("extra-output-uri", edited));
        share.findViewById(R.id.ivShareOther).performClick();
        assertEquals(Color.BLUE, sharedImage(share, shadowOf(share).getNextStartedActivity()).getPixel(20, 20));
    }

    @Test
    public void homeClosesTheEditorToo() {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        EditorSession.getInstance().activity = editor;
        PhotoShareActivity share = open(true);
        // With framesEditor true, Home finishes both the session's activity and the share screen;
        // the view argument can be null.
        share.onHome(null);
        assertTrue(editor.isFinishing());
        assertTrue(share.isFinishing());
    }

    @Test
    public void smallAdFromOnlineDataOpensItsStorePageOnConfirm() throws Exception {
        Uri icon = TestUtils.photo("icon", 16, 16, Color.GREEN);
        // The ad's icon is a local file Uri, so it loads without any network.
        EditorSession.getInstance().setOnlineObject(new OnlineObject(
                new OnlineObject.SmallAd("com.example.house", icon.toString(), "House app")));
        PhotoShareActivity share = open(false);
        // The icon loads off the main thread, so this waits until the ad view has it.
        TestUtils.await(() -> share.<android.widget.ImageView>findViewById(R.id.iconSmallAd).getDrawable() != null);
        assertEquals("House app", share.<android.widget.TextView>findViewById(R.id.tvAppName).getText().toString());

        share.findViewById(R.id.viewSmallAd).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Tapping the ad asks for confirmation first; only the positive button leads on.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted, after which the store page for the ad's package
        // has been started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.example.house", shadowOf(share).getNextStartedActivity().getDataString());
    }
}
