/*
 * Builds a member's collected-games list on the StubServer, reaches CollectGameActivity from its
 * menu row, and checks each row's button and tap. Two games are collected by direct HTTP posts
 * before any screen starts, so the list's first load already holds them. Rows fill in
 * asynchronously, so every check on them waits through StubServer's await. The downloadable row
 * must change its button text and end with a full progress bar. Tapping that row opens
 * GameDetailActivityNew with the game id and type extras, while the H5 row's button opens
 * H5GameWebActivity.
 */
package com.cyberia.game.ui.mine.activity;

import static com.cyberia.game.StubServer.await;
import static com.cyberia.game.ui.game.DetailScreens.logIn;
import static com.cyberia.game.ui.game.DetailScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.StubServer;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.MenuCenterActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** From the collected games (a row of the menu): a row downloads its game; tapping the row opens the detail. */
@RunWith(RobolectricTestRunner.class)
public class CollectGameActivityTest {

    @Test
    public void aCollectedRowDownloadsItsGame() throws Exception {
        // The screens below read the logged-in member's collection, so the login comes before any
        // of them is built.
        logIn(true);
        for (String game : new String[]{"5105", "5102"}) { // 5105 is an H5 game; the newest comes first
            // Each post adds one game to member 1001's collection on the server; the response is
            // closed unread.
            new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + StubServer.PORT + "/collectGame")
                    .post(RequestBody.create(MediaType.parse("application/json"), "{\"id\":\"" + game + "\",\"member_id\":\"1001\"}"))
                    .build()).execute().close();
        }
        MenuCenterActivity menu = Robolectric.buildActivity(MenuCenterActivity.class).setup().get();
        ViewGroup rows = menu.findViewById(R.id.ll_rows);
        // The menu row is found by its label text rather than by its position among the children
        // of ll_rows.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("我收藏的游戏".equals(((TextView) rows.getChildAt(i)).getText().toString())) rows.getChildAt(i).performClick();
        }
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(CollectGameActivity.class.getName(), opened.getComponent().getClassName());
        // The intent that the menu started is passed on, so the activity sees the same extras.
        CollectGameActivity a = Robolectric.buildActivity(CollectGameActivity.class, opened).setup().get();
        ListView list = a.findViewById(R.id.collect_list);
        // The first row is the game collected last, 5102, as the detail intent below confirms.
        await(() -> list.getChildCount() > 0 && text(list.getChildAt(0), R.id.game_name).equals("剑影江湖"));
        View row = list.getChildAt(0);
        // Before the click the button reads 下载; once the download ends it must read 安装, with the
        // bar at 100.
        assertEquals("下载", text(row, R.id.down_text));
        row.findViewById(R.id.down_btn).performClick();
        await(() -> "安装".equals(text(row, R.id.down_text)));
        assertEquals(100, ((ProgressBar) row.findViewById(R.id.down_progress)).getProgress());

        // performItemClick with position 0 and id 0 runs the list's item listener as a tap on the
        // first row would.
        list.performItemClick(row, 0, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GameDetailActivityNew.class.getName(), detail.getComponent().getClassName());
        assertEquals("5102", detail.getStringExtra("maiyou_gameid"));
        // The detail screen is opened from this list with type 11 alongside the game id.
        assertEquals("11", detail.getStringExtra("type"));

        // the H5 game's row offers to play it, and its button opens the game's page
        await(() -> list.getChildCount() > 1);
        // The second row is the H5 game 5105, whose button reads 开始玩 instead of a download label.
        View h5 = list.getChildAt(1);
        assertEquals("消消小镇", text(h5, R.id.game_name));
        assertEquals("开始玩", text(h5, R.id.down_text));
        h5.findViewById(R.id.down_btn).performClick();
        assertEquals(H5GameWebActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
