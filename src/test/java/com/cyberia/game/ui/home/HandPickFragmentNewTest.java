/*
 * Drives MainActivity under Robolectric and checks its HandPickFragmentNew home page against the
 * answers of the server that StubServer.start brings up before every test. launch builds the
 * activity, takes the fragment from R.id.home_content and waits through settle until the feed list
 * has an adapter, so a test must call launch before it touches page. Some tests build
 * HomeListBeanNew objects with feed and pass them straight to getHomeGameListNewSuccess, which
 * reaches branches the server's answer does not. Taps are checked through the intents Robolectric
 * records; reading one with getNextStartedActivity or nextScreen also removes it from the queue.
 */
package com.cyberia.game.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.Gestures;
import com.cyberia.game.Members;
import com.cyberia.game.R;
import com.cyberia.game.StubServer;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.home.bean.HomeListBeanNew;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BringStockCenterActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.SessionUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The home feed filled from the stand-in server, its taps, pull to refresh, and the branches it rests on. */
@RunWith(RobolectricTestRunner.class)
public class HandPickFragmentNewTest {
    /**
     * Both fields are set by launch, and each later call to launch replaces them with a new
     * activity and its fragment.
     */
    private MainActivity activity;
    private HandPickFragmentNew page;

    @Before
    public void setUp() {
        // Runs before every test, so each launch talks to a running server; the ad tag is put back
        // to true each time because the assertions expect the floating ad to show unless it has
        // been closed.
        StubServer.start();
        SessionUtils.putAdvTag(true);
    }

    private void launch() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        page = (HandPickFragmentNew) activity.getSupportFragmentManager().findFragmentById(R.id.home_content);
        // An adapter on the feed list is the sign that the first server answer has been drawn; the
        // tests read the page only after that.
        settle(() -> page.recyclerview.getAdapter() != null);
    }

    /**
     * Polls for at most 300 rounds, each moving the paused main looper 100 ms of virtual time and
     * sleeping 50 ms of real time so that background network threads can answer. If the condition
     * never holds, it gives up quietly after about 15 s of real time and the caller's own
     * assertions fail instead.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // These 500 ms are always run, even when the condition holds at once, so callbacks posted
        // just after the condition flipped have run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Views inside a RecyclerView exist only after a layout pass. Without this measure and layout
     * at 1080 by 1920, findViewHolderForAdapterPosition returns null and item throws.
     */
    private void layout() {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Removes and returns the class name of the next started activity, or null when nothing was
     * started.
     */
    private String nextScreen() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Works only for positions that are laid out and on screen; any other position gives a null
     * holder and a NullPointerException.
     */
    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Banner and list are always empty arrays. capsules and entrances are comma-joined JSON
     * objects, and an empty string gives an empty array; ad must be a JSON object or the word
     * null.
     */
    private HomeListBeanNew feed(String capsules, String ad, String entrances) {
        return new Gson().fromJson("{\"entrance\":[" + entrances + "],\"banner\":[],\"list\":[],\"capsule\":["
                + capsules + "],\"ad\":" + ad + "}", HomeListBeanNew.class);
    }

    @Test
    public void feedShowsTheServersDataAndItsTapsOpenTheirScreens() throws Exception {
        launch();
        layout();
        // Eight entrances and three rotation pages come from the server's feed.
        assertEquals(8, page.mPager.getAdapter().getItemCount());
        assertEquals(3, page.rotation_home.getData().size());
        // logged out: the empty "recently played" section is left out
        assertEquals(3, page.recyclerview.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.banner_main_zbtj.getVisibility());
        assertEquals(View.VISIBLE, page.adv_layout.getVisibility());
        LinearLayout options = activity.findViewById(R.id.home_top_options);
        assertEquals(5, options.getChildCount());
        // the first word is this feed and the fifth has no list; BT, 折扣 and H5 open the game lists at their kind
        options.getChildAt(0).performClick();
        options.getChildAt(4).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Kind 0, 1 and 2 are the children at 1, 2 and 3; each opens HomeRankActivity with isRank
        // false and the kind as position.
        for (int kind = 0; kind < 3; kind++) {
            options.getChildAt(kind + 1).performClick();
            Intent lists = shadowOf(activity).getNextStartedActivity();
            assertEquals(HomeRankActivity.class.getName(), lists.getComponent().getClassName());
            assertFalse(lists.getBooleanExtra("isRank", true));
            assertEquals(kind, lists.getIntExtra("position", -1));
        }

        assertEquals("领券中心", ((TextView) item(page.mPager, 1).findViewById(R.id.tv_entrance)).getText().toString());
        item(page.mPager, 1).performClick();
        assertEquals(BringStockCenterActivity.class.getName(), nextScreen());
        item(page.mPager, 3).performClick(); // 积分商城 needs a login
        assertEquals(LoginActivity.class.getName(), nextScreen());
        SPUtils.setSharedStringData(activity, "sp_key_login_info", "{\"user_id\":\"1001\"}");
        item(page.mPager, 6).performClick(); // 福利活动, an h5 page
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("福利活动", web.getStringExtra("title"));
        SPUtils.setSharedStringData(activity, "sp_key_login_info", "");

        ((LinearLayout) item(page.recyclerview, 0).findViewById(R.id.ll_section_rows)).getChildAt(0).performClick();
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivityNew.class.getName(), game.getComponent().getClassName());
        assertEquals("101", game.getStringExtra("gameId"));

        // The rotation view's first child holds the RecyclerView of pages as its own first child;
        // the pages can only be tapped through that view tree.
        RecyclerView pages = (RecyclerView) ((ViewGroup) page.rotation_home.getChildAt(0)).getChildAt(0);
        item(pages, 0).performClick();
        game = shadowOf(activity).getNextStartedActivity();
        assertEquals("101", game.getStringExtra("gameId"));

        // pull the feed down and let go, twice: each pull asks the server again
        for (int pull = 0; pull < 2; pull++) {
            // Each pull puts a new adapter on the list, so comparing identity with the old one
            // shows that the server answered again.
            Object before = page.recyclerview.getAdapter();
            Gestures.pullDown(page.refreshLayout);
            settle(() -> page.recyclerview.getAdapter() != before);
            assertNotSame(before, page.recyclerview.getAdapter());
        }
    }

    @Test
    public void capsulesFloatingAdAndTradeEntranceFollowTheFeedAndTheChannel() throws Exception {
        launch();
        String capsule = "{\"type\":\"special\",\"param\":\"p1\",\"img\":\"c.png\"}";
        String ad = "{\"type\":\"special\",\"param\":\"p1\",\"img_url\":\"ad.png\"}";
        String trade = "{\"name\":\"账号交易\",\"type\":\"accountTransaction\"},{\"name\":\"新游首发\",\"type\":\"newGame\"}";

        // One capsule shows the single image iv_bga_one and hides the banner; two entrances give
        // two items in the entrance pager.
        page.getHomeGameListNewSuccess(feed(capsule, ad, trade));
        assertEquals(View.VISIBLE, page.iv_bga_one.getVisibility());
        assertEquals(View.GONE, page.banner_main_zbtj.getVisibility());
        assertEquals(View.VISIBLE, page.adv_layout.getVisibility());
        assertEquals(2, page.mPager.getAdapter().getItemCount());

        // Two capsules switch to the banner and hide the single image; an ad of null hides
        // adv_layout.
        page.getHomeGameListNewSuccess(feed(capsule + "," + capsule, "null", trade));
        assertEquals(View.GONE, page.iv_bga_one.getVisibility());
        assertEquals(View.VISIBLE, page.banner_main_zbtj.getVisibility());
        assertEquals(View.GONE, page.adv_layout.getVisibility());

        // With abilityNavigation set to 2, rl_zbtj and the ad are both hidden even though the feed
        // carries an ad.
        SPUtils.setSharedIntData(activity, "abilityNavigation", 2);
        page.getHomeGameListNewSuccess(feed("", ad, trade));
        assertEquals(View.GONE, page.rl_zbtj.getVisibility());
        assertEquals(View.GONE, page.adv_layout.getVisibility());

        SPUtils.setSharedIntData(activity, "abilityNavigation", 1);
        page.adv_close.performClick(); // closing the ad keeps it away
        page.getHomeGameListNewSuccess(feed("", ad, trade));
        assertEquals(View.GONE, page.adv_layout.getVisibility());

        // an app-market channel (written into the apk's zip comment) hides account trading
        File apk = File.createTempFile("channel", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.setComment("huawei");
        }
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk.getPath();
        page.getHomeGameListNewSuccess(feed(capsule, ad, trade));
        assertEquals(1, page.mPager.getAdapter().getItemCount());
    }

    @Test
    public void newcomerWelfareCountsDownOneSecondPerSecond() throws Exception {
        // The login comes through a separate plain Activity, so it is in place before launch
        // builds MainActivity.
        Members.logIn(Robolectric.buildActivity(Activity.class).setup().get()); // a new member, a week of welfare
        launch();
        // Waits until the countdown has started.
        settle(() -> page.secondsLeft > 0);
        page.onResume(); // the page shown again: its member info comes 2 s later
        // Waits six seconds of real time while settle keeps moving the looper, which covers the
        // member info that arrives 2 s after onResume.
        long until = System.currentTimeMillis() + 6000;
        settle(() -> System.currentTimeMillis() > until);
        int seen = page.secondsLeft;
        // Moves the looper in 100 ms steps, for at most 2 s, until the counter changes, so the
        // check below starts right after a tick.
        for (int i = 0; i < 20 && page.secondsLeft == seen; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // up to a tick
        }
        int left = page.secondsLeft;
        // Starting right after a tick, 3500 ms covers the ticks at 1000, 2000 and 3000 ms and
        // stops before the one at 4000: for example 100 becomes 97. A second countdown started by
        // onResume would take off more than 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(left - 3, page.secondsLeft);
    }

    /**
     * Returns the message of the first AlertDialog ShadowDialog has recorded as shown, or null
     * when there is none. The record lasts until ShadowDialog.reset.
     */
    private static String noticeShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void banNoticeShowsAndTheNoticeWaitsWhileAnActivityRuns() throws Exception {
        // A stored activity entry with empty images, together with member 1003 being logged in, is
        // the state in which the server's answer leads to the ban notice.
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "sp_key_is_get_activity2", "{\"thumb\":\"\",\"img\":\"\"}");
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "sp_key_login_info", "{\"user_id\":\"1003\"}");
        launch();
        settle(() -> noticeShown() != null);
        assertTrue(noticeShown(), noticeShown().startsWith("您的账号因违规交易已被限制登录"));

        // Clears the dialogs recorded so far, so the check below sees only dialogs from the second
        // launch.
        ShadowDialog.reset();
        SPUtils.setSharedStringData(activity, "sp_key_login_info", "");
        launch();
        // Logged out, and with the stored activity entry still present, no notice is shown.
        assertEquals(null, noticeShown());
    }
}
