/*
 * Tests AdWebViewActivity's WebView screen through Robolectric's ShadowWebView. It covers the URL
 * and headers the screen loads, and how its WebViewClient routes box9917 links, pay_server pages,
 * outside pages and payment schemes. It also covers the login round trip, the JsToJava bridge
 * registered as maiyou, and the back key. setUp logs a member in before each test and builds page
 * from the pay_server string. URL handling is driven by calling shouldOverrideUrlLoading directly,
 * then reading the next started activity, its request code, or the shadow's last loaded URL and
 * headers.
 */
package com.cyberia.game.ui.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cyberia.common.security.Md5Security;
import com.cyberia.game.Members;
import com.cyberia.game.R;
import com.cyberia.game.api.H5UrlConstants;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The web screen loads its page, follows its URL rules and answers its JavaScript bridge. */
@RunWith(RobolectricTestRunner.class)
public class AdWebViewActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Integer events received through onEvent while this test object is registered, kept in
     * arrival order.
     */
    private final List<Object> events = new ArrayList<>();
    private String page;

    @Before
    public void setUp() {
        Members.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get());
        page = app.getString(R.string.pay_server) + "home/welfare";
    }

    /**
     * EventBus delivers posted Integer codes here by the onEvent method name and parameter type,
     * but only while a test has registered this object.
     */
    public void onEvent(Integer code) {
        events.add(code);
    }

    private AdWebViewActivity open(String url) {
        return Robolectric.buildActivity(AdWebViewActivity.class, new Intent(app, AdWebViewActivity.class)
                .putExtra("url", url).putExtra("title", "福利")).setup().get();
    }

    /**
     * ShadowWebView records what was loaded, which headers went with it, and which clients and
     * JavaScript interfaces were set.
     */
    private static ShadowWebView web(AdWebViewActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.webview));
    }

    /**
     * Pops the next for-result launch, asserts its request code and returns the target class name.
     */
    private static String started(AdWebViewActivity a, int requestCode) {
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        return next.intent.getComponent().getClassName();
    }

    @Test
    public void loadsTheGivenPageForTheMemberFromTheServer() {
        // Only create is run, so the first load can be checked before resume replaces the last
        // loaded URL.
        ActivityController<AdWebViewActivity> c = Robolectric.buildActivity(AdWebViewActivity.class,
                new Intent(app, AdWebViewActivity.class).putExtra("url", page).putExtra("title", "福利")).create();
        ShadowWebView web = web(c.get());
        String loaded = web.getLastLoadedUrl();
        String name = DataUtil.getMemberInfo(app).getMember_name();
        // The page URL gets username and token appended as query parameters, and the same token is
        // also sent as a header.
        assertTrue(loaded, loaded.startsWith(page + "?username=" + name + "&token=" + DataUtil.getToken(app)));
        assertEquals(DataUtil.getToken(app), web.getLastAdditionalHttpHeaders().get("token"));
        assertEquals("福利", ((TextView) c.get().findViewById(R.id.title_name)).getText().toString());
        // Fetching the loaded URL through Members.get must yield text containing the member name,
        // so the appended username reaches the server.
        assertTrue(Members.get(loaded).contains(name));
        c.resume();
        // On resume the screen calls window.onenter() in the page through a javascript: URL.
        assertEquals("javascript:window.onenter()", web.getLastLoadedUrl());

        // getActivity stores the activity-page URL in DataUtil; a url extra of nulls2 then makes a
        // new screen load that stored URL, again with the username appended.
        DataRequestUtil.getInstance(c.get()).getActivity();
        Members.await(() -> !DataUtil.getActivity2Url(app).isEmpty());
        String welfare = web(Robolectric.buildActivity(AdWebViewActivity.class,
                new Intent(app, AdWebViewActivity.class).putExtra("url", "nulls2")).create().get()).getLastLoadedUrl();
        assertTrue(welfare, welfare.startsWith(DataUtil.getActivity2Url(app) + "?username=" + name));
        assertTrue(Members.get(welfare).contains(name));
    }

    @Test
    public void urlRulesOpenTheirScreens() {
        AdWebViewActivity a = open(page);
        WebView view = a.findViewById(R.id.webview);
        WebViewClient client = web(a).getWebViewClient();
        // The box9917 login link starts LoginActivity for a result with isShowBindPhone set to 0.
        client.shouldOverrideUrlLoading(view, "box9917:///login");
        ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals("0", login.intent.getStringExtra("isShowBindPhone"));
        client.shouldOverrideUrlLoading(view, "box9917://screen-welfare");
        // The welfare, phone and real-name links open their screens with request code 550; the
        // credit link opens PointsMallActivity with 1001.
        assertEquals(WelfareActivity.class.getName(), started(a, 550));
        client.shouldOverrideUrlLoading(view, "https://h5.example/user/phone");
        assertEquals(AccountSafeActivity.class.getName(), started(a, 550));
        client.shouldOverrideUrlLoading(view, "https://h5.example/user/realname");
        assertEquals(IdentityCardActivity.class.getName(), started(a, 550));
        client.shouldOverrideUrlLoading(view, "https://h5.example/credit");
        assertEquals(PointsMallActivity.class.getName(), started(a, 1001));
        // A game link opens GameDetailActivityNew directly, passing gid as maiyou_gameid.
        client.shouldOverrideUrlLoading(view, "box9917:///game?gid=5101&download=1");
        Intent game = shadowOf(a).getNextStartedActivity();
        assertEquals(GameDetailActivityNew.class.getName(), game.getComponent().getClassName());
        assertEquals("5101", game.getStringExtra("maiyou_gameid"));
        String next = app.getString(R.string.pay_server) + "home/next";
        // A pay_server URL is loaded in place with the token header, and cloud_fqa gets the same
        // header.
        client.shouldOverrideUrlLoading(view, next);
        assertEquals(next, web(a).getLastLoadedUrl());
        assertEquals(DataUtil.getToken(app), web(a).getLastAdditionalHttpHeaders().get("token"));
        client.shouldOverrideUrlLoading(view, H5UrlConstants.cloud_fqa);
        assertEquals(DataUtil.getToken(app), web(a).getLastAdditionalHttpHeaders().get("token"));
        // an outside page opens without the app's headers
        client.shouldOverrideUrlLoading(view, "https://h5.example/next");
        assertEquals("https://h5.example/next", web(a).getLastLoadedUrl());
        assertNull(web(a).getLastAdditionalHttpHeaders());
        // A weixin link finishes the screen and toasts yyqxazwx.
        client.shouldOverrideUrlLoading(view, "weixin://dl/business");
        assertTrue(a.isFinishing());
        assertEquals(app.getString(R.string.yyqxazwx), ShadowToast.getTextOfLatestToast());

        // A fresh screen is used because the previous one has finished; an alipays link is started
        // as a browsable VIEW Intent and this screen finishes too.
        AdWebViewActivity pay = open(page);
        web(pay).getWebViewClient().shouldOverrideUrlLoading(pay.findViewById(R.id.webview), "alipays://platformapi/startapp?a=1");
        Intent alipay = shadowOf(pay).getNextStartedActivity();
        assertTrue(alipay.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("alipays", alipay.getData().getScheme());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void loggedOutRulesAskForLoginOrBinding() {
        // With stored data cleared, the credit link asks for login with request code 1002, and the
        // phone link opens BindPhoneActivity instead of AccountSafeActivity.
        DataUtil.clearData(app);
        AdWebViewActivity a = open(page);
        WebView view = a.findViewById(R.id.webview);
        web(a).getWebViewClient().shouldOverrideUrlLoading(view, "https://h5.example/credit");
        assertEquals(LoginActivity.class.getName(), started(a, 1002));
        web(a).getWebViewClient().shouldOverrideUrlLoading(view, "https://h5.example/user/phone");
        assertEquals(BindPhoneActivity.class.getName(), started(a, 550));
    }

    @Test
    public void loginRoundTripReopensThePage() {
        AdWebViewActivity a = open(page);
        // With back=1, a result code of 1003 from login restarts the screen with the same url and
        // title and finishes this one.
        web(a).getWebViewClient().shouldOverrideUrlLoading(a.findViewById(R.id.webview), "box9917:///login?back=1");
        Intent login = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(login, 1003, null);
        Intent again = shadowOf(a).getNextStartedActivity();
        assertEquals(page, again.getStringExtra("url"));
        assertEquals("福利", again.getStringExtra("title"));
        assertTrue(a.isFinishing());

        AdWebViewActivity b = open(page);
        // Without back, a result code of 0 reloads the current page once and keeps the screen
        // open.
        web(b).getWebViewClient().shouldOverrideUrlLoading(b.findViewById(R.id.webview), "box9917:///login");
        shadowOf(b).receiveResult(shadowOf(b).getNextStartedActivityForResult().intent, 0, null);
        assertEquals(1, web(b).getReloadInvocations());
        assertFalse(b.isFinishing());
    }

    @Test
    public void jsBridgeAnswersAndPostsTabEvents() {
        AdWebViewActivity a = open(page);
        AdWebViewActivity.JsToJava js = (AdWebViewActivity.JsToJava) web(a).getJavascriptInterface("maiyou");
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The expected token is the MD5 of the first argument, today's date as yyyyMMdd and a
        // fixed salt string, so the value changes from day to day.
        assertEquals(Md5Security.getMD5("n1" + day + "YOUR_CLIENT_TOKEN_SALT"), js.getClientToken("n1", "x"));
        assertEquals("Android--" + Build.BRAND + "--" + Build.MODEL, js.getUserAgent());
        // Registration is undone in finally, so a failing call cannot leave this test object
        // subscribed for later tests.
        EventBus.getDefault().register(this);
        try {
            js.skipNativeView("menuCenter", "");
            js.skipNativeView("ui", "trade");
            js.skipNativeView("ui", "discount");
            js.skipNativeView("ui", "h5");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // menuCenter, trade, discount and h5 post codes 4 to 7 in call order, and the screen has
        // finished by then.
        assertEquals(java.util.Arrays.asList(4, 5, 6, 7), events);
        assertTrue(a.isFinishing());
        // skipAPPView with a class name starts that class, while rechargePtb and the share view
        // instead open the home/recharge and home/share pages as url extras.
        js.skipAPPView(QQActivity.class.getName());
        assertEquals(QQActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        js.skipAPPView("rechargePtb");
        assertEquals(app.getString(R.string.pay_server) + "home/recharge", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        js.skipNativeView("share", "");
        assertEquals(app.getString(R.string.pay_server) + "home/share", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        // an outside page the app's page went on to opens no app screen by its class name
        web(a).getWebViewClient().onPageStarted(a.findViewById(R.id.webview), "https://h5.example/next", null);
        js.skipAPPView(QQActivity.class.getName());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void titleButtonAndAlipayFromThePage() {
        AdWebViewActivity a = open(page);
        AdWebViewActivity.JsToJava js = (AdWebViewActivity.JsToJava) web(a).getJavascriptInterface("maiyou");
        // operatingButton updates the title asynchronously, so its visibility is awaited;
        // myReceived shows the button with its label, and a click loads the received page under
        // home/welfare648 and hides the button again.
        js.operatingButton("myReceived");
        Members.await(() -> a.findViewById(R.id.title_right).getVisibility() == View.VISIBLE);
        TextView right = a.findViewById(R.id.title_right);
        assertEquals("我的领取", right.getText().toString());
        right.performClick();
        assertTrue(web(a).getLastLoadedUrl().startsWith(app.getString(R.string.pay_server) + "home/welfare648/received?username="));
        assertEquals(View.GONE, right.getVisibility());

        // With nothing able to handle alipays, the call only toasts yyqxazali; after a matching
        // activity and filter are registered, the screen finishes and the last toast is yyzfsb.
        js.alipayapp("out_trade_no=1");
        assertEquals(app.getString(R.string.yyqxazali), ShadowToast.getTextOfLatestToast());
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("alipays");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The registered component only has to match the alipays VIEW filter with the default
        // category.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.alipay.Pay");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(alipay, filter);
        js.alipayapp("out_trade_no=1");
        Members.await(a::isFinishing);
        assertEquals(app.getString(R.string.yyzfsb), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyGoesBackInThePageThenCloses() {
        AdWebViewActivity a = open(page);
        // While the page can go back, the back key goes back in the WebView, returns true and
        // keeps the screen; once it cannot, the back key finishes the screen.
        web(a).setCanGoBack(true);
        assertTrue(a.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web(a).getGoBackInvocations());
        assertFalse(a.isFinishing());
        web(a).setCanGoBack(false);
        a.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }
}
