/*
 * Test helpers for the stub server: plain OkHttp get and post, a polling await, and logIn, which
 * drives DataRequestUtil through the SMS-code flow. logIn starts the server, asks for a code,
 * reads that code back through the server's __code endpoint and submits it. It waits on the main
 * looper for each callback in turn, because the answers are delivered there.
 */
package com.cyberia.game;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cyberia.game.util.DataRequestUtil;

import java.util.Random;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A new member logged in through DataRequestUtil against the stand-in server, and waiting for answers. */
public final class Members {
    public static final String SERVER = "http://127.0.0.1:" + StubServer.PORT + "/";

    /** Runs the main looper until done holds (answers arrive from the io thread). */
    public static void await(BooleanSupplier done) {
        // Fails the test after 120 s. Each round drains the main looper without moving its clock,
        // then sleeps 20 ms so the io thread can post its answer.
        long end = System.currentTimeMillis() + 120000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static String get(String url) {
        try {
            return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A JSON call to the stand-in server, answered as text. */
    public static String post(String path, String json) {
        try {
            return new OkHttpClient().newCall(new Request.Builder().url(SERVER + path)
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().body().string();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a new phone by its SMS code; the login and member info are then stored. */
    public static String logIn(Activity host) {
        StubServer.start();
        // Zero-padded 8-digit random suffix after 137, so each run registers a fresh number; e.g.
        // 4211 gives 13700004211.
        String phone = "137" + String.format("%08d", new Random().nextInt(100_000_000));
        // done[0] is set by the code request's callback and done[1] by the login's; each await
        // waits on its own flag.
        boolean[] done = new boolean[2];
        DataRequestUtil.getInstance(host).getVerifyCode(phone, "08", info -> done[0] = true);
        await(() -> done[0]);
        DataRequestUtil.getInstance(host).checkLoginCode(phone, get(SERVER + "__code?mobile=" + phone), info -> done[1] = true);
        await(() -> done[1]);
        return phone;
    }
}
