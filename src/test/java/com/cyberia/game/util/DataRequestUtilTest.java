/*
 * Calls DataRequestUtil methods against the StubServer, with a LoginActivity as the host context.
 * Each callback's argument is collected in got, and await waits until enough answers or an
 * expected toast arrive. Logins go through the real login screen: a new random phone asks for a
 * code, the code is read back from the server's __code endpoint, and the login button finishes the
 * screen, so each test gets a member the server has not seen. Server rules checked include
 * refusing a second sign-in and a second reward, refusing to cancel a missing reservation, and
 * logging out an unknown member to the login screen.
 */
package com.cyberia.game.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.StubServer;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.user.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** DataRequestUtil's calls, one per purpose, through the real code against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DataRequestUtilTest {
    /**
     * Base URL of the StubServer on loopback, used by the direct HTTP calls that read server
     * state.
     */
    private static final String SERVER = "http://127.0.0.1:" + StubServer.PORT + "/";
    private Activity host;
    /**
     * Arguments passed to the callbacks, in arrival order; awaitCalls counts them.
     */
    private final List<Object> got = new ArrayList<>();

    @Before
    public void setUp() {
        StubServer.start();
        host = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Idles the main looper every 20 ms until the condition holds, and fails after 60 seconds with
     * the latest toast in the message.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no answer; last toast: " + ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void awaitCalls(int count) throws InterruptedException {
        await(() -> got.size() >= count);
    }

    /** Waits until a request's answer shows the given toast. */
    private void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String newPhone() {
        // "139" plus eight zero-padded random digits; for example, nextInt returning 42 gives
        // 13900000042.
        return "139" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    /** The SMS inbox of the stand-in server. */
    private static String sentCode(String phone) throws Exception {
        // Returns as plain text the code the server last issued for the phone, so a code must have
        // been requested first.
        return new OkHttpClient().newCall(new Request.Builder().url(SERVER + "__code?mobile=" + phone).build())
                .execute().body().string();
    }

    /** Logs a new phone in through the login screen. */
    private LoginActivity logIn(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.btn_get_code).performClick();
        // Waiting for the login_code_sent toast makes sure the code exists before it is read.
        awaitToast(login.getString(R.string.login_code_sent));
        ((EditText) login.findViewById(R.id.et_code)).setText(sentCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        // The login is complete once the screen is finishing.
        await(login::isFinishing);
        return login;
    }

    @Test
    public void loginScreenLogsInAndMemberInfoFollows() throws Exception {
        String phone = newPhone();
        LoginActivity login = logIn(phone);
        // 1003 is the result code the login screen sets after it succeeds; the stored member then
        // carries the phone, and its username is also in sp_user_name.
        assertEquals(1003, shadowOf(login).getResultCode());
        assertTrue(DataUtil.isLogin(host));
        assertEquals(phone, DataUtil.getMemberInfo(host).getMobile());
        assertEquals(DataUtil.getUsername(host), SPUtils.getSharedStringData(host, "sp_user_name"));

        DataRequestUtil.getInstance(host).getMemberInfo(got::add);
        awaitCalls(1);
        // getMemberInfo calls back with a MemberInfo whose member name equals the stored username.
        assertEquals(DataUtil.getUsername(host), ((MemberInfo) got.get(0)).getMember_name());
    }

    @Test
    public void theLoginStandsWhenTheMemberInfoAfterItFails() throws Exception {
        String phone = newPhone();
        DataRequestUtil.getInstance(host).getVerifyCode(phone, "08", got::add);
        awaitCalls(1);
        DataRequestUtil.getInstance(host).checkLoginCode(phone, sentCode(phone), got::add);
        // the login's answer comes back and waits on the main thread; the network drops before the member info is asked
        Thread.sleep(1500);
        // Clearing the active network makes the follow-up member-info request end with the no_net
        // toast, yet the login recorded before it stays.
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        awaitCalls(2);
        assertTrue(DataUtil.isLogin(host));
        assertEquals(host.getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongLoginCodeIsRejected() throws Exception {
        String phone = newPhone();
        DataRequestUtil.getInstance(host).getVerifyCode(phone, "08", got::add);
        awaitCalls(1);
        // Picks a code that cannot match: 000000, or 111111 when 000000 was the code sent.
        String wrong = sentCode(phone).equals("000000") ? "111111" : "000000";
        DataRequestUtil.getInstance(host).checkLoginCode(phone, wrong, got::add);
        awaitToast("验证码错误");
        // Only the code request's callback ran; the refused login reports itself through the toast
        // alone.
        assertEquals(1, got.size());
        assertFalse(DataUtil.isLogin(host));
    }

    @Test
    public void reserveThenCancelAGame() throws Exception {
        logIn(newPhone());
        DataRequestUtil.getInstance(host).getreserveGame("5104", "1", () -> got.add("reserved"));
        awaitCalls(1);
        DataRequestUtil.getInstance(host).getcancelReserveGame("5104", "1", () -> got.add("cancelled"));
        awaitCalls(2);
        // A second cancel of the same game is refused with a toast and never reaches its callback,
        // so got ends with two entries.
        DataRequestUtil.getInstance(host).getcancelReserveGame("5104", "1", () -> got.add("cancelled"));
        awaitToast("您还未预约该游戏");
        assertEquals("[reserved, cancelled]", got.toString());
    }

    @Test
    public void aCommentAddedIsListed() throws Exception {
        logIn(newPhone());
        // The random digits make the content unique, so finding it in the page proves it is this
        // run's comment.
        String content = "好玩 " + newPhone();
        DataRequestUtil.getInstance(host).addComment(content, "t103", null, () -> got.add("added"));
        awaitCalls(1);
        DataRequestUtil.getInstance(host).getCommentList("t103", new Pagination(1, 10), got::add);
        awaitCalls(2);
        assertTrue(got.get(1) instanceof CommentInfo);
        // CommentInfo is read by the comment screen; the page itself must hold the new comment
        String page = new OkHttpClient().newCall(new Request.Builder().url(SERVER + "getNewCommentList")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"topic_id\":\"t103\"}")).build())
                .execute().body().string();
        assertTrue(page.contains(content));
    }

    @Test
    public void aPageOfTrades() throws Exception {
        // With Pagination(1, 1) the answer holds exactly one trade, which carries an id, together
        // with paging data.
        DataRequestUtil.getInstance(host).getTradeListByGameId("101", new Pagination(1, 1), got::add);
        awaitCalls(1);
        TradeInfo trades = (TradeInfo) got.get(0);
        assertEquals(1, trades.getAccount_list().size());
        assertNotNull(trades.getAccount_list().get(0).getTrade_id());
        assertNotNull(trades.getPaginated());
    }

    @Test
    public void signInOnceADayAndTakeItsBalanceOnce() throws Exception {
        logIn(newPhone());
        DataRequestUtil.getInstance(host).getSign(got::add);
        awaitCalls(1);
        assertNotNull(got.get(0));
        // A second sign-in does not call back; it ends with the 今日已签到 toast.
        DataRequestUtil.getInstance(host).getSign(got::add);
        awaitToast("今日已签到");

        // The first takeBalance("sign") calls back with "1" and the success toast. The second one
        // still calls back, with the already-taken text instead of a value.
        DataRequestUtil.getInstance(host).takeBalance("sign", got::add);
        awaitCalls(2);
        assertEquals("1", got.get(1));
        assertEquals("成功领取", ShadowToast.getTextOfLatestToast());
        DataRequestUtil.getInstance(host).takeBalance("sign", got::add);
        awaitCalls(3);
        assertEquals("奖励已领取", got.get(2));
    }

    @Test
    public void anUnknownMemberIsLoggedOutAndSentToLogin() throws Exception {
        // Stores login info for user_id 990001, unknown to the server, with token x. The
        // member-info request then calls back with null, clears the login and starts LoginActivity
        // from the host.
        SPUtils.setSharedStringData(host, "sp_key_login_info", "{\"user_id\":\"990001\",\"token\":\"x\"}");
        DataRequestUtil.getInstance(host).getMemberInfo(got::add);
        awaitCalls(1);
        assertNull(got.get(0));
        assertFalse(DataUtil.isLogin(host));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void attributionCheckTakesItsErrorPathWhenTheServiceIsOutOfReach() throws Exception {
        // With this flag set, isCallBack contacts the attribution service; when it is out of
        // reach, onError runs and the flag is reset to false.
        SPUtils.setSharedBooleanData(host, "is_request_is_callback", true);
        UlinkUtils.CallBackInterface told = new UlinkUtils.CallBackInterface() {
            @Override
            public void onSuccess() {
                got.add("bound");
            }

            @Override
            public void onError() {
                got.add("error");
            }
        };
        UlinkUtils.isCallBack(told);
        awaitCalls(1);
        assertEquals("[error]", got.toString());
        assertFalse(SPUtils.getSharedBooleanData(host, "is_request_is_callback"));
        // the bind request is told its failure once
        UlinkUtils.shangchuanUlink1(told);
        awaitCalls(2);
        assertEquals("[error, error]", got.toString());
    }
}
