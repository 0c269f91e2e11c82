package com.cyberia.game.ui.game;

import static com.cyberia.game.StubServer.await;
import static com.cyberia.game.ui.game.DetailScreens.bar;
import static com.cyberia.game.ui.game.DetailScreens.logIn;
import static com.cyberia.game.ui.game.DetailScreens.open;
import static com.cyberia.game.ui.game.DetailScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cyberia.game.R;
import com.cyberia.game.api.H5UrlConstants;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.GMPayWebActivity;
import com.cyberia.game.ui.manager.activity.GameCommentActivity;
import com.cyberia.game.ui.manager.activity.GameGiftBagListActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.xdownload.DownloadManager;
import com.cyberia.game.util.xdownload.DownloadState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The game detail loaded from the stand-in server, its pages and its actions. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityNewTest {

    /**
     * Waits until the view exists, then reads it through the decor view, which also covers views
     * inside the pager's fragments.
     */
    private static String page(GameDetailActivityNew a, int id) {
        await(() -> a.findViewById(id) != null);
        return text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void showsTheOpenedGameAndSwitchesPages() {
        logIn(true);
        // Type 0 loads by gameId.
        GameDetailActivityNew a = open("101", "0", true);
        assertTrue(page(a, R.id.fanli_content).startsWith("星河传说"));
        assertEquals("下载", text(bar(a), R.id.down_text));
        assertEquals("512M", text(bar(a), R.id.tv_size));
        assertEquals(View.VISIBLE, bar(a).findViewById(R.id.down_btn).getVisibility());
        a.gameServiceBtn.performClick(); // the screen's own customer-service button
        assertEquals(HomeKFActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.rb_comment_layout.performClick();
        // The comment tab is pager page 1 and the activity tab is page 2; only the selected tab's
        // marker image is visible.
        assertEquals(1, a.vp_fragment.getCurrentItem());
        assertEquals(View.VISIBLE, a.rb_comment_img.getVisibility());
        assertEquals(View.INVISIBLE, a.rb_detail_img.getVisibility());
        a.rb_active_layout.performClick();
        assertEquals(2, a.vp_fragment.getCurrentItem());

        GameDetailActivityNew other = open("103", "0", true);
        assertTrue(page(other, R.id.fanli_content).startsWith("卡牌三国"));
        // is_support_android: cloud play next to download instead of the plain button
        assertEquals(View.VISIBLE, bar(other).findViewById(R.id.cl_donwload).getVisibility());
        // The plain download button is hidden in favour of the cloud layout.
        assertEquals(View.GONE, bar(other).findViewById(R.id.down_btn).getVisibility());
    }

    @Test
    public void aDetailClosedDuringItsDownloadIsLetGo() {
        logIn(true);
        // Built with a controller instead of DetailScreens.open so the screen can be paused,
        // stopped and destroyed mid-download; only gameId and type are set.
        ActivityController<GameDetailActivityNew> screen = Robolectric.buildActivity(GameDetailActivityNew.class,
                new Intent(RuntimeEnvironment.getApplication(), GameDetailActivityNew.class).putExtra("gameId", "101").putExtra("type", "0")).setup();
        // A single child in download_fl means the bar is there.
        await(() -> screen.get().download_fl.getChildCount() == 1);
        View bar = bar(screen.get());
        bar.findViewById(R.id.down_btn).performClick();
        screen.pause().stop().destroy(); // the download goes on, the closed screen's bar no longer follows it
        // The download manager keeps running after the screen is gone; the wait is for its record
        // of 101 to reach FINISHED.
        await(() -> DownloadManager.getInstance().getDownloadInfo("101") != null
                && DownloadManager.getInstance().getDownloadInfo("101").getState() == DownloadState.FINISHED);
        // The detached bar still shows the first label it got, because it stopped being updated
        // when the screen was destroyed.
        String label = text(bar, R.id.down_text);
        // The finished record is removed before the assert, so a later test opening 101 does not
        // start from a finished download even if this check fails.
        DownloadManager.getInstance().mSavedDownloadInfo.remove("101");
        assertEquals("正在获取地址...", label);
    }

    @Test
    public void writesAReviewThatTheCommentPageThenLists() {
        logIn(true);
        GameDetailActivityNew a = open("102", "0", true);
        // add_comment_img on the bar opens GameCommentActivity; that screen is then built from the
        // captured intent so it gets the same extras.
        bar(a).findViewById(R.id.add_comment_img).performClick();
        Intent write = shadowOf(a).getNextStartedActivity();
        assertEquals(GameCommentActivity.class.getName(), write.getComponent().getClassName());
        GameCommentActivity comment = Robolectric.buildActivity(GameCommentActivity.class, write).setup().get();
        // The nanoTime suffix makes the text unique, so the check below finds this review and not
        // one left by an earlier run.
        String words = "测评" + System.nanoTime();
        ((EditText) comment.findViewById(R.id.comment_content)).setText(words);
        comment.findViewById(R.id.comment_submit).performClick();
        // The comment screen finishing after submit is taken as the server having accepted the
        // review.
        await(comment::isFinishing);

        GameDetailActivityNew again = open("102", "0", true);
        again.rb_comment_layout.performClick();
        // The fragment at index 1 is the comment page; the wait lasts until its list contains the
        // new words.
        await(() -> lines(again.getSupportFragmentManager().getFragments().get(1).getView()).contains(words));
    }

    /**
     * Joins the text of each child of page_list with newlines. It returns an empty string while
     * the page or its list is not built yet, so the await keeps polling.
     */
    private static String lines(View page) {
        ViewGroup list = page == null ? null : page.findViewById(R.id.page_list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; list != null && i < list.getChildCount(); i++) out.append(((TextView) list.getChildAt(i)).getText()).append('\n');
        return out.toString();
    }

    @Test
    public void couponAsksForLoginReloadsAfterItAndIsClaimedOnce() {
        logIn(false);
        GameDetailActivityNew a = open("103", "0", true);
        // Logged out, the coupon for 103 reads 领取.
        assertEquals("领取", page(a, R.id.get_djq_648));
        a.findViewById(R.id.get_djq_648).performClick();
        ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Login opens for a result with request code 300, which the screen uses to reload after
        // login.
        assertEquals(300, login.requestCode);

        // The member is logged in before the result is delivered, so the reload runs as 1001.
        logIn(true);
        shadowOf(a).receiveResult(login.intent, Activity.RESULT_OK, null);
        await(() -> a.download_fl.getChildCount() == 2); // loaded again, as member 1001
        TextView coupon = a.findViewById(R.id.get_djq_648);
        coupon.performClick(); // claims it, or shows the code kept from an earlier claim
        // The claim is complete only when both the label reads 去使用 and the dialog with the
        // coupon's text is up.
        await(() -> "去使用".equals(coupon.getText().toString()) && ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("满50减10"));
        // A fresh screen also shows 去使用, so the claim is kept on the server.
        assertEquals("去使用", page(open("103", "0", true), R.id.get_djq_648));
    }

    @Test
    public void headerAndToolRowsOpenTheirScreens() {
        logIn(true);
        GameDetailActivityNew a = open("101", "0", true);
        assertEquals("角色扮演>", page(a, R.id.tag_one));
        a.findViewById(R.id.tag_one).performClick();
        Intent tag = shadowOf(a).getNextStartedActivity();
        assertEquals(AdWebViewActivity.class.getName(), tag.getComponent().getClassName());
        // The tag link is game_tag_url formatted with "1", "1" and the tag name.
        assertEquals(String.format(H5UrlConstants.game_tag_url, "1", "1", "角色扮演"), tag.getStringExtra("url"));
        a.findViewById(R.id.gift_layout).performClick();
        assertEquals(GameGiftBagListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.jiaoyi_layout).performClick();
        // The trade row does not open a screen; it switches the pager to page 4.
        assertEquals(4, a.vp_fragment.getCurrentItem());

        a.rb_gj_layout.performClick();
        // The cloud tool row appears only after the tool page is built, so it is found by waiting.
        View use = find(a, R.id.go_use);
        assertEquals(View.VISIBLE, use.getVisibility());
        use.performClick();
        assertEquals(CloudDeviceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The button is not rebuilt after logging out, so the login check happens at click time
        // and now leads to LoginActivity.
        logIn(false);
        use.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private static View find(GameDetailActivityNew a, int id) {
        await(() -> a.findViewById(id) != null);
        return a.findViewById(id);
    }

    @Test
    public void typesElevenAndTwelveLoadByMaiyouIdAndAMissingGameKeepsTheLoadingScreen() {
        logIn(true);
        // With type 11, id 5103 is loaded by maiyou id and shows the same game as 103.
        assertTrue(page(open("5103", "11", true), R.id.fanli_content).startsWith("卡牌三国"));
        // With type 0 the same id finds no game, so the screen is opened without waiting for
        // loading to end.
        GameDetailActivityNew missing = open("5103", "0", false);
        await(() -> true);
        try {
            // Between the two awaits, the 500 ms pause gives any late answer time to arrive, so
            // the checks below show the screen really stayed on loading.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        await(() -> true);
        assertEquals(View.VISIBLE, missing.loadingLayout.getVisibility());
        // No bar was added because no game loaded.
        assertEquals(0, missing.download_fl.getChildCount());
    }

    @Test
    public void buyAnAccountOnlyForSpeciesFourWithTheChosenAlt() {
        logIn(true);
        // A plain game hides the account-purchase entry; 5107 opened with type 11 shows it.
        assertEquals(View.GONE, open("101", "0", true).ll_gm.getVisibility());
        GameDetailActivityNew a = open("5107", "11", true);
        assertEquals(View.VISIBLE, a.ll_gm.getVisibility());
        a.ll_gm.performClick();
        // Clicking it lists the member's alts in a dialog, which appears after a server call.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("xh107b", pick.getListView().getAdapter().getItem(1));
        // Picking item 1 opens GMPayWebActivity with that alt's name, the cp game id and the
        // maiyou game id.
        pick.getListView().performItemClick(null, 1, 1);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(GMPayWebActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("xh107b", pay.getStringExtra("Xh_username"));
        assertEquals("cp107", pay.getStringExtra("cp_game_id"));
        assertEquals("5107", pay.getStringExtra("maiyou_gameid"));
    }

    @Test
    public void collectAndReserveAskForLoginThenChangeOnServerAndScreen() {
        logIn(false);
        // A guest on game 104 (type 1) is sent to login by both collect and reserve.
        GameDetailActivityNew guest = open("104", "1", true);
        // game_service_btn in the bar toggles collect; the collected state is shown by down_img
        // being selected.
        bar(guest).findViewById(R.id.game_service_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        bar(guest).findViewById(R.id.ll_yy).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        logIn(true);
        GameDetailActivityNew a = open("104", "1", true);
        View star = bar(a).findViewById(R.id.down_img);
        // The starting state is read rather than assumed, because the server keeps it between
        // runs. The test toggles it twice, so it ends as it began.
        boolean collected = star.isSelected();
        bar(a).findViewById(R.id.game_service_btn).performClick();
        await(() -> star.isSelected() != collected);
        // A fresh screen shows the toggled state, so the change was stored on the server.
        assertEquals(!collected, bar(open("104", "1", true)).findViewById(R.id.down_img).isSelected());
        bar(a).findViewById(R.id.game_service_btn).performClick();
        await(() -> star.isSelected() == collected);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) a.getSystemService(Context.ALARM_SERVICE));
        View time = bar(a).findViewById(R.id.tv_yytime);
        // Two rounds: one reserves and one cancels, in whichever order the starting state
        // requires. A hidden tv_yytime marks the game as reserved.
        for (int i = 0; i < 2; i++) {
            boolean reserved = time.getVisibility() == View.GONE;
            bar(a).findViewById(R.id.ll_yy).performClick();
            await(() -> (time.getVisibility() == View.GONE) != reserved);
            assertEquals(reserved ? "开启首发提醒" : "取消提醒", text(bar(a), R.id.tv_yy));
            // Reserving schedules exactly one alarm and the label offers to cancel; cancelling
            // clears it and offers the reminder again. A fresh screen's is_reserved agrees each
            // time.
            assertEquals(reserved ? 0 : 1, alarms.getScheduledAlarms().size());
            assertEquals(!reserved, "1".equals(open("104", "1", true).gameDetailInfo.getGame_info().getIs_reserved()));
        }
        // the reminder: 30 minutes before the opening (2030-06-01 10:00)
        if (!alarms.getScheduledAlarms().isEmpty()) {
            // starting_time is in seconds, so it is multiplied by 1000, and 1800000 ms is
            // subtracted. This branch runs only if an alarm is left after the two rounds.
            assertEquals(Long.parseLong(a.gameDetailInfo.getGame_info().getStarting_time()) * 1000 - 1800000,
                    alarms.getScheduledAlarms().get(0).getTriggerAtMs());
        }
        // A game that cannot be reserved does not show ll_yy.
        assertNotEquals(View.VISIBLE, open("101", "0", true).findViewById(R.id.ll_yy).getVisibility());
        // The guest screen stays open through all of this; sending the guest to login did not
        // close it.
        assertFalse(guest.isFinishing());
    }
}
