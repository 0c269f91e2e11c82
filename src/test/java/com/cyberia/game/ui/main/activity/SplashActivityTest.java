/*
 * Checks SplashActivity's timed hand-off to MainActivity. It sets the ad tag at once and waits two
 * seconds on the main looper before starting MainActivity. Meanwhile it stores a banner and config
 * fetched from StubServer. Time is advanced on Robolectric's paused main looper while the network
 * replies arrive on other threads, so the test alternates looper idling with real sleeps. The last
 * step builds MainActivity from the started Intent to show the fetched config reaching the search
 * box.
 */
package com.cyberia.game.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.StubServer;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.SessionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The splash stores the banner, writes the first-run flags and opens the main screen after 2 s. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void opensMainScreenAfterTwoSecondsWithFlagsAndBanner() throws Exception {
        StubServer.start();
        // Clears the stored banner so the later check proves the splash wrote a new one.
        SessionUtils.putAdvString("");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(SessionUtils.getAdvTag());

        // At 1.9 s the delay has not run yet: nothing has been started and firstTrade is still 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(0, SPUtils.getSharedIntData(splash, "firstTrade"));

        // Polls up to 100 times until both the banner and the default search title are stored;
        // each pass moves looper time by 100 ms and sleeps 50 ms so background replies can post.
        for (int i = 0; i < 100 && (SessionUtils.getAdvString().isEmpty() || DataUtil.getApp_home_search_default_title(splash).isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // A further 200 ms passes the 2 s mark even if the loop exits at once, since 1.9 s plus
        // 200 ms exceeds it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // All eight first-run flags must read 1 after the hand-off.
        for (String flag : new String[]{"abilityNavigation", "footNavigation", "topNavigation", "firstSearch",
                "firstMine", "firstWelfare", "firstClassify", "firstTrade"}) {
            assertEquals(flag, 1, SPUtils.getSharedIntData(splash, flag));
        }
        // Passing true as the default means the assertion only holds if the splash stored false
        // explicitly.
        assertFalse(SPUtils.getSharedBooleanData(splash, "sp_yinsi_tanchuang", true));
        assertTrue(SessionUtils.getAdvString(), SessionUtils.getAdvString().contains("splash1.png"));
        // the config fetched meanwhile gives the main screen's search box its text
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("搜索游戏名称", ((TextView) main.findViewById(R.id.home_search)).getText().toString());
    }
}
