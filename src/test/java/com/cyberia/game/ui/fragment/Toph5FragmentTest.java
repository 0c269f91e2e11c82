/*
 * Drives the game list screen the way a caller would: open logs out, starts HomeRankActivity from
 * a plain activity through startAction, and rebuilds the screen from the intent that was captured,
 * so the test uses exactly the extras startAction sets. The Toph5Fragment in fl_game_list is read
 * only after its gameInfos has arrived. A kind tab can put a new fragment there, so shown looks it
 * up again after each switch. The ranking test checks that the leading games go into a champion
 * view and the list keeps nothing beyond them. The other test checks that a non-ranking list keeps
 * every game and that tapping a row opens the detail for that game.
 */
package com.cyberia.game.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.StubServer;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.game.DetailScreens;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.widget.ChampionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game list screen by kind, and the ranking with its top three apart. */
@RunWith(RobolectricTestRunner.class)
public class Toph5FragmentTest {
    /**
     * The screen that open built most recently; shown reads its fragment, so calls to shown after
     * a tab click still look at this same screen.
     */
    private HomeRankActivity screen;

    private Toph5Fragment open(boolean isRank, int position) {
        DetailScreens.logIn(false);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HomeRankActivity.startAction(caller, isRank, position);
        // The caller's shadow gives back the intent startAction fired, so the screen under test is
        // built from that intent rather than from a hand-made one.
        screen = Robolectric.buildActivity(HomeRankActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        return shown();
    }

    private Toph5Fragment shown() {
        // The fragment is found by its container id on every call, because a kind click can
        // replace the fragment held there.
        Toph5Fragment list = (Toph5Fragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_game_list);
        // A non-null gameInfos means the server's answer has been applied, so the views read
        // afterwards hold the loaded games.
        StubServer.await(() -> list.gameInfos != null);
        return list;
    }

    /**
     * Takes the LinearLayout at index place in the champion view and reads the text of its third
     * child (index 2).
     */
    private static String champion(ChampionView view, int place) {
        return ((TextView) ((LinearLayout) view.getChildAt(place)).getChildAt(2)).getText().toString();
    }

    /**
     * Adapter items are GameListBean, so the row's name comes from the bean rather than from a
     * view.
     */
    private static String row(ListView list, int position) {
        return ((GameInfo.GameListBean) list.getAdapter().getItem(position)).getGame_name();
    }

    @Test
    public void rankingPutsTheTopThreeApartAndFewerStayInTheChampionView() {
        Toph5Fragment bt = open(true, 0);
        assertEquals("游戏排行", ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
        // Opening the ranking at position 0 gives the fragment type 2.
        assertEquals(2, bt.type);
        assertEquals(View.VISIBLE, bt.btChampionView1.getVisibility());
        assertEquals(3, bt.btChampionView1.getChildCount());
        assertEquals("星河传说", champion(bt.btChampionView1, 0));
        assertEquals("剑影江湖", champion(bt.btChampionView1, 1));
        assertEquals("仙途问道", champion(bt.btChampionView1, 2));
        // All three ranked games sit in the champion view, so the list below it is empty.
        assertEquals(0, bt.bt_ListView.getAdapter().getCount());

        // Switching kind reloads the data, so the fragment is fetched again and awaited through
        // shown.
        screen.findViewById(R.id.tv_kind_zk).performClick();
        Toph5Fragment zk = shown();
        assertEquals(View.VISIBLE, zk.zk_ListView.getVisibility());
        assertEquals(View.GONE, zk.bt_ListView.getVisibility());
        // This kind has only two games, so the champion view gets two children rather than three,
        // and the list again stays empty.
        assertEquals(2, zk.zkChampionView.getChildCount());
        assertEquals("卡牌三国", champion(zk.zkChampionView, 0));
        assertEquals("王城争霸", champion(zk.zkChampionView, 1));
        assertEquals(0, zk.zk_ListView.getAdapter().getCount());
    }

    @Test
    public void otherListsKeepEveryGameInTheListAndOpenItsDetail() {
        Toph5Fragment h5 = open(false, 2);
        assertEquals("游戏中心", ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
        // Outside the ranking at position 2, the champion view is hidden and the single game stays
        // in the plain list.
        assertEquals(View.GONE, h5.h5ChampionView.getVisibility());
        assertEquals(View.VISIBLE, h5.h5_ListView.getVisibility());
        assertEquals(1, h5.h5_ListView.getAdapter().getCount());
        assertEquals("消消小镇", row(h5.h5_ListView, 0));

        Toph5Fragment bt = open(false, 0);
        assertEquals(3, bt.bt_ListView.getAdapter().getCount());
        // The same three games that filled the ranking's champion view now all stay in the list,
        // and the champion view is hidden.
        assertEquals(View.GONE, bt.btChampionView1.getVisibility());
        // getView with a null convertView builds a fresh row from the adapter; clicking that row
        // is what starts the detail.
        bt.bt_ListView.getAdapter().getView(0, null, bt.bt_ListView).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(GameDetailActivityNew.class.getName(), detail.getComponent().getClassName());
        // The detail gets the first row's game id under the gameId extra.
        assertEquals(((GameInfo.GameListBean) bt.bt_ListView.getAdapter().getItem(0)).getGame_id(), detail.getStringExtra("gameId"));
    }
}
