package frame.art.master;

import android.app.Application;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import frame.art.master.christmas.photo.frames.R;
import frame.art.master.objects.OnlineObject;
import frame.art.master.utils.EditorSession;

/**
 * Holds the application instance for code without a Context (MediaScanner calls) and loads the
 * online data, whose house "small ad" the share screen shows.
 */
public class MainApplication extends Application {

    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Called by the splash. The data is optional, so it loads off the main thread and the splash
     * never waits for it.
     */
    public void loadOnlineData() {
        loadOnlineData(getString(R.string.online_data_url));
    }

    /**
     * Fetches a document shaped {"smallAd":{"packageName":"…","imageUrl":"…","title":"…"}}.
     * Any failure leaves the empty default in EditorSession, which hides the small ad.
     */
    Thread loadOnlineData(final String url) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject smallAd = new JSONObject(fetch(url)).getJSONObject("smallAd");
                    EditorSession.getInstance().setOnlineObject(new OnlineObject(new OnlineObject.SmallAd(
                            smallAd.optString("packageName"),
                            smallAd.optString("imageUrl"),
                            smallAd.optString("title"))));
                } catch (Exception ignore) {
                }
            }
        });
        thread.start();
        return thread;
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Short timeouts: a missing server must not keep a thread hanging.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
