/*
 * Checks DealActivity, which lists the trades member 1001 has collected, under Robolectric against
 * the server StubServer brings up. The test pages the list, lets one load-more fail while logged
 * out and opens a row. It then toggles a favourite in a TradeDetailActivity while the DealActivity
 * is still alive, so the list must reload to follow it. Login, clicks and waits go through
 * TradeTestSupport and StubServer.await.
 */
package com.cyberia.game.ui.main.activity;

import static com.cyberia.game.Gestures.pullUp;
import static com.cyberia.game.StubServer.await;
import static com.cyberia.game.ui.main.activity.TradeTestSupport.click;
import static com.cyberia.game.ui.main.activity.TradeTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.cyberia.game.R;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Collected trades, paging, opening one; the detail's favourite toggle reloads them. */
@RunWith(RobolectricTestRunner.class)
public class DealActivityTest {

    /**
     * Scans the adapter in order and casts each item; true as soon as a row has the given trade
     * id.
     */
    private static boolean has(DealActivity deal, String tradeId) {
        for (int i = 0; i < deal.tradeAdapter.getCount(); i++) {
            if (((TradeInfo.AccountListBean) deal.tradeAdapter.getItem(i)).getTrade_id().equals(tradeId)) return true;
        }
        return false;
    }

    @Test
    public void favouritesPageOnOpenOneAndFollowTheToggle() {
        login(RuntimeEnvironment.getApplication(), "1001");
        DealActivity deal = Robolectric.buildActivity(DealActivity.class).setup().get();
        // The first page holds 10 rows, and the more flag of 1 tells the list that another page
        // exists.
        await(() -> deal.tradeAdapter.getCount() == 10);
        assertEquals(1, deal.tradeInfos.getPaginated().getMore());
        // a load-more that fails (logged out meanwhile) keeps the rows, and the next one asks for page 2 again
        DataUtil.clearData(deal);
        pullUp(deal.refreshLayout);
        // Waits until the load-more has either kept page 1 or hidden the list; the assertions then
        // require the list to still show and the page counter to be unchanged.
        await(() -> deal.pagination.page == 1 || deal.fullListView.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, deal.fullListView.getVisibility());
        assertEquals(1, deal.pagination.page);
        // Logged in again, the next pull asks for page 2 again and adds its rows to the first 10.
        login(RuntimeEnvironment.getApplication(), "1001");
        pullUp(deal.refreshLayout);
        await(() -> deal.tradeAdapter.getCount() > 10);

        TradeInfo.AccountListBean first = (TradeInfo.AccountListBean) deal.tradeAdapter.getItem(0);
        // Passing a null view at position 0 is enough for the item-click listener to open that
        // row's detail with its trade id.
        deal.fullListView.performItemClick(null, 0, 0);
        Intent next = shadowOf(deal).getNextStartedActivity();
        assertEquals(first.getTrade_id(), next.getStringExtra("trade_id"));

        // toggling T02's favourite in its detail reloads the list with or without it (other tests may have
        // toggled it before, so start from the state the server gives)
        TradeDetailActivity detail = Robolectric.buildActivity(TradeDetailActivity.class,
                new Intent().putExtra("trade_id", "T02")).setup().get();
        // Waits until the detail has loaded the trade before reading its collected flag.
        await(() -> detail.trade != null);
        boolean was = detail.collected;
        click(detail.huangou_btn);
        // Both the detail's flag and the list's contents must flip, which shows the toggle reached
        // the still-open DealActivity.
        await(() -> detail.collected == !was && has(deal, "T02") == !was);
        click(detail.huangou_btn);
        await(() -> detail.collected == was && has(deal, "T02") == was);
        // After the second toggle the button label again matches the starting state.
        assertEquals(detail.getString(was ? R.string.trade_collected : R.string.trade_collect), detail.huangou_btn.getText().toString());
    }
}
