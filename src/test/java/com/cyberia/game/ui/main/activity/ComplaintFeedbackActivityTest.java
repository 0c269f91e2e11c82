/*
 * Robolectric tests of ComplaintFeedbackActivity. One test checks that the two tab labels and the
 * ViewPager stay in step whichever side changes first. The other sends a feedback to the server
 * StubServer brings up and reads it back on the second tab, using settle to give the background
 * calls time.
 */
package com.cyberia.game.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Complaint feedback: two tabs switched by tap and by swipe; a feedback sent shows in "my feedback". */
@RunWith(RobolectricTestRunner.class)
public class ComplaintFeedbackActivityTest {

    @Test
    public void tabsFollowTapsAndSwipes() {
        ComplaintFeedbackActivity activity = Robolectric.buildActivity(ComplaintFeedbackActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPage);
        TextView first = activity.findViewById(R.id.game_type_text);
        TextView second = activity.findViewById(R.id.game_rank_text);

        // A tap on the second label moves the pager to page 1, makes that label bold and sets the
        // first one back to normal.
        second.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Typeface.BOLD, second.getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, first.getTypeface().getStyle());

        // Changing the page directly, as a swipe would, restyles the labels through the pager's
        // page change, not through a tap.
        pager.setCurrentItem(0);
        assertEquals(Typeface.BOLD, first.getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, second.getTypeface().getStyle());
    }

    /** Member 1001 and then 1002 send a feedback; each one's "my feedback" lists only their own. */
    @Test
    public void feedbackSentIsListedToItsMemberOnly() throws Exception {
        StubServer.start();
        for (int m = 0; m < 2; m++) {
            // Gives "1001" and then "1002".
            String id = "100" + (m + 1);
            // The login is stored before the activity is built, so the new screen sends and lists
            // as this member.
            SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "sp_key_login_info", "{\"user_id\":\"" + id + "\",\"id\":\"" + id + "\"}");
            ComplaintFeedbackActivity activity = Robolectric.buildActivity(ComplaintFeedbackActivity.class).setup().get();
            // nanoTime makes the text new on every run, so the newest row can be matched exactly.
            String sent = "下载很慢 " + id + " " + System.nanoTime();
            ((EditText) activity.findViewById(R.id.feedback_content)).setText(sent);
            activity.findViewById(R.id.feedback_submit).performClick();
            settle();
            activity.findViewById(R.id.game_rank_text).performClick();
            settle();
            ListView list = activity.findViewById(R.id.feedback_list);
            assertTrue(list.getAdapter().getCount() > 0);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // The spaces around the id mean only this member's rows pass.
                assertTrue(list.getAdapter().getItem(i).toString().contains(" " + id + " "));
            }
            // The text just sent must come first in the list.
            assertEquals(sent, list.getAdapter().getItem(0));
        }
    }

    /**
     * Always runs 30 rounds, 3 s of looper time and about 1.5 s of real time, with no early exit.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
