/*
 * Checks under Robolectric that OfficialSelectionActivity's trade market pages through the
 * server's trades, and that its kind filter, search word and sort narrow and order the list.
 * Logging in goes through TradeTestSupport.login, and selections through click and pickFromDialog.
 * Each step waits with StubServer.await for the adapter or the empty view. The rows helper copies
 * the adapter's items so their fields can be checked.
 */
package com.cyberia.game.ui.main.activity;

import static com.cyberia.game.Gestures.pullUp;
import static com.cyberia.game.StubServer.await;
import static com.cyberia.game.ui.main.activity.TradeTestSupport.click;
import static com.cyberia.game.ui.main.activity.TradeTestSupport.login;
import static com.cyberia.game.ui.main.activity.TradeTestSupport.pickFromDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.cyberia.game.bean.TradeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The market pages on; its kind filter, search and sort narrow and order the list. */
@RunWith(RobolectricTestRunner.class)
public class OfficialSelectionActivityTest {

    /**
     * Copies the adapter's items into a new list.
     */
    private static List<TradeInfo.AccountListBean> rows(OfficialSelectionActivity market) {
        List<TradeInfo.AccountListBean> rows = new ArrayList<>();
        for (int i = 0; i < market.tradeAdapter.getCount(); i++) rows.add((TradeInfo.AccountListBean) market.tradeAdapter.getItem(i));
        return rows;
    }

    @Test
    public void pagesFiltersSearchesAndSorts() {
        login(RuntimeEnvironment.getApplication(), "1001");
        OfficialSelectionActivity market = Robolectric.buildActivity(OfficialSelectionActivity.class).setup().get();
        // Pages hold 10, 10 and then 1 trade, so the counts go 10, 20, 21. A further pull leaves
        // the page counter at 3.
        await(() -> market.tradeAdapter.getCount() == 10);
        pullUp(market.refreshLayout);
        await(() -> market.tradeAdapter.getCount() == 20);
        pullUp(market.refreshLayout);
        await(() -> market.tradeAdapter.getCount() == 21);
        pullUp(market.refreshLayout);
        assertEquals("the last page asks for no further page", 3, market.pagination.page);
        int all = market.tradeAdapter.getCount();

        // Kind 2 in the dialog leaves only trades of the two games checked below.
        click(market.gameTypeParent);
        pickFromDialog(2);
        await(() -> market.tradeAdapter.getCount() > 0 && market.tradeAdapter.getCount() < all);
        for (TradeInfo.AccountListBean row : rows(market)) {
            assertTrue(row.getGame_name(), row.getGame_name().equals("卡牌三国") || row.getGame_name().equals("王城争霸"));
        }

        // a word no trade of that kind has: the empty view
        market.et_sou.setText("星河");
        click(market.ll_diansou);
        await(() -> market.noDataView.getVisibility() == View.VISIBLE);
        assertEquals("星河", market.et_sou1.getText().toString());

        // price up, then every kind: the search word stays
        click(market.nearParent);
        pickFromDialog(1);
        assertEquals("价格最低", market.nearHintText1.getText().toString());
        click(market.game_type_parent1);
        pickFromDialog(0);
        await(() -> market.tradeAdapter.getCount() > 1);
        List<TradeInfo.AccountListBean> found = rows(market);
        // Every row must hold the word in its title or game name, and prices, read as whole
        // numbers, must never fall from one row to the next.
        for (int i = 0; i < found.size(); i++) {
            assertTrue(found.get(i).getTitle().contains("星河") || found.get(i).getGame_name().contains("星河"));
            if (i > 0) assertTrue(Integer.parseInt(found.get(i - 1).getPrice()) <= Integer.parseInt(found.get(i).getPrice()));
        }

        // Tapping the first row opens the detail of the cheapest matching trade.
        market.tradeListView.performItemClick(null, 0, 0);
        assertEquals(found.get(0).getTrade_id(), shadowOf(market).getNextStartedActivity().getStringExtra("trade_id"));
    }
}
