/*
 * Checks DailyTaskActivity and DailyTask1Activity under Robolectric. A member is logged in by
 * Members.logIn through a LoginActivity host in setUp, and Members.await polls each condition
 * until the server's answers have been drawn. The test object itself subscribes to EventBus, to
 * catch the integer codes DataRequestUtil posts after recordTask. The first test records the
 * login-game task, claims it on the task rows and checks that the card screen shows it done. The
 * second test feeds answers straight in, and the third covers sign-in from the card screen.
 */
package com.cyberia.game.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.cyberia.game.Members;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The older daily task screens show their tasks' states, claim, share and sign in. */
@RunWith(RobolectricTestRunner.class)
public class DailyTaskActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the codes received while this test object is registered with EventBus.
     */
    private final List<Integer> recorded = new ArrayList<>();
    private LoginActivity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Members.logIn(host);
    }

    /**
     * EventBus finds this method by its public name onEvent and delivers only Integer events to
     * it, so the name, visibility and parameter type must stay as they are.
     */
    public void onEvent(Integer code) {
        recorded.add(code);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void fourRowsShowTheirStateAndClaim() {
        EventBus.getDefault().register(this);
        // Records the login-game task and waits for code 1000; unregistering straight after keeps
        // later posts out of recorded.
        DataRequestUtil.getInstance(host).recordTask("loginGame", "");
        Members.await(() -> recorded.contains(1000));
        EventBus.getDefault().unregister(this);
        DailyTaskActivity a = Robolectric.buildActivity(DailyTaskActivity.class).setup().get();
        // A recorded but unclaimed task makes its row show 领取, while the row tv_sc_lingqu still
        // shows 去完成>.
        Members.await(() -> "领取".equals(text(a, R.id.tv_yx_lingqu)));
        assertEquals("去完成>", text(a, R.id.tv_sc_lingqu));
        // A tap on rl_yi claims the reward, and the row then turns to 已完成.
        a.findViewById(R.id.rl_yi).performClick();
        Members.await(() -> "已完成".equals(text(a, R.id.tv_yx_lingqu)));
        // Idling the looper first lets the click debounce take the next tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.rl_er).performClick();
        // rl_er shows a dialog, and rl_san opens AdWebViewActivity.
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.rl_san).performClick();
        assertEquals(AdWebViewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife's debounce takes clicks again
        String[] again = new String[1];
        // A second claim made directly must be refused with 奖励已领取, so a reward can be claimed only
        // once.
        DataRequestUtil.getInstance(a).takeBalance("loginGame", answer -> again[0] = answer);
        Members.await(() -> again[0] != null);
        assertEquals("奖励已领取", again[0]);
        // The card screen reads the same task state, so the claimed login-game card shows 已完成.
        DailyTask1Activity cards = Robolectric.buildActivity(DailyTask1Activity.class).setup().get();
        Members.await(() -> !text(cards, R.id.tv_daily_sign_in_status).isEmpty());
        assertEquals("已完成", text(cards, R.id.tv_daily_login_game_status)); // claimed: the card shows it done
    }

    @Test
    public void anAnswerWithoutOneShareTaskDrawsTheOtherRows() {
        DailyTaskActivity a = Robolectric.buildActivity(DailyTaskActivity.class).setup().get();
        for (String share : new String[]{"wxshare", "qqkongjian"}) {
            // Each answer holds loginGame, recharge and only one of the two share tasks, marked
            // completed. That share's row must show 领取 even though the other share task is absent.
            a.getTaskDataByNameSuccess(new Gson().fromJson("{\"task_info\":{\"loginGame\":{},\"recharge\":{},\""
                    + share + "\":{\"completed\":1}}}", NewTakBean.class));
            assertEquals("领取", text(a, share.equals("wxshare") ? R.id.tv_wx_lingqu : R.id.tv_qq_lingqu));
        }
    }

    @Test
    public void cardsShowTheDayAndSignInOpensTheDays() {
        DailyTask1Activity a = Robolectric.buildActivity(DailyTask1Activity.class).setup().get();
        // For a new member both cards start at 去完成.
        Members.await(() -> "去完成".equals(text(a, R.id.tv_daily_sign_in_status)));
        assertEquals("去完成", text(a, R.id.tv_daily_login_game_status));
        // The sign-in tap starts an activity for a result with type "1", and a card screen built
        // afterwards shows 领取 for sign-in.
        a.findViewById(R.id.v_daily_sign_in).performClick();
        Members.await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        assertEquals("1", shadowOf(a).getNextStartedActivityForResult().intent.getStringExtra("type"));
        DailyTask1Activity again = Robolectric.buildActivity(DailyTask1Activity.class).setup().get();
        Members.await(() -> "领取".equals(text(again, R.id.tv_daily_sign_in_status)));
    }
}
