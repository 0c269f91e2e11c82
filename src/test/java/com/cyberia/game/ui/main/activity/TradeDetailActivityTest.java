/*
 * Checks TradeDetailActivity for trades served by StubServer to member 1001. It covers a listing's
 * text fields and picture gallery, the list of the same game's other trades, the controls each
 * trade status shows, and the buy flow. Each activity is built from trade_id and game_name extras
 * and is used only after its trade field is filled, because the detail loads asynchronously.
 * Status changes are made by clicking ensureBtn and then waiting on trade.getTrade_status, after
 * which the visible controls are checked against that status.
 */
package com.cyberia.game.ui.main.activity;

import static com.cyberia.game.StubServer.await;
import static com.cyberia.game.ui.main.activity.TradeTestSupport.click;
import static com.cyberia.game.ui.main.activity.TradeTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.cyberia.game.bean.TradeInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A trade's facts, pictures, the game's other trades, what each state shows, buying. */
@RunWith(RobolectricTestRunner.class)
public class TradeDetailActivityTest {

    @Before
    public void setUp() {
        login(RuntimeEnvironment.getApplication(), "1001");
    }

    /**
     * Blocks until trade is non-null, so assertions read the loaded listing rather than the bare
     * layout.
     */
    private static TradeDetailActivity open(String tradeId) {
        TradeDetailActivity detail = Robolectric.buildActivity(TradeDetailActivity.class,
                new Intent().putExtra("trade_id", tradeId).putExtra("game_name", "游戏")).setup().get();
        await(() -> detail.trade != null);
        return detail;
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void factsPicturesAndTheGamesOtherTrades() {
        TradeDetailActivity detail = open("T02");
        assertEquals("VIP8 法师", detail.tradeTitleText.getText().toString());
        assertEquals("¥120", detail.tradePriceText.getText().toString());
        assertEquals("xh04", detail.tradeXhText.getText().toString());
        assertEquals("双线2服", detail.tradeQfText.getText().toString());
        assertEquals(2, detail.picParent.getAdapter().getCount());
        // Clicking picture 1 opens PhotosShowActivity at position 1, so the clicked index is
        // passed through.
        detail.picParent.performItemClick(null, 1, 1);
        android.content.Intent gallery = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotosShowActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, gallery.getIntExtra("position", -1));
        // For T02 the buy button, the checked icon and cvRedempton show, while the password and
        // failure panels stay hidden.
        assertTrue(shown(detail.ensureBtn) && shown(detail.tradeCheckedIcon) && shown(detail.cvRedempton));
        assertEquals("立即购买", detail.ensureBtn.getText().toString());
        assertFalse(shown(detail.pwdParent) || shown(detail.tradeFailParent));

        // The other trades load separately from the main detail, so the section is checked only
        // once moreAdapter has rows; every row must be the same game and never the trade being
        // viewed.
        await(() -> detail.moreAdapter.getCount() > 0);
        assertTrue(shown(detail.rl_gengduo));
        for (int i = 0; i < detail.moreAdapter.getCount(); i++) {
            TradeInfo.AccountListBean other = (TradeInfo.AccountListBean) detail.moreAdapter.getItem(i);
            assertEquals("星河传说", other.getGame_name());
            assertFalse("T02".equals(other.getTrade_id()));
        }
    }

    @Test
    public void eachStateShowsItsAction() {
        // the seller takes a listing off, then puts it back for review
        TradeDetailActivity own = open("T13");
        // For T13 the button offers delisting and cvRedempton is hidden.
        assertEquals("下架", own.ensureBtn.getText().toString());
        assertFalse(shown(own.cvRedempton));
        // Each click changes the status on the server: status 4 switches the label to relisting,
        // and relisting sets status 1, which hides the button and shows the under-review
        // placeholder.
        click(own.ensureBtn);
        await(() -> "4".equals(own.trade.getTrade_status()));
        assertEquals("重新上架", own.ensureBtn.getText().toString());
        click(own.ensureBtn);
        await(() -> "1".equals(own.trade.getTrade_status()));
        assertEquals("审核中", own.tvPlaceholder.getText().toString());
        assertFalse(shown(own.ensureBtn));

        // A rejected trade shows its rejection reason in tradeFailParent, offers relisting and
        // hides the checked icon.
        TradeDetailActivity rejected = open("T10");
        assertTrue(shown(rejected.tradeFailParent));
        assertEquals("截图与角色信息不一致，请重新上传", rejected.tradeFailText.getText().toString());
        assertEquals("重新上架", rejected.ensureBtn.getText().toString());
        assertFalse(shown(rejected.tradeCheckedIcon));

        // For T09 the password panel shows pw0909 and no action button is offered.
        TradeDetailActivity bought = open("T09");
        assertTrue(shown(bought.pwdParent));
        assertEquals("pw0909", bought.tradePwdText.getText().toString());
        assertFalse(shown(bought.ensureBtn));
    }

    @Test
    public void buyingShowsTheSecondPassword() {
        TradeDetailActivity detail = open("T17");
        assertFalse(shown(detail.pwdParent));
        // Buying first asks for confirmation in an AlertDialog; its positive button completes the
        // purchase, and status 3 then reveals pw1717 and hides the button.
        click(detail.ensureBtn);
        await(() -> ShadowDialog.getLatestDialog() != null);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> "3".equals(detail.trade.getTrade_status()));
        assertTrue(shown(detail.pwdParent));
        assertEquals("pw1717", detail.tradePwdText.getText().toString());
        assertFalse(shown(detail.ensureBtn));
    }
}
