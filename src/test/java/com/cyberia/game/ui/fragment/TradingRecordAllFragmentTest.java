/*
 * Logs member 1001 in, opens TradingRecordActivity and drives the TradingRecordAllFragment in
 * trade_record_content through its paging and its tabs. Progress is read from the adapter's row
 * count and from the more flag on tradeInfos.getPaginated(): the 全部 list comes in pages of 10, 10
 * and 1, so the flag drops from 1 to 0 on the third page. The steps run in order within one test
 * and share the same fragment and adapter. Each tab switch is detected by a change in tradeInfos
 * or in the row contents, because the adapter object itself stays the same.
 */
package com.cyberia.game.ui.fragment;

import static com.cyberia.game.Gestures.pullUp;
import static com.cyberia.game.StubServer.await;
import static com.cyberia.game.ui.main.activity.TradeTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioGroup;

import org.robolectric.RuntimeEnvironment;

import com.cyberia.game.Gestures;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.main.activity.TradingRecordActivity;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** The member's trade records by tab, paging, opening one. */
@RunWith(RobolectricTestRunner.class)
public class TradingRecordAllFragmentTest {

    /**
     * Collects the distinct trade_status_name values of all rows, so the checks below ignore row
     * order and repeated states.
     */
    private static Set<String> states(TradingRecordAllFragment page) {
        Set<String> states = new HashSet<>();
        for (int i = 0; i < page.allTradeAdapter.getCount(); i++) {
            // Every adapter item is cast to AccountListBean, the row type used for all tabs.
            states.add(((TradeInfo.AccountListBean) page.allTradeAdapter.getItem(i)).getTrade_status_name());
        }
        return states;
    }

    @Test
    public void recordsByTabPageOnAndOpenOne() {
        login(RuntimeEnvironment.getApplication(), "1001");
        TradingRecordActivity host = Robolectric.buildActivity(TradingRecordActivity.class).setup().get();
        TradingRecordAllFragment page = (TradingRecordAllFragment) host.getSupportFragmentManager().findFragmentById(R.id.trade_record_content);
        // The first page brings 10 rows, and more = 1 says another page exists.
        await(() -> page.allTradeAdapter.getCount() == 10);
        assertEquals(1, page.tradeInfos.getPaginated().getMore());

        pullUp(page.refreshLayout);
        await(() -> page.allTradeAdapter.getCount() == 20);
        pullUp(page.refreshLayout);
        // The third page adds only 1 row (20 + 1 = 21), and the flag then turns to 0.
        await(() -> page.allTradeAdapter.getCount() == 21);
        assertEquals(0, page.tradeInfos.getPaginated().getMore());
        pullUp(page.refreshLayout);
        // With more at 0, a further pull-up must not request page 4, so pagination.page stays at
        // 3.
        assertEquals("the last page asks for no further page", 3, page.pagination.page);

        // my listings: every state of the member's own trades
        RadioGroup tabs = host.findViewById(R.id.trade_record_tabs);
        // Checking the tab reloads the list; the wait is on a state that only this tab shows,
        // because the old rows stay in the adapter until the new answer lands.
        tabs.check(R.id.trade_tab_sold);
        await(() -> states(page).contains("审核中"));
        assertTrue(states(page).containsAll(java.util.Arrays.asList("出售中", "已下架", "审核未通过")));
        TradeInfo.AccountListBean first = (TradeInfo.AccountListBean) page.allTradeAdapter.getItem(0);
        // Item clicks go through the list with a null view, at position 0 and id 0.
        page.fullListView.performItemClick(null, 0, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TradeDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail gets the trade_id of the row that was clicked under the trade_id extra.
        assertEquals(first.getTrade_id(), next.getStringExtra("trade_id"));

        // back on 全部, which had reached its end: it pages on again
        TradeInfo sold = page.tradeInfos;
        tabs.check(R.id.trade_tab_all);
        await(() -> page.tradeInfos != sold);
        // Returning to the tab starts again at page 1, 10 rows.
        assertEquals(10, page.allTradeAdapter.getCount());
        pullUp(page.refreshLayout);
        // A pull-up loads page 2, so the "no more" state reached earlier was not carried over to
        // this tab.
        await(() -> page.allTradeAdapter.getCount() == 20);

        // bought: the tab starts again at page 1, so only the bought trades show
        tabs.check(R.id.trade_tab_bought);
        // The wait needs both a non-empty list and every row in the sold-out state, since rows
        // from 全部 would fail the singleton check.
        await(() -> page.allTradeAdapter.getCount() > 0 && states(page).equals(java.util.Collections.singleton("已出售")));
        assertTrue(page.allTradeAdapter.getCount() >= 3);
        // a pull-up at the end of this one page ends at once, and a pull down then reloads it
        TradeInfo shown = page.tradeInfos;
        pullUp(page.refreshLayout);
        // Right after the pull-up the layout is back to RefreshState.None, so no load was started.
        assertEquals(RefreshState.None, page.refreshLayout.getState());
        Gestures.pullDown(page.refreshLayout);
        // The pull-down replaces tradeInfos even though this tab had reached its end.
        await(() -> page.tradeInfos != shown);
    }
}
