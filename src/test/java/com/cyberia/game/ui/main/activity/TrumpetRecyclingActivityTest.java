/*
 * Follows one recyclable alt from TrumpetRecyclingActivity's paged list, through
 * SelectRecycleActivity's confirmed recycle, into RecyclingRecordsActivity, and then checks paging
 * and the reload on return. The first page holds 20 rows. The recycled alt's id must drop out of
 * the refreshed list and appear in the records, and pulling up must append a second page. Every
 * step waits on adapter counts, because each list loads from StubServer asynchronously.
 */
package com.cyberia.game.ui.main.activity;

import static com.cyberia.game.Gestures.pullUp;
import static com.cyberia.game.StubServer.await;
import static com.cyberia.game.ui.main.activity.TradeTestSupport.click;
import static com.cyberia.game.ui.main.activity.TradeTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.cyberia.game.R;
import com.cyberia.game.bean.RecyclableAltGamesInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Recyclable alts page on; one recycled leaves the list and shows in the records. */
@RunWith(RobolectricTestRunner.class)
public class TrumpetRecyclingActivityTest {

    /**
     * Scans every adapter row for the alt id; items are cast to ListBean, so this only suits
     * adapters holding that type.
     */
    private static boolean lists(android.widget.Adapter adapter, String altId) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((RecyclableAltGamesInfo.ListBean) adapter.getItem(i)).getId().equals(altId)) return true;
        }
        return false;
    }

    @Test
    public void recycleOneAndFindItInTheRecords() {
        login(RuntimeEnvironment.getApplication(), "1001");
        ActivityController<TrumpetRecyclingActivity> screen = Robolectric.buildActivity(TrumpetRecyclingActivity.class).setup();
        TrumpetRecyclingActivity list = screen.get();
        await(() -> list.trumpetXhAdapter.getCount() == 20);
        RecyclableAltGamesInfo.ListBean alt = (RecyclableAltGamesInfo.ListBean) list.trumpetXhAdapter.getItem(0);

        // Clicking the first row opens SelectRecycleActivity, and its Intent is replayed to build
        // that screen.
        list.tradeListView.performItemClick(null, 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        SelectRecycleActivity select = Robolectric.buildActivity(SelectRecycleActivity.class, next).setup().get();
        click(select.findViewById(R.id.recycle_btn));
        // Recycling needs the positive button of the confirmation dialog, after which the screen
        // finishes and toasts the success text.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        await(select::isFinishing);
        assertEquals("该小号已成功回收", ShadowToast.getTextOfLatestToast());
        // Requiring a non-zero count keeps an empty, still-reloading list from passing as the alt
        // having left.
        await(() -> list.trumpetXhAdapter.getCount() > 0 && !lists(list.trumpetXhAdapter, alt.getId()));

        click(list.tv_flsqjl);
        RecyclingRecordsActivity records = Robolectric.buildActivity(RecyclingRecordsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        await(() -> lists(records.adapter, alt.getId()));

        // Pulling up loads page two, so the count must rise past 20.
        pullUp(list.refreshLayout);
        await(() -> list.trumpetXhAdapter.getCount() > 20);
        // back from another screen: the list starts again at page 1 instead of appending page 2 once more
        int paged = list.trumpetXhAdapter.getCount();
        // Waiting first for the count to change avoids reading the old paged count before the
        // reload lands; it must then be exactly 20.
        screen.pause().stop().restart().resume();
        await(() -> list.trumpetXhAdapter.getCount() != paged);
        assertEquals(20, list.trumpetXhAdapter.getCount());
    }
}
