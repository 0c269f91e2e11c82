/*
 * Hosts the task-center web page in a WebView and links it to native screens, payments and
 * analytics. initView registers with EventBus and calls initEvew, which sets up the WebView
 * through initWebView, builds the page URL from pay_server plus username and token in urlBuffer,
 * and loads it with the headers from getHeader. The page calls back through the JsToJava object
 * exposed as "maiyou", while the WebViewClient sends each navigation to a payment app, an in-view
 * load or an external viewer. onPageFinished stores the in-page window tag in flag, which steers
 * the back key in onKeyUp. onPageStarted stores pageUrl, which gates skipAPPView.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.api.H5UrlConstants;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.PreferUtils;
import com.cyberia.game.util.UiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class TaskWebActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView wv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_lishi)
    TextView tv_lishi;
    @BindView(R.id.tv_tetle1)
    TextView tv_tetle1;
    @BindView(R.id.tv_tetle)
    TextView tv_tetle;
    @BindView(R.id.tv_lishi1)
    TextView tv_lishi1;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_back1)
    RelativeLayout rl_back1;
boolean isFirst =true;


    private Context mContext;

    /**
     * Holds the task page URL, which carries the login token as a query parameter; handleAliPayUrl
     * reloads it when Alipay does not intercept, and the logout event empties it.
     */
    StringBuffer urlBuffer = new StringBuffer();
    // 当前页面地址：只有 App 自己的页面能用 skipAPPView 打开任意界面
    String pageUrl = "";
    /**
     * Time in milliseconds of the last back press on the main window, compared by onKeyUp against
     * the 2000 ms window of the two-press exit.
     */
    private long firstTime = 0;

    private static final String TAG = "PayWebActivity";
    /**
     * The what code payTask uses when it posts the Alipay result string to handler.
     */
    private static final int RQF_PAY = 1000;


    @Override
    public int getLayoutId() {
        // Sets a white status bar as a side effect before the layout id is returned.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.activity_task_web;
    }

    @Override
    public void initView() {
        try {
            // Registering lets both onEventMainThread methods receive posted events; an exception
            // here is swallowed so the view setup below still runs.
            EventBus.getDefault().register(this);// 注册
        } catch (Exception e) {
            e.getStackTrace();

        }
        initEvew();
    }

    /**
     * Wires the two header controls, builds the task URL and loads it. It runs again on event
     * 1001, so the listeners are replaced and urlBuffer is rebuilt from scratch each time.
     */
    public void initEvew() {
        rl_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back control does not close the activity; it runs the page's own
                // maiyou.singleBack script so the page handles its in-page navigation.
                wv.loadUrl("javascript:maiyou.singleBack()", getHeader());

            }
        });
        tv_lishi1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users log a ClickHistory analytics event and open
                // GoldCoinsListActivity; others are sent to LoginActivity.
                if (DataUtil.isLogin(mContext)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(TaskWebActivity.this, "ClickHistory", map);
                    startActivity(new Intent(mContext, GoldCoinsListActivity.class));

                } else {
                    startActivity(LoginActivity.class);
                }

            }
        });
        // mContext must be set before initWebView, getMemberInfo and getToken below read it; the
        // click listeners above read it only when clicked, so defining them first is harmless.
        mContext = this;
        // pay_server is the base of the task URL and also the host that isPayServerUrl compares
        // against.
        String pay_server = TaskWebActivity.this.getResources().getString(R.string.pay_server);
        initWebView();
        MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);
        // Emptying first matters because this method can run more than once; without it a second
        // call would append a new URL after the old one.
        urlBuffer.delete(0, urlBuffer.length());
        urlBuffer.append(pay_server + "home/task?");
        // With pay_server ending in a slash, the result reads
        // <pay_server>home/task?username=NAME&token=TOKEN.
        urlBuffer.append("username=" + memberInfo.getMember_name());
        urlBuffer.append("&token=" + DataUtil.getToken(mContext));

        // 日志中不输出 token
        LogUtils.loge(pay_server + "home/task?username=" + memberInfo.getMember_name());
        // A maximum of 100 matches the 0 to 100 range that onProgressChanged reports.
        progressBar.setMax(100);
        wv.loadUrl(urlBuffer.toString(), getHeader());
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        // Logs the task-center view event on every initEvew call, with the same profile fields
        // from Constants as the other events.
        MobclickAgent.onEventObject(TaskWebActivity.this, "TaskCenterViewAppear", map);
    }

    /**
     * EventBus delivers posted Integer values here on the main thread: 1000 asks the page to
     * reload itself through its script, and 1001 reloads the WebView and reruns initEvew, which
     * loads the task URL again. Other values are ignored.
     */
    public void onEventMainThread(Integer type) {
        switch (type.intValue()) {
            case 1000:
                wv.loadUrl("javascript:maiyou.singleReload()", getHeader());
                break;
            case 1001:
                wv.reload();
                initEvew();
                break;


        }
    }

    /**
     * The logout string event empties urlBuffer, clears the WebView cache and stops loading; the
     * activity itself stays open.
     */
    public void onEventMainThread(String type) {
        switch (type) {
            case "退出登录":
                urlBuffer.delete(0, urlBuffer.length());
                if (wv != null) {
                    wv.clearCache(true);
                    wv.stopLoading();
                }

                break;

        }
    }

    private void initWebView() {
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 设置适应屏幕
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        wv.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        wv.getSettings().setDefaultFontSize(15);// 设置默认字体大小
        wv.getSettings().setJavaScriptEnabled(true);// 设置JS
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setGeolocationEnabled(true);// 开启地理定位
        // Every page loaded in this view can call the JsToJava methods as maiyou.*; the
        // WebViewClient below keeps pages on other hosts out of this view, and skipAPPView also
        // checks pageUrl.
        wv.addJavascriptInterface(new JsToJava(), "maiyou");

        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // The bar hides at 80 rather than 100: a progress of 79 shows the bar at 79,
                    // and 80 or more hides it.
                    if (newProgress >= 80) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Guards against a title arriving after unbind has cleared the field.
                if (tv_tetle1 != null){
                tv_tetle1.setText(title);}
                super.onReceivedTitle(view, title);
            }


        });

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String urlConection) {
                // Every URL ends in this chain and true is returned, so the WebView never follows
                // a link on its own. Alipay links and schemes go to startPayActivity. A WeChat pay
                // link does the same only when WeChat is installed, and otherwise closes the
                // activity with a toast. pay_server links load in place with the app headers,
                // other own pages load without them, and anything else goes to an external viewer.
                if (urlConection.contains("alipay.com") || urlConection.contains("alipays://")
                        || urlConection.contains("alipayqr://")) {

                    startPayActivity(urlConection);

                } else if (urlConection.startsWith("weixin://wap/pay?")) {
                    if (!DeviceUtil.isWeixinAvilible(mContext)) {
                        finish();
                        ToastUitl.showShort(getString(R.string.yyqxazwx));
                        return true;
                    }
                    startPayActivity(urlConection);

                } else if (isPayServerUrl(urlConection)) {
                    // Only the pay_server host gets getHeader, which carries the token.
                    view.loadUrl(urlConection, getHeader());
                } else if (isOwnPage(urlConection)) {
                    view.loadUrl(urlConection);
                } else {
                    // 外部网页交给浏览器打开，不在带 maiyou 接口的 WebView 里加载
                    try {
                        // A failure to start an activity, such as when no app handles the URI, is
                        // caught and printed, and the WebView stays on the current page.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlConection)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recorded at start, so skipAPPView judges the page that is now loading rather
                // than the one before it.
                pageUrl = url;
            }

            /**
             * 页面加载完成
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                // The URL fragment names the in-page window that is open. The main window hides
                // the back control and sets flag so onKeyUp uses the two-press exit; any other URL
                // shows the control and leaves flag unchanged unless a tag below matches. The
                // sign, novice, day and success windows each log their own analytics event, and
                // the achievement window only sets flag.
                super.onPageFinished(view, url);

                try {
                    if (!url.contains("#mainWindows")) {
                        if (rl_back1 != null)
                            rl_back1.setVisibility(View.VISIBLE);
                    } else {
                        flag = "#mainWindows";
                        if (rl_back1 != null)
                        rl_back1.setVisibility(View.GONE);

                    }
                } catch (Exception e) {
                    e.getStackTrace();

                }


                if (url.contains("#signWindows")) {
                    flag = "#signWindows";
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(TaskWebActivity.this, "ClickDailySignIn", map);

                }
                if (url.contains("#noviceWindows")) {
                    flag = "#noviceWindows";
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(TaskWebActivity.this, "ClickNewTask", map);

                }
                if (url.contains("#dayWindows")) {
                    flag = "#dayWindows";
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(TaskWebActivity.this, "ClickDailyTasks", map);

                }
                if (url.contains("#successWindows")) {
                    flag = "#successWindows";
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(TaskWebActivity.this, "ClickWelfareTask", map);

                }
                if (url.contains("#achievementWindows")) {
                    flag = "#achievementWindows";


                }

            }
        });
    }

    private boolean isPayServerUrl(String url) {
        // Hosts are compared ignoring case, so a URL whose host differs from pay_server's host
        // only in letter case matches. A URL without a host, such as a javascript: or
        // custom-scheme link, gives null and returns false.
        String host = Uri.parse(url).getHost();
        String serverHost = Uri.parse(getResources().getString(R.string.pay_server)).getHost();
        return host != null && serverHost != null && host.equalsIgnoreCase(serverHost);
    }

    /** The app's own pages: on pay_server or on the host of H5UrlConstants. */
    private boolean isOwnPage(String url) {
        // Checks pay_server first, then compares against the host of H5UrlConstants.SHENG_QIAN_KA;
        // equalsIgnoreCase returns false when the url has no host.
        return isPayServerUrl(url) || Uri.parse(H5UrlConstants.SHENG_QIAN_KA).getHost().equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * A new map is built for every load, so the token and device id reflect current stored values;
     * device-id is read from preferences and is empty when unset.
     */
    private Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("content-type", "text/html");
        header.put("agent", DeviceUtil.getChannel(GameApplication.getAppContext()));
        header.put("device-type", "2");
        header.put("packagename", GameApplication.getAppContext().getPackageName());
        header.put("device-version", DeviceUtil.getPhoneModel());
        header.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        header.put("app-version", DeviceUtil.getVersion(mContext));
        header.put("token", DataUtil.getToken(mContext));
        header.put("Referer", "http://www.gamebox.example");
        header.put("device-id", PreferUtils.getString("aoYouDeviceId", ""));
        return header;
    }


    private void handleAliPayUrl(String urlConection) {
        boolean isIntercepted;
        PayTask task = new PayTask(this);
        // Lets the Alipay SDK try to take over an H5 pay URL; the result is moved to the UI thread
        // with runOnUiThread before touching toasts or finishing. A result code of 9000 with a
        // non-empty return URL shows the success toast, anything else shows the failure toast, and
        // every outcome closes the activity.
        isIntercepted = task.payInterceptorWithUrl(urlConection, true, new H5PayCallback() {
            @Override
            public void onPayResult(final H5PayResultModel result) {
                // 支付结果返回
                final String url = result.getReturnUrl();
                final String resultStatus = result.getResultCode();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(url)) {

                            if ("9000".equals(resultStatus)) {

                                ToastUitl.showShort(getString(R.string.yyzfcg));
                                finish();

                            } else {

                                ToastUitl.showShort(getString(R.string.yyzfsb));
                                finish();
                            }
                        } else {

                            ToastUitl.showShort(getString(R.string.yyzfsb));
                            finish();
                        }
                    }
                });
            }
        });

        // When the SDK does not take the URL, the task page is loaded again from urlBuffer.
        if (!isIntercepted) {
            wv.loadUrl(urlBuffer.toString(), getHeader());
        }
    }

    private void startPayActivity(final String url) {
        try {
            // Parses intent: and other scheme URIs into an Intent; adding BROWSABLE and clearing
            // the component leave the choice to apps that accept browsable links rather than a
            // component named in the URI. The activity closes after handing off, and a parse or
            // start failure is only printed.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);

            startActivity(intent);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs on the main thread that created the activity, which lets the result posted by payTask's
     * worker thread show toasts and finish the screen.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY:
                    String resultInfo = (String) msg.obj;
                    if (resultInfo != null) {
                        // Each semicolon-separated part keeps the text between its first and last
                        // brace: for a first part such as resultStatus={9000}, the code is 9000
                        // and shows success, while any other code shows failure. A null result
                        // shows a third message, and every branch closes the activity.
                        String[] split = resultInfo.split(";");
                        String d = split[0];
                        d = d.substring(d.indexOf("{") + 1, d.lastIndexOf("}"));
                        String d1 = split[1];
                        d1 = d1.substring(d1.indexOf("{") + 1, d1.lastIndexOf("}"));
                        int g = Integer.parseInt(d);
                        if (g == 9000) {

                            ToastUitl.showShort(getString(R.string.yyzfcg));

                            finish();
                        } else {
                            ToastUitl.showShort(getString(R.string.yyzfsb));

                            finish();

                        }
                    } else {
                        ToastUitl.showShort(getString(R.string.yywfpb));
                        finish();
                    }

                    break;
            }

        }

        ;
    };
    /**
     * The last in-page window tag seen by onPageFinished; onKeyUp compares it with #mainWindows.
     */
    String flag = "";
    public class JsToJava extends Object {
        @JavascriptInterface
        public void showToast(String value) {
            ToastUitl.showShort(value);
        }

        @JavascriptInterface
        public void logout() {
            logoutUser();
        }


        @JavascriptInterface
        public void payresult(String orderStatus) {


        }

        @JavascriptInterface
        public void closeView() {
            finish();
        }

        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void openUrl(String value) {
            // Hands the URI supplied by the page to whichever app handles ACTION_VIEW for it.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(value));
            startActivity(intent);
        }

        @JavascriptInterface
        public void alipayapp(String orderstring) {
            // Starts a native payment only when the Alipay app is installed; otherwise only a
            // toast is shown.
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(orderstring);
            }else {
                ToastUitl.showShort(getString(R.string.yyqxazali));

            }

        }

        @JavascriptInterface
        public void skipAPPView(String androidValue) {
            Class clazz = null;
            Intent intent = null;
            try {
                // A member who already has a mobile number and asks for BindPhoneActivity gets
                // that screen directly. Otherwise the class name is loaded by reflection and
                // started only when pageUrl is one of the app's own pages, so calls from other
                // hosts do nothing. An unknown class name is caught and printed.
                if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())&&androidValue.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity")){

                    startActivity(new Intent(mContext, BindPhoneActivity.class));
                }else if (isOwnPage(pageUrl)) {
                    clazz = Class.forName(androidValue);
                    intent = new Intent(mContext, clazz);
                    startActivity(intent);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }


        }

        @JavascriptInterface
        public void tongji(String value) {
            UiUtils.onGameCoupon(value);

        }

        @JavascriptInterface
        public void ocpcPassBack(String value) {
            //  百度游戏防沉迷上报
            UiUtils.onBaiduGameAddiction(value);

        }

        @JavascriptInterface
        public void skipNativeView(String viewKey, String viewValue) {
            String typeValue = viewValue;
            // viewKey picks the kind of target and viewValue refines it. Under ui, some values
            // open an activity directly, and others post an Integer (7, 12, 5 or 6) on EventBus to
            // other subscribers. For game, viewValue is passed on as the first argument to
            // GameDetailActivityNew. The two recharge keys need a login and otherwise open
            // LoginActivity. Unknown keys or values do nothing.
            switch (viewKey) {
                case "ui":
                    switch (typeValue) {
                        case "discount":
                            HomeRankActivity.startAction(mContext, false, 1);
                            break;
                        case "ranking":

                            EventBus.getDefault().post(7);

                            break;
                        case "new":

                            EventBus.getDefault().post(12);

                            break;
                        case "trade":

                            EventBus.getDefault().post(5);


                            break;
                        case "game":
                            EventBus.getDefault().post(6);
                            break;
                        case "h5":
                            HomeRankActivity.startAction(mContext, false, 2);
                            break;
                        case "openService":
                            HomeKFActivity.startAction(TaskWebActivity.this);
                            break;

                    }

                    break;
                case "share":
                    WebViewActivity.startAction(mContext, 2);
                    break;
                case "rechargePtb":
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 1);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    break;
                case "rechargeVip":
                    if (DataUtil.isLogin(mContext)) {
                        PayWebActivity.startAction(mContext, 4);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    break;
                case "rechargeTransfer":
                    WebViewActivity.startAction(mContext, 1);
                    break;
                case "game":
                    GameDetailActivityNew.startAction(mContext, typeValue, "");
                    break;
                case "avatar":
                    AccountSafeActivity.startAction(mContext);
                    break;
                case "menuCenter":
                    EventBus.getDefault().post(4);
                    break;
                case "qq":
                    startActivity(QQActivity.class);
                    break;

            }
        }

        @JavascriptInterface
        public String getClientToken(String value, String token) {
            // The sign is the MD5 of value, the current time formatted with
            // TimeUtil.dateFormatYMD3 and a fixed suffix, joined in that order; the same value
            // gives different signs in different formatted periods.
            String timestamp = TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis());

            String sign = Md5Security.getMD5(value + timestamp + "YOUR_CLIENT_TOKEN_SALT");
            return sign;
        }

    }

    private void payTask(final String orderInfo) {
        // PayTask.pay blocks until payment ends, so it runs on a new thread and returns its result
        // through handler under RQF_PAY.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(TaskWebActivity.this);
                String result = alipay.pay(orderInfo, false);

                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        new Thread(payRunnable).start();
    }


    /**
     * 退出登录
     */
    public void logoutUser() {
        // Reached from page script through maiyou.logout: it shows a toast, clears stored user
        // data, closes this screen and opens LoginActivity.
        ToastUitl.showShort(getString(R.string.yyloginfail));

        DataUtil.clearData(mContext);
        finish();
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // The back key is consumed on key-up. Outside the main window it runs maiyou.singleBack so
        // the page steps back. On the main window the first press shows a toast and records the
        // time, and a second press within 2000 ms, for example 1500 ms later, closes the activity
        // and ends the process with System.exit(0).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (!flag.equals("#mainWindows")){
                    wv.loadUrl("javascript:maiyou.singleBack()",getHeader() );
                }else {
                    if (System.currentTimeMillis() - firstTime > 2000) {
                        Toast.makeText(mContext, getString(R.string.yyzatccx), Toast.LENGTH_SHORT).show();
                        firstTime = System.currentTimeMillis();
                    } else {
                        finish();

                        System.exit(0); }
                    }
            } catch (Exception e) {
                e.getStackTrace();
            }

            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering stops EventBus from delivering events to the destroyed activity. The
        // WebView is stopped, pointed at about:blank, destroyed and set to null, and the null
        // check on wv in the logout event relies on that.
        EventBus.getDefault().unregister(this);// 反注册
        if (wv != null) {
            wv.stopLoading();

            wv.loadUrl("about:blank");
            wv.destroy();
            wv = null;
        }
        finish();


    }
}
