/*
 * Tests CustomAdobeImageIntent's builders and factory methods. The editor intent builder turns
 * data, tools, quick tool, login and force crop settings into the intent's action, component and
 * extras. The crop options builder checks its entries, and the service factories set their target
 * components, actions and extras. The last test builds an editor intent for a real 8x8 PNG and
 * starts the custom editor activity. It then presses apply and follows the event bus events and
 * the activity result until the activity finishes.
 */
package library.adobe.creativesdk.aviary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.adobe.creativesdk.aviary.AdobeImageIntent;
import com.adobe.creativesdk.aviary.internal.cds.CdsService;
import com.adobe.creativesdk.aviary.internal.filters.ToolsFactory.Tools;
import com.adobe.creativesdk.aviary.utils.EventBusUtils;
import com.adobe.creativesdk.aviary.widget.AdobeImageToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomAdobeImageIntentTest {

    /**
     * Only a URI: the builder tests never read this file.
     */
    private final Uri image = Uri.parse("file:///sdcard/photo.png");

    @Test
    public void editorIntentOpensTheCustomEditorWithItsTools() {
        Intent intent = new CustomAdobeImageIntent.EditorIntentBuilder(RuntimeEnvironment.getApplication())
                .setData(image)
                .setToolsList(new Tools[]{Tools.ENHANCE, Tools.CROP})
                .disableUserLogin()
                .setQuickTool(Tools.CROP, null)
                .build();
        // Tools are stored as their enum names in a string array, and the quick tool is stored by
        // name too.
        assertEquals(CustomAdobeImageIntent.ACTION_EDIT, intent.getAction());
        assertEquals(CustomAdobeImageEditorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(image, intent.getData());
        assertArrayEquals(new String[]{"ENHANCE", "CROP"}, intent.getStringArrayExtra(CustomAdobeImageIntent.TOOLS_LIST));
        assertTrue(intent.getBooleanExtra(CustomAdobeImageIntent.INPUT_DISABLE_USER_LOGIN, false));
        assertEquals("CROP", intent.getStringExtra(CustomAdobeImageIntent.EXTRA_IN_QUICK_TOOL));
    }

    @Test
    public void forceCropReplacesQuickToolAndRewritesTheToolList() {
        // Quick tool BLUR is set and then dropped, because force crop removes EXTRA_IN_QUICK_TOOL
        // and stores "CROP" under the force crop extra.
        Intent intent = new CustomAdobeImageIntent.EditorIntentBuilder(RuntimeEnvironment.getApplication())
                .setQuickTool(Tools.BLUR, null)
                .setToolsList(new Tools[]{Tools.ORIENTATION, Tools.EFFECTS, Tools.OVERLAYS})
                .setForceCrop(new AdobeImageIntent.ForceCrop())
                .build();
        assertFalse(intent.hasExtra(CustomAdobeImageIntent.EXTRA_IN_QUICK_TOOL));
        assertEquals("CROP", intent.getStringExtra(CustomAdobeImageIntent.EXTRA_IN_FORCE_CROP));
        // Of ORIENTATION, EFFECTS and OVERLAYS only EFFECTS remains, and CROP is appended at the
        // end.
        assertArrayEquals(new String[]{"EFFECTS", "CROP"}, intent.getStringArrayExtra(CustomAdobeImageIntent.TOOLS_LIST));

        // Without a list of its own, force crop starts from the defaults.
        String[] tools = new CustomAdobeImageIntent.EditorIntentBuilder(RuntimeEnvironment.getApplication())
                .setForceCrop(new AdobeImageIntent.ForceCrop()).build()
                .getStringArrayExtra(CustomAdobeImageIntent.TOOLS_LIST);
        // The default list used under force crop also has no ORIENTATION or OVERLAYS, but includes
        // CROP.
        assertFalse(Arrays.asList(tools).contains("ORIENTATION"));
        assertFalse(Arrays.asList(tools).contains("OVERLAYS"));
        assertTrue(Arrays.asList(tools).contains("CROP"));
    }

    @Test
    public void cropOptionsAreChecked() {
        CustomAdobeImageIntent.CropOptions options = new CustomAdobeImageIntent.CropOptions.CropOptionsBuilder()
                .addOption("square", "1:1").addOption("photo", "4:3").setSelectedIndex(1).build();
        // Values come back in the order they were added, and selected index 1 is the second
        // option, "4:3".
        assertArrayEquals(new String[]{"1:1", "4:3"}, options.getOptionValues());
        assertEquals(1, options.getSelectedIndex());
        // build must reject an empty builder, and a selected index of 1 when only index 0 exists.
        expectIllegal(new CustomAdobeImageIntent.CropOptions.CropOptionsBuilder());
        expectIllegal(new CustomAdobeImageIntent.CropOptions.CropOptionsBuilder().addOption("a", "1:1").setSelectedIndex(1));
        // A value such as "4", lacking the two-part form of "1:1", is rejected by addOption
        // itself, before build.
        try {
            new CustomAdobeImageIntent.CropOptions.CropOptionsBuilder().addOption("bad", "4");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    /**
     * Passes only if build throws IllegalArgumentException; any other exception fails the test.
     */
    private static void expectIllegal(CustomAdobeImageIntent.CropOptions.CropOptionsBuilder builder) {
        try {
            builder.build();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void serviceIntentsNameTheirServices() {
        // The download intent targets CdsService and carries the reason under "extra-reason".
        Intent download = CustomAdobeImageIntent.createDownloadStartIntent(RuntimeEnvironment.getApplication(), "why");
        assertEquals(CdsService.class.getName(), download.getComponent().getClassName());
        assertEquals("why", download.getStringExtra("extra-reason"));
        // A null pack type must leave the extra unset, so reading it gives null.
        Intent restore = CustomAdobeImageIntent.createRestoreOwnedPacksIntent(RuntimeEnvironment.getApplication(), null, "me");
        assertEquals(CustomAdobeImageIntent.ACTION_CDS_RESTORE_OWNED_PACKS, restore.getAction());
        assertEquals("me", restore.getStringExtra("extra-user-id"));
        assertNull(restore.getStringExtra("extra-pack-type"));
        assertEquals(CustomAdobeImageIntent.ACTION_CDS_RESTORE_USER_ITEMS,
                CustomAdobeImageIntent.createRestoreUserItemsIntent(RuntimeEnvironment.getApplication(), null, null).getAction());
        // The billing intent names its component by a class-name string.
        assertEquals("com.adobe.creativesdk.aviary.AdobeImageBillingService",
                CustomAdobeImageIntent.createBillingIntent(RuntimeEnvironment.getApplication()).getComponent().getClassName());
    }

    /**
     * NATIVE graphics so the PNG is really encoded and decoded.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void applyInTheEditorReturnsTheEditedImage() throws Exception {
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.png");
        // A blank 8x8 PNG serves as the editor's input. try-with-resources closes the stream
        // before the editor reads the file.
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new CustomAdobeImageIntent.EditorIntentBuilder(RuntimeEnvironment.getApplication())
                .setData(Uri.fromFile(source)).build();
        CustomAdobeImageEditorActivity editor = Robolectric.buildActivity(CustomAdobeImageEditorActivity.class, intent).setup().get();

        // The done event follows the apply event, and comes on the main thread.
        List<Object> events = new CopyOnWriteArrayList<>();
        // Events that arrive on any other thread are recorded as a marker string, so the
        // instanceof checks below fail if either event came off the main thread.
        EventBusUtils.Receiver receiver = event -> events.add(Looper.myLooper() == Looper.getMainLooper() ? event : "off the main thread");
        EventBusUtils.getInstance().register(receiver);
        // The test then waits up to 100 rounds of 20 ms, about two seconds, for the activity to
        // finish. It idles the main looper each round so posted work runs.
        editor.onApplyClicked(null);
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Unregistered before the asserts, so a failing assert cannot leave the receiver on the
        // shared bus.
        EventBusUtils.getInstance().unregister(receiver);
        assertEquals(2, events.size());
        assertTrue(events.get(0) instanceof AdobeImageToolBar.ToolBarApplyEvent);
        assertTrue(events.get(1) instanceof AdobeImageToolBar.ToolBarDoneEvent);
        // A successful apply sets RESULT_OK, with the output URI extra pointing at a non-empty
        // file.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Uri output = shadowOf(editor).getResultIntent().getParcelableExtra(CustomAdobeImageIntent.EXTRA_OUTPUT_URI);
        assertTrue(new File(output.getPath()).length() > 0);
        // Runs any work still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
