/*
 * Robolectric tests that start SplashActivity and advance the main looper's clock by hand to see
 * when it hands over to MainActivity. The first test checks that the splash image holds a bitmap,
 * that the handover happens between 3400 and 3500 ms, and that the main screen then builds. The
 * second test opens the privacy link and checks that a stopped splash waits for the user to come
 * back before it opens the main screen.
 */
package frame.art.master;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import frame.art.master.activities.MainActivity;
import frame.art.master.activities.SplashActivity;
import frame.art.master.christmas.photo.frames.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, from its launcher activity, and follows it to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void splashShowsBlurredArtThenOpensMainScreen() {
        // setup() runs create, start and resume, so the splash timer starts here.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ImageView art = splash.get().findViewById(R.id.splash_background);
        assertNotNull(((BitmapDrawable) art.getDrawable()).getBitmap());

        // These two idle steps fix the handover between 3400 and 3500 ms: nothing has started at
        // 3400 ms, and MainActivity starts after 100 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // The main screen is built from the intent the splash sent, so anything that intent
        // carries reaches it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
        assertNotNull(main.findViewById(R.id.ivFrameButton));
    }

    @Test
    public void privacyPolicyOpensItsUrlAndMainScreenWaitsForTheReturn() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().findViewById(R.id.tvPrivacyPolicy).performClick();
        Intent policy = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(splash.get().getString(R.string.online_privacy_policy), policy.getDataString());

        // Stopping the splash, as the browser covering it would, means 4000 ms can pass without
        // any start.
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        // Coming back opens the main screen at once, with no further idling.
        splash.restart().resume();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
