/*
 * Checks under Robolectric that MainActivity answers EventBus events by starting their screens,
 * and that InterestSelectionActivity saves the choice once a type is ticked. after posts one event
 * and returns the intent it started. The selection test polls the looper, also sleeping in real
 * time, first until the server's rows appear and then until the screen finishes.
 */
package com.cyberia.game.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import de.greenrobot.event.EventBus;

/** The main screen answers the tab events by opening their screens; the interest selection saves the choice. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Clears the queue first, so the intent returned is the one this event started; if the event
     * starts nothing the result is null and the caller's getComponent throws.
     */
    private static Intent after(MainActivity main, Object event) {
        shadowOf(main).clearNextStartedActivities();
        EventBus.getDefault().post(event);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void tabEventsOpenTheirScreens() {
        StubServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 4, 16, 5 and 12 open their own screens. 6 and 7 open the ranking lists: 6 with isRank
        // false at position 1, 7 with isRank true at position 2. The string 跳转排行 opens them at
        // position 0.
        assertEquals(MenuCenterActivity.class.getName(), after(main, 4).getComponent().getClassName());
        assertEquals(InterestSelectionActivity.class.getName(), after(main, 16).getComponent().getClassName());
        assertEquals(OfficialSelectionActivity.class.getName(), after(main, 5).getComponent().getClassName());
        assertEquals(NewGameStartActivity1.class.getName(), after(main, 12).getComponent().getClassName());
        Intent discount = after(main, 6);
        assertFalse(discount.getBooleanExtra("isRank", true));
        assertEquals(1, discount.getIntExtra("position", -1));
        Intent ranking = after(main, 7);
        assertTrue(ranking.getBooleanExtra("isRank", false));
        assertEquals(2, ranking.getIntExtra("position", -1));
        assertEquals(0, after(main, "跳转排行").getIntExtra("position", -1));
    }

    @Test
    public void interestSelectionSavesTheTickedTypes() throws Exception {
        StubServer.start();
        InterestSelectionActivity screen = Robolectric.buildActivity(InterestSelectionActivity.class).setup().get();
        ViewGroup rows = screen.findViewById(R.id.ll_rows);
        // Polls up to 100 rounds, 10 s of looper time, until the server's four interest rows are
        // drawn.
        for (int i = 0; i < 100 && rows.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(4, rows.getChildCount());
        ((CheckBox) rows.getChildAt(1)).setChecked(true);
        // Ticks the second row and saves; the screen finishes once the server accepts, and only
        // then is the preference read.
        screen.findViewById(R.id.title_right).performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(SPUtils.getSharedBooleanData(screen, "sp_xingqu_xuanze", false));
    }
}
