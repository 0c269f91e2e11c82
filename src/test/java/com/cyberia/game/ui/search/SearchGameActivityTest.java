/*
 * Runs SearchGameActivity against the StubServer and reads the activity's package-visible fields
 * (adapters, views, hint layout) directly. The tests check keyword search with paging by pull-up,
 * the no-result recommendation and the request-a-game dialog, and search history stored in
 * SharedPreferences under one key. They also cover the rotating hint, the searchType modes and the
 * rank button's EventBus post. Answers are delivered through the main looper, so every wait goes
 * through settle, which idles the looper between sleeps. Most tests open the screen as the home
 * search box does; a few build it straight from an intent with a searchType extra.
 */
package com.cyberia.game.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.Gestures;
import com.cyberia.game.R;
import com.cyberia.game.StubServer;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.SearchGameInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

/** The search screen against the stand-in server: keyword, no result, history, hint, rank, ask for a game. */
@RunWith(RobolectricTestRunner.class)
public class SearchGameActivityTest {
    /**
     * SharedPreferences key where the screen keeps its history as a comma-separated list, oldest
     * first, as the assertions on the raw value show.
     */
    private static final String HISTORY = "sp_key_search_game_contents";
    private Context app;

    @Before
    public void setUp() {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Polls up to 200 times, 100 ms apart (about 20 seconds), idling the main looper each time so
     * that queued answers run. It never fails on timeout; the assertions after it decide. The
     * final idle runs queued work even when the condition was true at once.
     */
    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The search screen as the home screen's search box opens it. */
    private SearchGameActivity open() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SearchGameActivity a = Robolectric.buildActivity(SearchGameActivity.class, intent).setup().get();
        // The screen loads its recommendation list on start; waiting for it keeps later answers
        // from mixing with that first load.
        settle(() -> a.searchRecommendGameAdapter.getCount() > 0);
        return a;
    }

    /**
     * Reads the history chips in display order from the flow layout.
     */
    private static List<String> chips(SearchGameActivity a) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.history_flowlayout.getChildCount(); i++) {
            out.add(((TextView) a.history_flowlayout.getChildAt(i)).getText().toString());
        }
        return out;
    }

    private static String name(SearchGameActivity a, int row) {
        // Rows of gameAdapterNew are GameInfo.GameListBean; the cast fails if the adapter holds
        // another kind.
        return ((GameInfo.GameListBean) a.gameAdapterNew.getItem(row)).getGame_name();
    }

    private static void search(SearchGameActivity a, String word) throws InterruptedException {
        // Setting the text alone starts the search. The wait needs the first row to contain the
        // keyword, so rows left from an earlier keyword do not end it.
        a.homeSearchEdit.setText(word);
        settle(() -> a.gameAdapterNew.getCount() > 0 && name(a, 0).contains(word));
    }

    /** A keyword with two pages, paged on by pulling the list up. */
    private static void searchTwoPages(SearchGameActivity a) throws InterruptedException {
        // For this keyword the server returns 10 rows and then 1, so one pull-up after the first
        // page brings the count to 11.
        search(a, "传奇");
        assertEquals(10, a.gameAdapterNew.getCount());
        Gestures.pullUp(a.refreshLayout);
        settle(() -> a.gameAdapterNew.getCount() == 11);
        assertEquals(11, a.gameAdapterNew.getCount());
    }

    @Test
    public void keywordListsMatchingGamesAndOpensOneIntoHistory() throws Exception {
        SPUtils.setSharedStringData(app, HISTORY, "");
        SearchGameActivity a = open();
        assertEquals(10, a.searchRecommendGameAdapter.getCount());
        searchTwoPages(a);
        // a new keyword pages on after the last one reached its end
        Gestures.pullUp(a.refreshLayout);
        a.homeSearchEdit.setText("传");
        settle(() -> a.gameAdapterNew.getCount() == 10);
        // 12 is page 1's 10 rows plus the 2 rows of this keyword's page 2.
        Gestures.pullUp(a.refreshLayout);
        settle(() -> a.gameAdapterNew.getCount() == 12);
        assertEquals(12, a.gameAdapterNew.getCount());
        // a new keyword starts at page 1: only its own rows
        search(a, "三国");
        assertEquals(1, a.gameAdapterNew.getCount());
        assertEquals("卡牌三国", name(a, 0));
        // With results showing, the recommendation block is hidden.
        assertEquals(View.GONE, a.recommendParent.getVisibility());

        // Opening the result starts the detail with gameId 103 and stores the game's name in
        // history.
        a.gameFullListView.performItemClick(null, 0, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GameDetailActivityNew.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("gameId"));
        // open() builds a new MainActivity and search screen, so these chips come from stored
        // history, not from this screen's state.
        assertEquals("[卡牌三国]", chips(open()).toString());
    }

    @Test
    public void noResultShowsRecommendationAndAsksForTheGame() throws Exception {
        SearchGameActivity a = open();
        searchTwoPages(a);
        // opening a result asks for the keyword again from page 1, so no row shows twice
        a.gameFullListView.performItemClick(null, 0, 0);
        // Waits for the count to leave 11, then expects page 1's 10 rows only.
        settle(() -> a.gameAdapterNew.getCount() != 11);
        assertEquals(10, a.gameAdapterNew.getCount());
        a.homeSearchEdit.setText("无此游戏");
        // A keyword with no match gives the five-item recommendation list an adapter, quotes the
        // keyword in the explanation, and hides both loading and recommendParent.
        settle(() -> a.recomment_five.getAdapter() != null);
        assertEquals(5, a.recomment_five.getAdapter().getCount());
        assertEquals("“无此游戏”搜索无结果,推荐\n试玩下方推荐游戏", a.secrch_reslut_expalin.getText().toString());
        assertEquals(View.GONE, a.loading.getVisibility());
        assertEquals(View.GONE, a.recommendParent.getVisibility());

        // repley_game2 opens an AlertDialog whose positive button submits the name typed into
        // repley_game_name; the success toast arrives only after the server answers.
        a.repley_game2.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ask.findViewById(R.id.repley_game_name)).setText("新游戏");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(() -> "提交成功，请随时关注游戏更新情况".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交成功，请随时关注游戏更新情况", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyNewestFirstRepeatMovesLastClearHides() throws Exception {
        SPUtils.setSharedStringData(app, HISTORY, "星河传说,卡牌三国,消消小镇");
        SearchGameActivity a = open();
        // Stored history is shown reversed, newest first.
        assertEquals("[消消小镇, 卡牌三国, 星河传说]", chips(a).toString());
        search(a, "星河");
        // Opening 星河传说, stored first (oldest), moves it to the end instead of adding it twice.
        a.gameFullListView.performItemClick(null, 0, 0);
        assertEquals("卡牌三国,消消小镇,星河传说", SPUtils.getSharedStringData(app, HISTORY));

        // basketParent clears the history: the chips hide now, and a new screen hides historyHint
        // too.
        a.basketParent.performClick();
        assertEquals(View.GONE, a.history_flowlayout.getVisibility());
        assertEquals(View.GONE, open().historyHint.getVisibility());
    }

    @Test
    public void openFromResultKeepsTwelveNewest() throws Exception {
        // Builds "g1,g2,…,g12": twelve entries, oldest first.
        StringBuilder twelve = new StringBuilder("g1");
        for (int i = 2; i <= 12; i++) twelve.append(",g").append(i);
        SPUtils.setSharedStringData(app, HISTORY, twelve.toString());
        SearchGameActivity a = open();
        search(a, "星河");
        View row = a.gameAdapterNew.getView(0, null, a.gameFullListView);
        // The game_open button on a row made through getView opens the detail with fromActivty set
        // to "Search".
        row.findViewById(R.id.game_open).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("Search", detail.getStringExtra("fromActivty"));
        Robolectric.buildActivity(GameDetailActivityNew.class, detail).setup();
        String kept = SPUtils.getSharedStringData(app, HISTORY);
        // After the detail screen is set up from that intent, thirteen names would be stored, so
        // the oldest, g1, is dropped, leaving g2 to g12 and 星河传说.
        assertTrue(kept, kept.startsWith("g2,") && kept.endsWith(",g12,星河传说"));
    }

    @Test
    public void searchButtonUsesHintWhenEmptyAndDropsFastRepeats() throws Exception {
        SearchGameActivity a = open();
        // The screen picks its hint itself; the test only checks that it is one of these four
        // keywords.
        String hint = a.hintLayout.getHint();
        assertTrue(hint, "三国 江湖 消消 仙途".contains(hint));
        // A tap with an empty box searches the hint. A second tap right after it shows the
        // yysxstkl toast and starts nothing new.
        a.searchText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.searchText.performClick();
        assertEquals(app.getString(R.string.yysxstkl), ShadowToast.getTextOfLatestToast());
        // The rows come from the first tap, with the hint as keyword.
        settle(() -> a.gameAdapterNew.getCount() > 0);
        assertTrue(name(a, 0).contains(hint));
    }

    @Test
    public void serverSearchListsTheGamesOfItsKeyword() throws Exception {
        Intent intent = new Intent(app, SearchGameActivity.class).putExtra("searchType", 2);
        SearchGameActivity a = Robolectric.buildActivity(SearchGameActivity.class, intent).setup().get();
        a.homeSearchEdit.setText("三国");
        // With searchType 2 the screen is built straight from an intent, and the answer is read
        // from gameInfos as well as from the list.
        settle(() -> a.gameInfos != null && a.gameInfos.getGame_list().size() == 1);
        assertEquals(1, a.gameFullListView.getAdapter().getCount());
        assertEquals("卡牌三国", name(a, 0));
    }

    @Test
    public void hintStopsTurningOnceTheScreenIsGone() throws Exception {
        Intent intent = new Intent(app, SearchGameActivity.class).putExtra("searchType", 1);
        ActivityController<SearchGameActivity> screen = Robolectric.buildActivity(SearchGameActivity.class, intent).setup();
        SearchGameActivity a = screen.get();
        settle(() -> a.searchRecommendGameAdapter.getCount() > 0);
        String hint = a.hintLayout.getHint();
        // The screen is destroyed, then 3.5 seconds pass before the looper is idled. The hint must
        // be unchanged, so the timer that turns it must stop with the screen.
        screen.pause().stop().destroy();
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(hint, a.hintLayout.getHint());
    }

    @Test
    public void answersWithoutListsShowTheNoResultPageAndThePlaceholder() throws Exception {
        Intent intent = new Intent(app, SearchGameActivity.class).putExtra("searchType", 1);
        ActivityController<SearchGameActivity> screen = Robolectric.buildActivity(SearchGameActivity.class, intent).setup();
        SearchGameActivity a = screen.get();
        settle(() -> a.searchRecommendGameAdapter.getCount() > 0);
        // Calls the success callback directly with an empty GameInfo: no rows, and the five
        // recommendations appear as for a search with no result.
        a.getGameListSuccess(0, new GameInfo());
        settle(() -> a.recomment_five.getAdapter() != null);
        assertEquals(0, a.gameAdapterNew.getCount());
        assertEquals(5, a.recomment_five.getAdapter().getCount());
        // once the hint timer has stopped with the screen
        screen.pause().stop().destroy();
        // A recommendation answer without a list, arriving after destroy, leaves the placeholder
        // hint in place.
        a.getRecommendGameListSuccess(new SearchGameInfo());
        assertEquals("请输入关键字搜索", a.hintLayout.getHint());
    }

    @Test
    public void rankButtonPostsTheRankingEventAndCloses() throws Exception {
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        try {
            SearchGameActivity a = open();
            // game_rank posts the String event 跳转排行 and finishes the screen.
            a.game_rank.performClick();
            assertEquals("[跳转排行]", receiver.events.toString());
            assertTrue(a.isFinishing());
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
    }

    /**
     * Public and static so that EventBus can create no trouble calling onEvent; it collects every
     * String posted while registered.
     */
    public static class Receiver {
        final List<String> events = new ArrayList<>();

        public void onEvent(String event) {
            events.add(event);
        }
    }
}
