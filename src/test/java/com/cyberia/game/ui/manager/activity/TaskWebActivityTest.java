/*
 * Drives TaskWebActivity under Robolectric after a member has logged in, then reads what its
 * WebView loaded through the ShadowWebView kept in a field. The tests cover the first load with
 * its token header, the reload on event 1001, which URLs stay in the view and which leave it, how
 * page fragments toggle the back bar, what the back key does, and the "maiyou" JavaScript
 * interface. Bridge calls either start activities or post Integer events on the default EventBus.
 * setUp must run before each test, because every test reads the activity and shadow it sets.
 */
package com.cyberia.game.ui.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyberia.game.Members;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The task-centre page, its URL rules, fragments and JavaScript bridge. */
@RunWith(RobolectricTestRunner.class)
public class TaskWebActivityTest {
    /**
     * Application context that the expected URLs and the stored login data are read from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Integer codes caught by onEvent while this test object is registered on the EventBus; only
     * the bridge test fills it.
     */
    private final List<Object> events = new ArrayList<>();
    private TaskWebActivity a;
    private ShadowWebView web;

    @Before
    public void setUp() {
        // Logging in first matters: the expected task URL is built from the stored member name and
        // token, which exist only after this call.
        Members.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get());
        a = Robolectric.buildActivity(TaskWebActivity.class).setup().get();
        // The shadow records the last loaded URL, its extra headers and the registered JavaScript
        // interfaces, so loads can be checked without a network.
        web = shadowOf((WebView) a.findViewById(R.id.webview));
    }

    /**
     * EventBus finds this subscriber by its onEvent name; it only receives posts between the
     * register and unregister calls in the bridge test.
     */
    public void onEvent(Integer code) {
        events.add(code);
    }

    @Test
    public void loadsTheMembersTaskCentre() {
        // Expected address: pay_server, then home/task, with the member name and token as query
        // parameters.
        String url = app.getString(R.string.pay_server) + "home/task?username=" + DataUtil.getMemberInfo(app).getMember_name()
                + "&token=" + DataUtil.getToken(app);
        assertEquals(url, web.getLastLoadedUrl());
        assertEquals(DataUtil.getToken(app), web.getLastAdditionalHttpHeaders().get("token"));
        // Fetches the same URL through Members to check that the served page holds the reward text
        // and the dayWindows element.
        String page = Members.get(url);
        assertTrue(page, page.contains("绑定手机 +10 领取") && page.contains("id=\"dayWindows\""));
        // event 1001 loads the same page again
        EventBus.getDefault().post(1001);
        // The check only proves that the last loaded URL is still the task address after the post.
        assertEquals(url, web.getLastLoadedUrl());
    }

    @Test
    public void urlRulesAndPageFragments() {
        WebView view = a.findViewById(R.id.webview);
        // Calling the client's callbacks directly lets the test feed it URLs without loading real
        // pages.
        WebViewClient client = web.getWebViewClient();
        String own = app.getString(R.string.pay_server) + "home/welfare";
        // A URL under pay_server is loaded into the same view, again with the token header.
        client.shouldOverrideUrlLoading(view, own);
        assertEquals(own, web.getLastLoadedUrl());
        assertEquals(DataUtil.getToken(app), web.getLastAdditionalHttpHeaders().get("token"));
        // A URL outside pay_server is not loaded here; it leaves as the data of a started intent,
        // so the last loaded URL stays the pay_server one.
        client.shouldOverrideUrlLoading(view, "https://other.example/page");
        // an outside page opens in the browser, not in this page with the app's bridge
        assertEquals(own, web.getLastLoadedUrl());
        assertEquals("https://other.example/page", shadowOf(a).getNextStartedActivity().getDataString());
        // The fragment decides the back bar: mainWindows hides rl_back1 and signWindows shows it,
        // so calling them in this order checks both directions.
        client.onPageFinished(view, own + "#mainWindows");
        assertEquals(View.GONE, a.findViewById(R.id.rl_back1).getVisibility());
        client.onPageFinished(view, own + "#signWindows");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_back1).getVisibility());
        // With a fragment page shown, the back key is passed to the page as a javascript: URL that
        // calls maiyou.singleBack.
        a.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("javascript:maiyou.singleBack()", web.getLastLoadedUrl());
        // A URL with this custom scheme makes the activity finish.
        client.shouldOverrideUrlLoading(view, "weixin://wap/pay?prepay=1");
        assertTrue(a.isFinishing());
    }

    @Test
    public void jsBridgeOpensScreensAndPostsTabEvents() {
        // The bridge is the object registered under the name maiyou, the same name that the
        // back-key call uses.
        TaskWebActivity.JsToJava js = (TaskWebActivity.JsToJava) web.getJavascriptInterface("maiyou");
        // Registration covers only the five calls below, so later bridge calls add nothing to
        // events.
        EventBus.getDefault().register(this);
        try {
            js.skipNativeView("ui", "ranking");
            js.skipNativeView("ui", "new");
            js.skipNativeView("ui", "trade");
            js.skipNativeView("ui", "game");
            js.skipNativeView("menuCenter", "");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Each call maps to a fixed code, posted in call order: ui ranking 7, new 12, trade 5,
        // game 6, and menuCenter 4.
        assertEquals(Arrays.asList(7, 12, 5, 6, 4), events);
        // discount posts no event; it opens HomeRankActivity with position 1.
        js.skipNativeView("ui", "discount");
        android.content.Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeRankActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("position", 0));
        // rechargeTransfer starts a screen whose url extra is pay_server plus home/transfer.
        js.skipNativeView("rechargeTransfer", "");
        assertEquals(app.getString(R.string.pay_server) + "home/transfer", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        WebView view = a.findViewById(R.id.webview);
        // skipAPPView depends on the page last reported as started. After a pay_server page it
        // starts the named class; after an outside page it starts nothing.
        web.getWebViewClient().onPageStarted(view, app.getString(R.string.pay_server) + "home/task", null);
        js.skipAPPView(QQActivity.class.getName());
        assertEquals(QQActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        web.getWebViewClient().onPageStarted(view, "https://other.example/page", null);
        js.skipAPPView(QQActivity.class.getName());
        assertNull(shadowOf(a).getNextStartedActivity());
        // logout finishes the page, starts LoginActivity and clears the stored login.
        js.logout();
        assertTrue(a.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!DataUtil.isLogin(app));
    }
}
