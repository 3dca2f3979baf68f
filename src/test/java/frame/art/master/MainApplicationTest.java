/*
 * Checks that MainApplication.loadOnlineData fetches JSON over HTTP and stores the parsed small ad
 * in the EditorSession singleton. Each test's chosen body is served from an in-process HttpServer
 * on a loopback port. A test sets body, then load builds the URL from the server's bound port,
 * starts the load, waits on the returned thread and reads the small ad back from the session.
 * setUp first puts a fresh OnlineObject in the session, so a result from an earlier test can't
 * show through.
 */
package frame.art.master;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import frame.art.master.objects.OnlineObject;
import frame.art.master.utils.EditorSession;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The online data comes from a local server standing in for the house-ad server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    private HttpServer server;
    private String body;

    @Before
    public void setUp() throws Exception {
        EditorSession.getInstance().setOnlineObject(new OnlineObject());
        // Port 0 lets the system pick a free port, so load has to read the real one back from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/online.json", exchange -> {
            // The handler reads body when a request arrives, so each test must set it before
            // calling load.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The declared length is the count of UTF-8 bytes, which is what gets written, not the
            // count of characters.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private OnlineObject.SmallAd load() throws Exception {
        String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/online.json";
        ((MainApplication) RuntimeEnvironment.getApplication()).loadOnlineData(url).join(10000);
        // join(10000) returns after ten seconds even if the load is still running, and in that
        // case this could still be the default set in setUp.
        return EditorSession.getInstance().getOnlineObject().getSmallAd();
    }

    @Test
    public void readsSmallAd() throws Exception {
        body = "{\"smallAd\":{\"packageName\":\"com.example.app\",\"imageUrl\":\"http://h/i.png\",\"title\":\"Hi\"}}";
        OnlineObject.SmallAd ad = load();
        assertEquals("com.example.app", ad.getPackageName());
        assertEquals("http://h/i.png", ad.getImageUrl());
        assertEquals("Hi", ad.getTitle());
    }

    @Test
    public void brokenDataKeepsEmptyDefault() throws Exception {
        // The JSON is cut off mid-object, so parsing can't succeed, and the empty-string fields of
        // the fresh OnlineObject's small ad must survive.
        body = "{\"smallAd\":";
        OnlineObject.SmallAd ad = load();
        assertEquals("", ad.getPackageName());
        assertEquals("", ad.getTitle());
    }
}
