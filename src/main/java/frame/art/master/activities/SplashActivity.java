/*
 * Splash screen that shows a blurred background, starts the online data load, and after 3500 ms
 * opens MainActivity and finishes. Tapping the privacy policy link sets privacyPolicyOpened, which
 * stops the delayed start; onResume, run when the user returns, then opens MainActivity instead,
 * so it is started only once. Back is ignored, so the splash cannot be left early.
 */
package frame.art.master.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blur.image.BlurHelper;

import frame.art.master.MainApplication;
import frame.art.master.christmas.photo.frames.R;
import frame.art.master.utils.BitmapUriSaver;

public class SplashActivity extends AppCompatActivity {

    private boolean privacyPolicyOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Any failure while decoding or blurring leaves the view without the blurred image and
        // does not stop startup.
        try {
            ImageView splashBackground = findViewById(R.id.splash_background);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.graphic);
            bitmap = BlurHelper.blur(bitmap, 50);
            splashBackground.setImageBitmap(bitmap);
        } catch (Exception ignore) {
        }

        MainApplication.getInstance().loadOnlineData();
        TextView tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);
        tvPrivacyPolicy.setOnClickListener(view -> openPrivacyPolicy(view));
        new Handler().postDelayed(() -> proceedToMain(), 3500);
    }

    final void openPrivacyPolicy(View view) {
        try {
            BitmapUriSaver.openUrl(this, getString(R.string.online_privacy_policy));
            // Set only after openUrl returns without throwing, so a failed open does not cancel
            // the timed start.
            privacyPolicyOpened = true;
        } catch (Exception ignore) {
        }
    }

    final void proceedToMain() {
        // Does nothing once the policy page was opened, leaving the start of MainActivity to
        // onResume.
        if (!privacyPolicyOpened) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies only after a return from the policy page; on the first resume the flag is still
        // false and the timer handles navigation.
        if (privacyPolicyOpened) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
