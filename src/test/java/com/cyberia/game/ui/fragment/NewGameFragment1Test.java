/*
 * Tests the new-game screen against the stub server. open sets the login state, builds
 * NewGameStartActivity1 and takes the NewGameFragment1 in fl_new_game; its child fragments hold
 * the starter page at index 0 and the reserve page at 1. rows reads a list's adapter data, names
 * turns each row into a comparable string, and child scrolls to a row and waits for its view
 * holder. Every check that depends on a server answer waits through StubServer.await.
 */
package com.cyberia.game.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.cyberia.game.Gestures;
import com.cyberia.game.R;
import com.cyberia.game.StubServer;
import com.cyberia.game.bean.NewGameReserveBean;
import com.cyberia.game.bean.NewGameStarterBean;
import com.cyberia.game.ui.game.DetailScreens;
import com.cyberia.game.ui.main.activity.NewGameStartActivity1;
import com.cyberia.game.ui.main.activity.PTVideoActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The new-game page: banner, starter list paged to its end, reserve list with reserve / cancel and the reminder. */
@RunWith(RobolectricTestRunner.class)
public class NewGameFragment1Test {
    private NewGameStartActivity1 screen;
    private NewGameFragment1 page;

    private void open(boolean loggedIn) {
        DetailScreens.logIn(loggedIn);
        screen = Robolectric.buildActivity(NewGameStartActivity1.class).setup().get();
        page = (NewGameFragment1) screen.getSupportFragmentManager().findFragmentById(R.id.fl_new_game);
    }

    private static List<Object> rows(RecyclerView list) {
        // The adapter mixes row types: date-title strings, game entries and a Boolean end marker,
        // which names tells apart.
        return ((BaseBinderAdapter) list.getAdapter()).getData();
    }

    /** Titles as they are, games by name, the end row as "END". */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object row : rows(list)) {
            if (row instanceof NewGameStarterBean.ListFirstDTO.ListDTO) out.add(((NewGameStarterBean.ListFirstDTO.ListDTO) row).getGame_name());
            else if (row instanceof NewGameReserveBean.GameListDTO) out.add(((NewGameReserveBean.GameListDTO) row).getGame_name());
            else out.add(row instanceof Boolean ? "END" : (String) row);
        }
        return out;
    }

    private static View child(RecyclerView list, int position, int id) {
        // A row's view holder exists only once the row is laid out, so scrolling comes before the
        // wait.
        list.scrollToPosition(position);
        StubServer.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void bannerAndStarterListPagedToTheEnd() {
        open(false);
        StubServer.await(() -> page.bannerVp.getData().size() == 3);
        assertEquals(View.VISIBLE, page.bannerVp.getVisibility());
        assertEquals("新游前瞻", page.bannerVp.getData().get(1).getText());

        NewGameStarterFragment starter = (NewGameStarterFragment) page.getChildFragmentManager().getFragments().get(0);
        StubServer.await(() -> !rows(starter.mRv).isEmpty());
        assertEquals(Arrays.asList("05月20日", "剑影江湖", "星河传说", "05月18日", "卡牌三国"), names(starter.mRv));
        // pullUp reaches the list end and pulls the footer, which loads the next page; the await
        // then sees more than the first five rows.
        Gestures.pullUp(starter.mSrl);
        StubServer.await(() -> rows(starter.mRv).size() > 5);
        // The second page adds one date, one game and the Boolean end row: 5 + 3 = 8 rows.
        assertEquals(Arrays.asList("05月20日", "剑影江湖", "星河传说", "05月18日", "卡牌三国", "05月15日", "消消小镇", "END"), names(starter.mRv));

        // Position 1 is the first game under its date title; tapping its cover starts
        // PTVideoActivity with that row's video_url as the Videourl extra.
        child(starter.mRv, 1, R.id.ifv_cover).performClick();
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(PTVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(((NewGameStarterBean.ListFirstDTO.ListDTO) rows(starter.mRv).get(1)).getVideo_url(), video.getStringExtra("Videourl"));

        page.vReserve.performClick();
        NewGameReserveFragment reserve = (NewGameReserveFragment) page.getChildFragmentManager().getFragments().get(1);
        StubServer.await(() -> rows(reserve.mRv).size() == 5);
        // When logged out, a game row's reserve button leads to LoginActivity instead of
        // reserving.
        child(reserve.mRv, 1, R.id.v_option_reserve).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reservingSchedulesTheReminderAndCancellingUndoesBoth() {
        open(true);
        page.vReserve.performClick();
        // Switching tabs shows the reserve indicator and sets the starter one INVISIBLE, which
        // keeps its space in the layout.
        assertTrue(page.ifvReserve.getVisibility() == View.VISIBLE && page.ifvStarter.getVisibility() == View.INVISIBLE);
        NewGameReserveFragment reserve = (NewGameReserveFragment) page.getChildFragmentManager().getFragments().get(1);
        StubServer.await(() -> rows(reserve.mRv).size() == 5);
        assertEquals("王城争霸", names(reserve.mRv).get(1));
        assertEquals("END", names(reserve.mRv).get(4));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE));
        assertEquals("预约", ((TextView) child(reserve.mRv, 1, R.id.v_option_reserve)).getText().toString());

        child(reserve.mRv, 1, R.id.v_option_reserve).performClick();
        // Waits until row 1's is_reserved becomes 1; the toast and the alarm are checked only
        // after that.
        StubServer.await(() -> ((NewGameReserveBean.GameListDTO) rows(reserve.mRv).get(1)).getIs_reserved() == 1);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        NewGameReserveBean.GameListDTO game = (NewGameReserveBean.GameListDTO) rows(reserve.mRv).get(1);
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The alarm fires 30 minutes before the start: starting_time is in seconds, so it is
        // multiplied by 1000 and 1,800,000 ms are subtracted; e.g. 1700000000 gives 1699998200000.
        assertEquals(Long.parseLong(game.getStarting_time()) * 1000 - 30 * 60 * 1000, alarms.getScheduledAlarms().get(0).triggerAtTime);
        // The new button label has its own wait, and child fetches the row's view again on every
        // round.
        StubServer.await(() -> "已预约".equals(((TextView) child(reserve.mRv, 1, R.id.v_option_reserve)).getText().toString()));

        // A second tap on the same button cancels, and the reminder alarm is removed with the
        // reservation.
        child(reserve.mRv, 1, R.id.v_option_reserve).performClick();
        StubServer.await(() -> ((NewGameReserveBean.GameListDTO) rows(reserve.mRv).get(1)).getIs_reserved() == 0);
        assertEquals("已取消预约", ShadowToast.getTextOfLatestToast());
        assertEquals(0, alarms.getScheduledAlarms().size());
    }
}
