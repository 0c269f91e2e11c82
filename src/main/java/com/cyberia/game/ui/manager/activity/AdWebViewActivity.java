/*
 * Shows a web page in a WebView and connects it to native screens, login and payments. initView
 * builds the address from the launch extras "url", "type" and "title". initWebView sets up a
 * JavaScript bridge named "maiyou" and a client that routes payment links, custom-scheme links and
 * login links to native activities. Screens opened with request code 550 report back through
 * onActivityResult, which either relaunches this activity with the same extras or reloads the
 * page. Alipay payments run on worker threads and post their result to handler, which shows a
 * toast and closes the screen; onDestroy clears cookies and destroys the WebView.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.api.H5UrlConstants;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.RefreshHomeNewBieWelfareEvent;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.PreferUtils;
import com.cyberia.game.util.ToastUtil;
import com.cyberia.game.util.UiUtils;
import com.cyberia.game.util.Utils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdWebViewActivity extends BaseActivity {

    /**
     * Starts as the launch address, and onPageStarted overwrites it with every page that begins
     * loading; skipAPPView's isOwnHost check reads this value, so it always refers to the current
     * page.
     */
    String url = "";
    /**
     * Title passed to showTitle at the end of initView; it stays empty unless the type or title
     * extra sets it, and onReceivedTitle later replaces whatever is shown.
     */
    String tetle = "";
    boolean isBack = false;
    WebView webView;
    /**
     * Message code shared by startAlipaySDK and payTask so that handler can tell their results
     * apart from other messages.
     */
    private static final int RQF_PAY = 1000;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * With only "url" set, type and title are null, so initView takes either a "nulls"/"nulls2"
     * branch or the final default branch.
     */
    public static void startAction(Context mContext, String url) {
        Intent mIntent = new Intent(mContext, AdWebViewActivity.class);
        mIntent.putExtra("url", url);
        mContext.startActivity(mIntent);
    }

    public static void startAction(Context mContext, String url, String type) {
        Intent mIntent = new Intent(mContext, AdWebViewActivity.class);
        mIntent.putExtra("url", url);
        mIntent.putExtra("type", type);
        mContext.startActivity(mIntent);
    }

    /**
     * The full variant; onActivityResult relaunches through it so that a fresh instance gets the
     * same three extras.
     */
    public static void startAction(Context mContext, String url, String type, String title) {
        Intent mIntent = new Intent(mContext, AdWebViewActivity.class);
        mIntent.putExtra("url", url);
        mIntent.putExtra("type", type);
        mIntent.putExtra("title", title);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls the page's window.onenter() every time the activity returns to the foreground, for
        // example after the login, pay or bind screens close.
        webView.loadUrl("javascript:window.onenter()", getHeader());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: " + requestCode + "     " + resultCode);
        // 550 is the request code of every login, welfare, bind-phone, account-safety and identity
        // screen opened from shouldOverrideUrlLoading.
        if (requestCode == 550) {
            // For the "nulls" entry an empty activity thumb closes the screen whatever the result;
            // there is no return here, so with result 1003 the code below still runs.
            if ("nulls".equals(getIntent().getStringExtra("url")) && StringUtil.isEmpty(DataUtil.getActivity2Thumb(this))) {
                finish();
            }
            // 1003 is treated as a successful login; relaunching lets the new instance rebuild its
            // address with the new username and token, while any other result just reloads the
            // current page.
            if (resultCode == 1003) {
                if (isBack && SPUtils.getSharedIntData(mContext, "sp_key_user_info_is_new_user") == 0) {
                    finish();
                    return;
                }
                if ("nulls".equals(getIntent().getStringExtra("url"))) {
                    startAction(mContext, "nulls");
                    finish();
                } else if ("nulls2".equals(getIntent().getStringExtra("url"))) {
                    startAction(mContext, "nulls2");
                    finish();
                } else {
                    startAction(mContext, getIntent().getStringExtra("url"), getIntent().getStringExtra("type"), getIntent().getStringExtra("title"));
                    finish();
                }
            } else {
                webView.reload();
            }
        } else if (requestCode == 1002) {
            if ("nulls".equals(getIntent().getStringExtra("url"))) {
                if (StringUtil.isEmpty(DataUtil.getActivity2Thumb(this))) {
                    finish();
                }
            }
        }

    }

    @Override
    public void initView() {
        // Registration lets onEventMainThread receive RefreshHomeNewBieWelfareEvent.
        EventBus.getDefault().register(this);
        url = getIntent().getStringExtra("url");
        webView = findViewById(R.id.webview);
        // Must run before any loadUrl so the bridge, clients and settings are already in place for
        // the first page.
        initWebView();
        progressBar.setMax(100);
        LogUtils.loge("getIsActivity==6666666   " + url);

        // "nulls2" and "nulls" are markers for the address returned by DataUtil.getActivity2Url.
        // url keeps the username and token query, and the loaded address appends them again with
        // channel, agent and brand; "nulls2" also adds uuid and bd_vid, both read from the same
        // stored preference.
        if ("nulls2".equals(url)) {
            url = DataUtil.getActivity2Url(this) + "?username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this);
            webView.loadUrl(url + "&username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this) + "&channel=" + DeviceUtil.getChannel(GameApplication.getAppContext()) + "&agent=" +DeviceUtil.getChannel(GameApplication.getAppContext())+"&brand=" + Utils.getBrand()+"&uuid="+PreferUtils.getString("baidu_bd_vid", "")+"&bd_vid="+PreferUtils.getString("baidu_bd_vid", ""), getHeader());
        } else if ("nulls".equals(url)) {
            url = DataUtil.getActivity2Url(this) + "?username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this);
            webView.loadUrl(url + "&username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this) + "&channel=" + DeviceUtil.getChannel(GameApplication.getAppContext()) + "&agent=" +DeviceUtil.getChannel(GameApplication.getAppContext())+"&brand=" + Utils.getBrand(), getHeader());
        } else if ("小号赎回".equals(getIntent().getStringExtra("type"))) {
            webView.loadUrl(url + "&username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this) + "&channel=" + DeviceUtil.getChannel(GameApplication.getAppContext()) + "&brand=" + Utils.getBrand(), getHeader());
        } else if ("隐私政策".equals(getIntent().getStringExtra("type"))) {
            webView.loadUrl(url, getHeader());
        } else if ("免责声明".equals(getIntent().getStringExtra("type"))) {
            tetle = "免责声明";
            webView.loadUrl(url, getHeader());
        } else if ("证照信息".equals(getIntent().getStringExtra("type"))) {
            tetle = "证照信息";
            webView.loadUrl(url, getHeader());
        } else if ("outer_web".equals(getIntent().getStringExtra("type"))) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                tetle = getIntent().getStringExtra("title");
            }
            webView.loadUrl(url, getHeader());
        } else if ("新人".equals(getIntent().getStringExtra("type"))) {
            url += "?token=" + DataUtil.getToken(this) + "&username=" + DataUtil.getMemberInfo(this).getMember_name() + "&brand=" + Utils.getBrand();
            // the url now carries the token, so it is not logged
            LogUtils.loge("getIsActivity==999999");
            webView.loadUrl(url);
        } else {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                tetle = getIntent().getStringExtra("title");
            }
            // indexOf > 0 means an address that already has a query, such as "page?id=3", is
            // loaded as is and without headers; "page" becomes
            // "page?username=…&token=…&channel=…&brand=…" and is loaded with headers. An address
            // that starts with "?" counts as having no query.
            if (url.indexOf("?") > 0) {
                webView.loadUrl(url);
            } else {
                webView.loadUrl(url + "?username=" + DataUtil.getMemberInfo(this).getMember_name() + "&token=" + DataUtil.getToken(this) + "&channel=" + DeviceUtil.getChannel(GameApplication.getAppContext()) +"&brand=" + Utils.getBrand(), getHeader());
            }
        }
        // The title-bar back button steps back through WebView history and only closes the screen
        // when there is none, the same rule onKeyUp follows.
        showTitle(tetle, new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }


    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // The same string the bridge returns from getUserAgent, so page scripts and server
        // requests see the same identity.
        settings.setUserAgentString("Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel());
        // With LOAD_NO_CACHE every load fetches from the network, which matters because the query
        // carries the current token.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);  //support open windows
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Downloads are not saved here; MyDownLoadListener hands the link to another app.
        webView.setDownloadListener(new MyDownLoadListener(this));
        // Page scripts reach JsToJava as window.maiyou; Android runs these calls on a bridge
        // thread, not the UI thread.
        webView.addJavascriptInterface(new JsToJava(), "maiyou");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // The bar is hidden from 80 onward, so it never shows the last part of a load.
                    if (newProgress >= 80) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view,newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                String showTitle = title;
                // Only the "免责声明" type ignores the page title; every other type shows what the
                // page declares.
                if ("免责声明".equals(getIntent().getStringExtra("type"))) {
                    showTitle = "免责声明";

                }

                showTitle(showTitle, new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            finish();
                        }
                    }
                });
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            // Always returns true, so the WebView never follows a link by itself: each link is
            // either handled natively or reloaded through view.loadUrl. Order matters, because the
            // contains checks below would also match the exact box9917 links.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.e("lazy", url);
                if (url.contains("alipay.com") || url.contains("alipays://") || url.contains("alipayqr://")) {
                    startPayActivity(url);
                } else if (url.contains("alipay://alipayclient/")) {
                    startAlipaySDK(url);
                } else if (url.startsWith("weixin://wap/pay?")) {
                    // Without WeChat installed the screen closes and a toast explains why; both
                    // weixin branches behave the same.
                    if (DeviceUtil.isWeixinAvilible(mContext)) {
                        startPayActivity(url);
                    } else {
                        finish();
                        showShortToast(getString(R.string.yyqxazwx));
                        return true;
                    }
                } else if (url.startsWith("weixin://")) {
                    if (DeviceUtil.isWeixinAvilible(mContext)) {
                        startPayActivity(url);
                    } else {
                        finish();
                        showShortToast(getString(R.string.yyqxazwx));
                        return true;
                    }
                } else if (url.equals("box9917:///login")) {
                    // The login result comes back in onActivityResult under request code 550.
                    IntentUtils.startAtyForResult(AdWebViewActivity.this, LoginActivity.class, "isShowBindPhone", "0", 550);
                } else if (url.equals("box9917:///login?back=1")) {
                    isBack = true;
                    IntentUtils.startAtyForResult(AdWebViewActivity.this, LoginActivity.class, "isShowBindPhone", "0", 550);
                } else if (url.equals("box9917://screen-welfare")) {
                    IntentUtils.startAtyForResult(AdWebViewActivity.this, WelfareActivity.class, 550);
                } else if (url.contains("user/phone")) {//跳转到绑定手机界面
                    if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                        IntentUtils.startAtyForResult(AdWebViewActivity.this, BindPhoneActivity.class, 550);
                    } else {
                        IntentUtils.startAtyForResult(AdWebViewActivity.this, AccountSafeActivity.class, 550);
                    }
                } else if (url.contains("user/realname")) {//跳转到实名认证界面
                    IntentUtils.startAtyForResult(AdWebViewActivity.this, IdentityCardActivity.class, 550);
                } else if (url.contains("credit")) {//积分商城
                    if (DataUtil.isLogin(mContext)) {
                        Intent intent = new Intent(mContext, PointsMallActivity.class);
                        startActivityForResult(intent, 1001);
                    } else {
                        startActivityForResult(new Intent(mContext, LoginActivity.class), 1002);
                    }
                } else if (url.contains("box9917:///game?")) {//跳转到游戏详情
                    String substring = url.substring(20);
                    String[] split = substring.split("&");

                    // The third argument is true whenever anything follows an "&", as in the
                    // example above.
                    GameDetailActivityNew.startAction(mContext, split[0], "11", split.length > 1);
                } else if (isOwnHost(url)) {
                    view.loadUrl(url, getHeader());
                } else {
                    // 外部网页不带 token 等请求头
                    view.loadUrl(url);
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // the page shown now: skipAPPView opens any screen only for the app's own pages
                AdWebViewActivity.this.url = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * EventBus delivers this on the main thread; it applies the same "nulls" and empty-thumb rule
     * as onActivityResult.
     */
    public void onEventMainThread(RefreshHomeNewBieWelfareEvent event) {
        if ("nulls".equals(getIntent().getStringExtra("url"))) {
            if (StringUtil.isEmpty(DataUtil.getActivity2Thumb(this))) {
                finish();
            }
        }
    }

    /**
     * Each method is callable from the page as maiyou.name(...) and runs off the UI thread, which
     * is why operatingButton posts its UI work with runOnUiThread.
     */
    public class JsToJava {

        @JavascriptInterface
        public void alert(String message) {
            ToastUitl.showShort(message);
        }

        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void game(final String result) {
            GameDetailActivityNew.startAction(mContext, result, "");
        }

        @JavascriptInterface
        public void news(final String result) {
            NewsDetailActivity.startAction(mContext, result, getString(R.string.yyxwxq), "", false, false);
        }

        @JavascriptInterface
        public void showToast(String result) {
            // 弹出toast
            ToastUitl.showShort(result);
        }

        @JavascriptInterface
        public void closeView() {
            finish();
        }

        @JavascriptInterface
        public void openUrl(String url) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }

        @JavascriptInterface
        public void skipAPPView(String s) {
            try {
                if ("rechargePtb".equals(s)) {
                    if (DataUtil.isLogin(mContext))
                        PayWebActivity.startAction(mContext, 1);
                    else
                        startActivityForResult(LoginActivity.class, 1002);
                } else if ("rechargeVip".equals(s)) {
                    if (DataUtil.isLogin(mContext))
                        PayWebActivity.startAction(mContext, 4);
                    else
                        startActivityForResult(LoginActivity.class, 1002);
                } else {
                    // Opens binding only when a mobile is already stored. Without one, the same
                    // name falls through to the own-host branch, which loads the same class by
                    // name when the page is on an own host.
                    if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile()) && s.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity")) {
                        startActivity(new Intent(mContext, BindPhoneActivity.class));
                    } else if (s.equals("credit")) {
                        if (DataUtil.isLogin(mContext)) {
                            startActivity(new Intent(mContext, PointsMallActivity.class));
                        } else {
                            startActivityForResult(LoginActivity.class, 1002);
                        }
                    } else if (isOwnHost(url)) {
                        // s must be a fully qualified activity class name, such as the
                        // BindPhoneActivity name tested above.
                        Class activityClass = Class.forName(s);
                        Intent in = new Intent(mContext, activityClass);
                        startActivity(in);
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void alipayapp(String orderstring) {
            // Pays through the installed Alipay app with payTask; the result arrives through
            // handler.
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(orderstring);
            } else {
                showShortToast(getString(R.string.yyqxazali));
            }
        }

        @JavascriptInterface
        public String getClientToken(String nonce, String type) {
            String token= nonce+TimeUtil.formatData(TimeUtil.dateFormatYMD3,System.currentTimeMillis())+"YOUR_CLIENT_TOKEN_SALT";
            return Md5Security.getMD5(token);
        }

        @JavascriptInterface
        public String getUserAgent() {
            return "Android--" + DeviceUtil.getPhoneBrand() + "--" + DeviceUtil.getPhoneModel();
        }

        @JavascriptInterface
        public void tongji(String name) {
            UiUtils.onGameCoupon(name);
        }

        @JavascriptInterface
        public void ocpcPassBack(String name) {
            UiUtils.onBaiduGameAddiction(name);
        }

        @JavascriptInterface
        public void skipNativeView(String app_type, String ext_s) {
            switch (app_type) {
                case "game":
                    GameDetailActivityNew.startAction(mContext, ext_s, "");
                    break;
                case "menuCenter":
                    finish();
                    // finish only marks the activity to close, so the post after it still runs.
                    EventBus.getDefault().post(4);
                    break;
                case "ui":
                    switch (ext_s) {
                        case "trade":
                            finish();
                            EventBus.getDefault().post(5);
                            break;
                        case "discount":
                            finish();
                            EventBus.getDefault().post(6);
                            break;
                        case "h5":
                            finish();//跳转至游戏中心
                            EventBus.getDefault().post(7);
                            break;
                        // "new" and "game" both open HomeRankActivity with false; "ranking" passes
                        // true.
                        case "new"://跳转至新服排行
                            finish();
                            HomeRankActivity.startAction(mContext, false,0);
                            break;
                        case "game"://跳转至游戏中心
                            finish();
                            HomeRankActivity.startAction(mContext, false, 0);
                            break;
                        case "ranking"://跳转至游戏排行
                            finish();
                            HomeRankActivity.startAction(mContext, true,0);
                            break;
                        case "openService"://跳转在线客服
                            finish();
                            HomeKFActivity.startAction(AdWebViewActivity.this);
                            break;
                    }
                    break;
                case "qq":
                    startActivity(QQActivity.class);
                    break;
                case "rechargeTransfer":
                    WebViewActivity.startAction(mContext, 1);
                    break;
                case "share":
                    WebViewActivity.startAction(mContext, 2);
                    break;
                case "avatar":
                    AccountSafeActivity.startAction(mContext);
                    break;
                case "rechargePtb":
                    if (DataUtil.isLogin(mContext))
                        PayWebActivity.startAction(mContext, 1);
                    else
                        startActivityForResult(LoginActivity.class, 1002);
                    break;
                case "rechargeVip":
                    if (DataUtil.isLogin(mContext))
                        PayWebActivity.startAction(mContext, 4);
                    else
                        startActivityForResult(LoginActivity.class, 1002);
                    break;
                case "monthly_card":
                    // Logs a ClickMonthlycard event with the profile values from Constants, then
                    // opens a new instance. That address has no "?", so initView's default branch
                    // adds the user query and headers.
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(mContext, "ClickMonthlycard", map);
                    AdWebViewActivity.startAction(mContext, getResources().getString(R.string.pay_server) + "home/monthCard/");
                    break;
            }
        }
        
        @JavascriptInterface
        public void operatingButton(String s) {
            switch (s) {
                case "myReceived":
                    Log.e(TAG, "operatingButton: myReceived");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showRightTitleView(true, "我的领取", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A logged-in user gets the received list loaded with query
                                    // and headers; otherwise login opens with 1002.
                                    if(DataUtil.isLogin(mContext)){
                                        Map<String, String> header = getHeader();
                                        webView.loadUrl(getResources().getString(R.string.pay_server)+"home/welfare648/received?username=" + DataUtil.getMemberInfo(AdWebViewActivity.this).getMember_name() + "&token=" + DataUtil.getToken(AdWebViewActivity.this) + "&channel=" + DeviceUtil.getChannel(GameApplication.getAppContext()) + "&brand=" + Utils.getBrand(), header);
                                        showRightTitleView(false);
                                    }else {
                                        startActivityForResult(LoginActivity.class, 1002);
                                    }
                                }
                            });
                        }
                    });
                    break;
                case "superMemberRule":
                    Log.e(TAG, "operatingButton: superMemberRule");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showRightTitleView(true, "规则", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The rules page loads without the getHeader headers.
                                    webView.loadUrl(getResources().getString(R.string.pay_server) + "home/SuperMember/rules");
                                    showRightTitleView(false);
                                }
                            });
                        }
                    });
                break;
            }
        }
    }

    /**
     * Ignores the user agent, MIME type and length and hands the link to whatever app handles
     * ACTION_VIEW; mContext is the activity passed in initWebView.
     */
    public class MyDownLoadListener implements DownloadListener {

        private Context mContext;

        public MyDownLoadListener(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        }
    }

    private void startPayActivity(String url) {
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startAlipaySDK(String url) {
        String[] split = url.split("\\?");
        if (split.length > 1) {
            try {
                String dataString = split[1];
                if (TextUtils.isEmpty(dataString)) {
                    ToastUtil.showToast("调用失败");
                    return;
                }
                String decode = URLDecoder.decode(dataString, "UTF-8");
                JSONObject jsonObject = new JSONObject(decode);
                String alipayStr = jsonObject.getString("dataString");

                // In the lambda, this is the activity. PayTask.pay blocks until the payment ends,
                // so it runs on its own thread, and true asks the SDK to show its loading view.
                Thread payThread = new Thread(() -> {
                    PayTask alipay = new PayTask(this);
                    String result = alipay.pay(alipayStr, true);

                    Message msg = new Message();
                    msg.what = RQF_PAY;
                    msg.obj = result;
                    handler.sendMessage(msg);
                });
                payThread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.showToast("调用失败");
        }
    }

    /**
     * Created during activity construction on the main thread, so it binds to the main looper and
     * its toasts and finish run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY: {
                    // result looks like "resultStatus={9000};memo={...};..."
                    String status = (String) msg.obj;
                    if (status != null) {
                        // For "resultStatus={9000};memo={};result={…}", resultInfos[0] is
                        // "resultStatus={9000}" and the text between its first "{" and last "}" is
                        // "9000", which gives the success toast. Any other status, such as 6001,
                        // gives the failure toast, and both close the screen.
                        String[] resultInfos = status.split(";");
                        String resultStatus = resultInfos[0].substring(resultInfos[0].indexOf("{") + 1, resultInfos[0].lastIndexOf("}"));
                        String resultInfo = resultInfos[1].substring(resultInfos[1].indexOf("{") + 1, resultInfos[1].lastIndexOf("}"));
                        if (Integer.parseInt(resultStatus) == 9000) {
                            showShortToast(getString(R.string.yyzfcg));
                            finish();
                        } else {
                            showShortToast(getString(R.string.yyzfsb));
                            finish();
                        }
                    } else {
                        showShortToast(getString(R.string.yywfpb));
                        finish();
                    }

                    break;
                }

            }
        }
    };

    /** The app's own H5 hosts: pay_server (api_server) and the one of H5UrlConstants. */
    private boolean isOwnHost(String page) {
        String host = page == null ? null : Uri.parse(page).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(getString(R.string.pay_server)).getHost())
                || host.equalsIgnoreCase(Uri.parse(H5UrlConstants.SHENG_QIAN_KA).getHost()));
    }

    /**
     * Built fresh on each call, so the token header reflects the current login; device-id is empty
     * when the preference is absent.
     */
    private Map<String, String> getHeader() {
        Map<String, String> map = new HashMap<>();
        map.put("content-type", "text/html");
        map.put("agent", DeviceUtil.getChannel(GameApplication.getAppContext()));
        map.put("device-type", "2");
        map.put("packagename", GameApplication.getAppContext().getPackageName());
        map.put("device-version", DeviceUtil.getPhoneModel());
        map.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        map.put("app-version", DeviceUtil.getVersion(mContext));
        map.put("token", DataUtil.getToken(mContext));
        map.put("device-id", PreferUtils.getString("aoYouDeviceId", ""));
        map.put("Referer", "http://www.gamebox.example");
        return map;
    }

    /**
     * Same flow as startAlipaySDK, but false tells the SDK not to show its loading view.
     */
    private void payTask(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AdWebViewActivity.this);
                String result = alipay.pay(orderInfo, false);

                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清除cookie和缓存
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // Detaching the clients and turning off JavaScript before destroy stops further page
        // callbacks into this finished activity.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
        webView.destroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back steps through page history and consumes the key; with no history the screen closes
        // and the key goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                AdWebViewActivity.this.finish();
            }
        }
        return super.onKeyUp(keyCode, event);
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_webview;
    }
}
