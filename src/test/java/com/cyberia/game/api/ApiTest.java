/*
 * Tests Api's OkHttp interceptors end to end. setUp starts a JDK HttpServer on a free local port
 * that records request headers, sleeps delayMs and answers {} with 200. client() reaches into
 * Api's private static SparseArray by reflection and clears it, so Api.getDefault() builds a fresh
 * client from this test's stored preferences. It then takes Retrofit's call factory as the
 * OkHttpClient. The tests post JSON through that client and check the headers, cache behaviour
 * when offline, and how failures open the bug-report screen.
 */
package com.cyberia.game.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.SparseArray;
import android.widget.TextView;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.bugreport.BugReportActivity;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Api's interceptors, run by its own OkHttp client against a local server that records the request. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    private HttpServer server;
    /**
     * Headers of the last request the server saw; post resets them to null, so a test can tell
     * when a request never left the client.
     */
    private Headers received;
    /**
     * Milliseconds the handler sleeps before answering; 0 unless a test sets it, which is used to
     * force a read timeout.
     */
    private int delayMs;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, which post reads back through getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received = exchange.getRequestHeaders();
            try {
                Thread.sleep(delayMs);
            } catch (InterruptedException ignored) {
                // answer at once
            }
            byte[] body = "{}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** The client a new Api builds for this test's application, with all its interceptors. */
    @SuppressWarnings("unchecked")
    private static OkHttpClient client() throws Exception {
        Field field = Api.class.getDeclaredField("sRetrofitManager");
        field.setAccessible(true);
        SparseArray<Api> apis = (SparseArray<Api>) field.get(null);
        // Api.getDefault() stores its instance at key 0 of this array, as the next lines read it;
        // clearing first forces a new one built with this test's preferences.
        apis.clear();
        Api.getDefault();
        return (OkHttpClient) apis.get(0).retrofit.callFactory();
    }

    private Response post(OkHttpClient client, String path) throws Exception {
        received = null;
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        return client.newCall(request).execute();
    }

    @Test
    public void everyRequestCarriesTheAppHeadersAndOnlyLoginPathsTheMediaOnes() throws Exception {
        // Login info stored as JSON supplies the token and user-id headers checked below.
        SPUtils.setSharedStringData(app, "sp_key_login_info", "{\"user_id\":\"1001\",\"token\":\"tok-7f3a\"}");
        // The first list entry gives header ulink-kv with value abc, split at the //; the
        // malformed second entry must not stop the request from succeeding.
        app.getSharedPreferences("btw", Context.MODE_PRIVATE).edit()
                .putString("umengULink", "[\"ulink-kv//abc\",\"broken\"]").apply();
        OkHttpClient client = client();

        Response response = post(client, "getMemberInfo");
        assertEquals(200, response.code());
        assertEquals("tok-7f3a", received.getFirst("token"));
        assertEquals("1001", received.getFirst("user-id"));
        assertEquals("20", received.getFirst("device-type"));
        assertEquals(app.getPackageName(), received.getFirst("packagename"));
        assertEquals("max-age=0", received.getFirst("Cache-Control"));
        assertEquals("abc", received.getFirst("ulink-kv"));
        assertTrue(received.getFirst("user-agent").contains(app.getPackageName()));
        // bd-vid and the media headers appear only on the login path, as the second request shows.
        assertFalse(received.containsKey("bd-vid"));
        // online the answer carries the caller's own cache control (none here)
        assertEquals("", response.header("Cache-Control"));

        // close() releases the response, whose body is not read here.
        post(client, "verificaCodeLoginGrpc").close();
        assertTrue(received.containsKey("bd-vid"));
        assertTrue(received.containsKey("media-type"));
        assertTrue(received.containsKey("media-uid"));
        // a release build writes neither headers nor bodies to the log
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, String.valueOf(item.msg).contains("tok-7f3a"));
    }

    @Test
    public void offlineRequestsAskForTheCacheOnly() throws Exception {
        OkHttpClient client = client();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the client treat itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Response response = post(client, "getConfigData");
        // nothing cached: OkHttp answers 504 without going out
        assertEquals(504, response.code());
        assertNull(received);
        assertEquals("public, only-if-cached, max-stale=31536000", response.header("Cache-Control"));
    }

    @Test
    public void failuresOpenTheErrorScreen() throws Exception {
        // newBuilder keeps all the interceptors and only shortens the read timeout, so the 1500 ms
        // delay below runs 1200 ms past it.
        OkHttpClient client = client().newBuilder().readTimeout(300, TimeUnit.MILLISECONDS).build();
        delayMs = 1500;
        try {
            post(client, "getMemberInfo");
            fail("a timeout is passed on");
        } catch (SocketTimeoutException expected) {
            // reported by TimeoutInterceptor, then passed on
        }
        // The failure starts BugReportActivity from the application, with the exception text in
        // the bug_info extra.
        Intent report = shadowOf(app).getNextStartedActivity();
        assertEquals(BugReportActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra("bug_info").contains("SocketTimeoutException"));
        // Building the screen from that same intent checks that tv_bug_info shows bug_info
        // unchanged.
        BugReportActivity screen = Robolectric.buildActivity(BugReportActivity.class, report).setup().get();
        assertEquals(report.getStringExtra("bug_info"),
                ((TextView) screen.findViewById(R.id.tv_bug_info)).getText().toString());

        // With the server stopped, the next connect fails outright instead of timing out.
        server.stop(0);
        try {
            post(client, "getMemberInfo");
            fail("nothing listens");
        } catch (Exception expected) {
            // the header interceptor reports it and passes the cause on
            assertTrue(String.valueOf(expected), expected.getCause() instanceof ConnectException);
        }
        report = shadowOf(app).getNextStartedActivity();
        assertTrue(report.getStringExtra("bug_info").contains("ConnectException"));
    }
}
