/*
 * Shows a splash image for about two seconds while home-banner data and config are fetched in the
 * background, then starts crash reporting, attribution and Umeng analytics and hands off to
 * MainActivity. initView sends the banner POST and schedules a delayed runnable on a Handler. The
 * request's callbacks store either the banner data as JSON or an empty string through
 * SessionUtils. The runnable sets eight preference flags to 1 and calls startMain, which runs
 * startBaiDu and the Umeng setup before starting MainActivity and finishing. onDestroy clears the
 * handler so the hand-off does not run once the splash is gone.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.appwalle.ChannelReader;
import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.config.BDConvertConfig;
import com.fm.openinstall.OpenInstall;
import com.google.gson.Gson;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.AdvInfoBean;
import com.cyberia.game.bean.BdVidJsonBean;
import com.cyberia.game.util.ChannelReaderUtil;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.PreferUtils;
import com.cyberia.game.util.SessionUtils;
import com.cyberia.game.util.UlinkUtils;
import com.cyberia.game.xutils.common.Callback;
import com.cyberia.game.xutils.http.RequestParams;
import com.cyberia.game.xutils.x;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import java.util.HashMap;

import org.json.JSONObject;

public class SplashActivity extends BasefActivity implements UMLinkListener {
    //app 启动页码
    @BindView(R.id.im_zhan)
    ImageView im_zhan;


    LinearLayout ll_select;
    TextView tv_selector;

    ConfirmPopupView weixinpopup;
    /**
     * Created in initView and emptied in onDestroy; it holds the only pending hand-off to
     * startMain.
     */
    Handler handler;


    @OnClick({})
    public void onViewClicked(View view) {
    }


    @Override
    public void initView() {
        // JSONObject.put can throw JSONException, so building the body sits in this try; a failure
        // there drops the banner request, but the delayed hand-off below is still scheduled.
        try {

            // POSTs the body {"type":1} to the banner endpoint under the api_server base URL; the
            // response arrives asynchronously and does not hold back the 2000 ms timer.
            RequestParams params = new RequestParams(GameApplication.getAppContext().getString(R.string.api_server) + "v3/base/banner/getIndexBannerNew");
            JSONObject object = new JSONObject();
            object.put("type", 1);
            params.setBodyContent(object.toString());
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String var1) {
                    Log.d(TAG, "onSuccess() called with: var1 = [" + var1 + "]");

                    try {
                        AdvInfoBean bean = new Gson().fromJson(var1, AdvInfoBean.class);
                        // Only a status whose succeed field equals 1 stores data, re-serialized
                        // from the bean's data part. Any other status, a parse exception or a
                        // network error stores an empty string, so after a completed response the
                        // stored value is either banner JSON or empty.
                        if (bean.getStatus().getSucceed() == 1) {
                            //成功状态 ,保存广告数据
                            SessionUtils.putAdvString(new Gson().toJson(bean.getData()));
                        } else {
                            SessionUtils.putAdvString("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        SessionUtils.putAdvString("");
                    }
                }

                @Override
                public void onError(Throwable var1, boolean var2) {
                    Log.d(TAG, "onError() called with: var1 = [" + var1 + "], var2 = [" + var2 + "]");
                    SessionUtils.putAdvString("");
                }

                @Override
                public void onCancelled(Callback.CancelledException var1) {

                }

                @Override
                public void onFinished() {

                }
            });

        } catch (Exception e) {
        }
        // The config (the home search box's text, guest downloads) is stored during the same wait.
        DataRequestUtil.getInstance(mContext).getConfigData();

        // Sets the advertising tag and the package tag "9917", and shows the mipmap named for the
        // same tag.
        SessionUtils.putAdvTag(true);
        SessionUtils.putPackageTagString("9917");
        im_zhan.setImageResource(R.mipmap.shanpin_9917);
        // The no-argument Handler binds to the looper of the thread running initView. The runnable
        // is posted once and runs startMain after 2000 ms, unless the splash is destroyed first.
        handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // These eight keys are set to 1 on every launch, whatever they held before, just
                // ahead of startMain.
                SPUtils.setSharedIntData(SplashActivity.this, "abilityNavigation", 1);
                SPUtils.setSharedIntData(SplashActivity.this, "footNavigation", 1);
                SPUtils.setSharedIntData(SplashActivity.this, "topNavigation", 1);
                SPUtils.setSharedIntData(SplashActivity.this, "firstSearch", 1);

                SPUtils.setSharedIntData(SplashActivity.this, "firstMine", 1);
                SPUtils.setSharedIntData(SplashActivity.this, "firstWelfare", 1);
                SPUtils.setSharedIntData(SplashActivity.this, "firstClassify", 1);
                SPUtils.setSharedIntData(SplashActivity.this, "firstTrade", 1);
                startMain();

            }
        }, 2000);

    }

    /**
     * Starts the BDConvert conversion SDK against the Application with logging turned on.
     */
    private void startDouyin() {
        BDConvertConfig config = new BDConvertConfig();
        //正式环境请关闭 log
        config.setEnableLog(true);
        BDConvert.INSTANCE.init(getApplication(), config);
    }

    /**
     * 上报百度渠道包中的 bd_vid 信息
     */
    private void startBaiDu() {
        // ChannelReader.get is called again for each log, check and parse rather than cached; its
        // value is parsed as JSON carrying a bd_vid.
        LogUtils.loge("百度插入的bd_vid查询：" + (TextUtils.isEmpty(ChannelReader.get(getApplicationContext())) ? "空" : ChannelReader.get(getApplicationContext())));
        LogUtils.loge("腾讯插入的渠道号是：" + (TextUtils.isEmpty(ChannelReaderUtil.getChannel(getApplicationContext())) ? "空" : ChannelReaderUtil.getChannel(getApplicationContext())));
        // With a channel value present, its bd_vid is sent for a short link, and the UlinkUtils
        // check runs only while the is_request_is_callback preference is false; both of its
        // callbacks are empty.
        if (!TextUtils.isEmpty(ChannelReader.get(getApplicationContext()))) {
            BdVidJsonBean jsonBean = new Gson().fromJson(ChannelReader.get(getApplicationContext()), BdVidJsonBean.class);
            DataRequestUtil.getInstance(mContext).getBaiDuBdVidShortLink(jsonBean.getBd_vid(), mContext, true);

            if (!SPUtils.getSharedBooleanData(x.app(), "is_request_is_callback")) {
                UlinkUtils.isCallBack(new UlinkUtils.CallBackInterface() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }
                });
            }

        } else {
            // Without a channel value, the check runs only when no baidu_bd_vid is stored in
            // PreferUtils, and only its success path goes on to shangchuanUlink1.
            if (TextUtils.isEmpty(PreferUtils.getString("baidu_bd_vid", ""))) {
                UlinkUtils.isCallBack(new UlinkUtils.CallBackInterface() {
                    @Override
                    public void onSuccess() {
                        //ulink启动
                        UlinkUtils.shangchuanUlink1(new UlinkUtils.CallBackInterface() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    }

                    @Override
                    public void onError() {

                    }
                });

            }

        }

    }

    /**
     * Clipboard reading is switched off before init, since the SDK reads that setting at init
     * time; init then gets the Android ID and Build.SERIAL. Any exception is only logged.
     */
    private void startOpenInstall() {
        try {


        /*
      合规要求新增设置：是否允许SDK读取剪切板信息
      此方法的调用必须放在init() ，SDK会根据此设置项决定是否读取剪切板
      建议：如有用户隐私协议，请在用户同意协议内容后再决定此项设置
      true：允许（默认）
      false：不允许
     */
            OpenInstall.clipBoardEnabled(false);
            /*
      获取OpenInstall实例
      参数1：Context
      参数2：初始化配置项（可为null或者不传，SDK会走默认配置）
     */

            OpenInstall.init(this, new com.fm.openinstall.Configuration.Builder()
                    .androidId(DataUtil.getAndroidId(this))
                    .serialNumber(Build.SERIAL)
                    .build());

            Log.e(TAG, "startOpenInstall: " + OpenInstall.getOpid());
        } catch (Exception e) {
            Log.e(TAG, "startOpenInstall: 报错了 报错了");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the launch intent's data URI, which is null when the activity
        // was not opened from a link, is passed to Umeng each time with this activity as listener.
        super.onResume();
        //注册UMLinkListener监听器
        MobclickLink.handleUMLinkURI(this, getIntent().getData(), this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending runnable and any other queued message, so the preference writes,
        // startMain and the MainActivity start do not happen if the splash is destroyed within the
        // 2000 ms.
        handler.removeCallbacksAndMessages(null);
    }

    private void startMain() {

        // Bugly starts first, before startBaiDu and the Umeng setup; the last argument is its
        // debug flag.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        startBaiDu();
        // Resets sp_yinsi_tanchuang to false on every launch.
        SPUtils.setSharedBooleanData(this, "sp_yinsi_tanchuang", false);
        // Channel and app key come from DeviceUtil and are logged; the policy grant is then
        // submitted before UMConfigure.init is called with them.
        String umChannel = DeviceUtil.getUMChannel(this);
        String umcKey = DeviceUtil.getUMCKey(this);
        LogUtils.loge(" UM channel: " + umChannel + " appKey: " + umcKey);
        //合规调用
        UMConfigure.submitPolicyGrantResult(this, true);
        //合规调用
        UMConfigure.init(this.getApplicationContext(), umcKey, umChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
        //日志开关
        UMConfigure.setLogEnabled(true);
        // finish() takes the splash off the back stack, so Back from MainActivity does not return
        // here.
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Umeng link and error callbacks are left empty; only onInstall acts on its data.
     */
    @Override
    public void onLink(String s, HashMap<String, String> hashMap) {

    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onInstall(HashMap<String, String> hashMap, Uri uri) {

        // Returns when both the map and the URI are empty; otherwise each branch below runs only
        // for its own non-empty input. Example: an empty map with a non-empty URI skips the kv
        // store and passes the URI on.
        if (hashMap.isEmpty() && uri.toString().isEmpty()) {
            return;
        }

        //  跳转带参
        if (!hashMap.isEmpty()) {
            // If the map lacks the "kv" key, null is passed to SessionUtils.putKv.
            String data = hashMap.get("kv");
            SessionUtils.putKv(data);
        }

        //  根据路径和参数跳转
        if (!uri.toString().isEmpty()) {
            // Passes the install URI back through handleUMLinkURI, with this activity as listener
            // again.
            MobclickLink.handleUMLinkURI(mContext, uri, this);
        }
    }
}
