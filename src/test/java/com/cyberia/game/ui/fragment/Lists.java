package com.cyberia.game.ui.fragment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the list screens against the stand-in server, logged in as member 1001 or logged out. */
final class Lists {
    static void logIn(boolean in) {
        StubServer.start();
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "sp_key_login_info", in ? "{\"user_id\":\"1001\"}" : "");
    }

    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
