/*
 * Checks MainActivity's home screen. Each mode button records its EditorSession type, asks for an
 * image, and passes the picked Uri on to EditorActivity. The rate and store buttons open store
 * pages. The native ad view stays hidden until an ad is handed to the listener. Each test builds
 * the activity with Robolectric and reads the intents it started from its shadow.
 */
package frame.art.master.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import frame.art.master.christmas.photo.frames.R;
import frame.art.master.utils.EditorSession;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachModeButtonPicksAPhotoThenOpensTheEditorInItsMode() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.ivFrameButton, R.id.ivGalleryButton, R.id.ivBeautyButton, R.id.ivFrameButtonCopy};
        // The arrays pair up by index: button i must set mode i, so ivFrameButtonCopy is the one
        // that opens cut mode.
        EditorSession.EditorType[] modes = {EditorSession.EditorType.Frame, EditorSession.EditorType.Editor,
                EditorSession.EditorType.Makeup, EditorSession.EditorType.Cut};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(modes[i], EditorSession.getInstance().editorType);
            // getNextStartedActivity removes the intent it returns, so each round of the loop sees
            // only the intents from its own click.
            Intent pick = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            assertEquals("image/*", pick.getType());
            // The Uri changes each round, so the check on imageUri proves that this round's pick
            // was passed on. The file need not exist, because the editor is only started here and
            // never built.
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///photo" + i)));
            Intent editor = shadowOf(main).getNextStartedActivity();
            assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
            assertEquals("file:///photo" + i, editor.getStringExtra("imageUri"));
        }
    }

    @Test
    public void rateAndStoreButtonsOpenStorePages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivRateButton).performClick();
        // The rate page is the store page for the app's own package name.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.ivStoreButton).performClick();
        assertEquals(main.getString(R.string.store_url), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void nativeAdShowsOnlyOnceOneLoads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets any ad request run; with no ad delivered, the view must stay GONE.
        ShadowLooper.idleMainLooper();
        View adView = main.findViewById(R.id.viewNativeAd);
        assertEquals(View.GONE, adView.getVisibility());

        // Calling onUnifiedNativeAdLoaded directly with a hand-made ad makes the view show without
        // any network. The null icon means the listener must cope with an ad that has none.
        MainNativeAdListener.create(main).onUnifiedNativeAdLoaded(new UnifiedNativeAd() {
            public String getHeadline() { return "Snow globes"; }
            public String getAdvertiser() { return "North"; }
            public String getBody() { return "Shake it"; }
            public NativeAd.Image getIcon() { return null; }
            public List<NativeAd.Image> getImages() {
                return Collections.singletonList(new NativeAd.Image() {
                    public Drawable getDrawable() { return new ColorDrawable(); }
                });
            }
        });
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals("Snow globes", main.<TextView>findViewById(R.id.tvHeadline).getText().toString());
        assertEquals("Shake it", main.<TextView>findViewById(R.id.tvBody).getText().toString());
    }
}
