/*
 * Wraps the app's server calls behind one shared helper: each request method builds a JSON body
 * (or a multipart form, or a plain map) from its arguments plus the stored member id, hands the
 * matching Api.getDefault() call to one static RxManager, and returns the parsed BaseResponse data
 * through a callback interface supplied by the caller. Two static fields hold the last Context
 * passed to getInstance and that RxManager, so getInstance(context) must run before any instance
 * method or static request helper. Every Toast and stored value then uses whichever Context was
 * passed most recently. A second group of static methods posts signed attribution and conversion
 * events with x.http() and keeps the returned ids in PreferUtils, where later reports read them
 * back. The file ends with static helpers that read network addresses.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.Toast;

import com.fm.openinstall.OpenInstall;
import com.google.gson.Gson;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.basebean.BaseResponse2;
import com.cyberia.common.baserx.RxManager;
import com.cyberia.common.commonutils.Base64;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.RSAUtil;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.api.RxSubscriber2;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.ApptionInfo;
import com.cyberia.game.bean.BindBdVidBean;
import com.cyberia.game.bean.CellularLoginInfo;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.CommentResultInfo;
import com.cyberia.game.bean.CommentSelfInfo;
import com.cyberia.game.bean.CommentSuccessInfo;
import com.cyberia.game.bean.ConfigInfo;
import com.cyberia.game.bean.DJJInfo;
import com.cyberia.game.bean.DeviceInfo;
import com.cyberia.game.bean.DyAttributionModel;
import com.cyberia.game.bean.DyCallBackGameInfo;
import com.cyberia.game.bean.FinalCellularLoginIifo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.HomePageNewMaterialInfo;
import com.cyberia.game.bean.ImageUpdateInfo;
import com.cyberia.game.bean.LoginCheckInfo;
import com.cyberia.game.bean.MemberBean;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.MessageNum1Bean;
import com.cyberia.game.bean.MessageSuccessInfo;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.bean.ObjectInfo;
import com.cyberia.game.bean.OpenPageAdvInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.bean.RefreshHomeNewBieWelfareEvent;
import com.cyberia.game.bean.SelectQufuBean;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.bean.TradeSubmitSuccessInfo;
import com.cyberia.game.bean.TypeSelectionInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.bean.VersionInfo;
import com.cyberia.game.bean.WhatLikeBean;
import com.cyberia.game.bean.WyActivityInfo;
import com.cyberia.game.interfaces.AppTionCallBack;
import com.cyberia.game.interfaces.CellularLoginCallBack;
import com.cyberia.game.interfaces.ClassifyIdCallBack;
import com.cyberia.game.interfaces.CommentCallBack;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.CommentSelfInfoCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.DJJCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.FinalCellularLoginCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.interfaces.GametopCallBack;
import com.cyberia.game.interfaces.GiftCallBack;
import com.cyberia.game.interfaces.HomeListBack;
import com.cyberia.game.interfaces.HomeYyCallBack;
import com.cyberia.game.interfaces.ImageUrlCallBack;
import com.cyberia.game.interfaces.LingkzxBack;
import com.cyberia.game.interfaces.LoginCodeCheckCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.MessageNumCallBack;
import com.cyberia.game.interfaces.NewMaterialCallBacks;
import com.cyberia.game.interfaces.NoticeCallBack;
import com.cyberia.game.interfaces.OpenPageAdv;
import com.cyberia.game.interfaces.PhoneCodeCallBack;
import com.cyberia.game.interfaces.ProjectInfoCallBack;
import com.cyberia.game.interfaces.QuFuCallBack;
import com.cyberia.game.interfaces.ReceiveVoucherCallBack;
import com.cyberia.game.interfaces.ServiceCallBack;
import com.cyberia.game.interfaces.SignCallBack;
import com.cyberia.game.interfaces.StringCallBack;
import com.cyberia.game.interfaces.TradeInfoCallBack;
import com.cyberia.game.interfaces.TradeListCallBack;
import com.cyberia.game.interfaces.TypeSelecCallBack;
import com.cyberia.game.interfaces.UpdateImageCallBack;
import com.cyberia.game.interfaces.VersionCallBack;
import com.cyberia.game.interfaces.VoucherssCallBack;
import com.cyberia.game.interfaces.WhatLikeBack;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.game.bean.GameListInfo;
import com.cyberia.game.ui.game.bean.GjListInfo;
import com.cyberia.game.ui.game.callback.GetGiftCallBack;
import com.cyberia.game.ui.game.callback.GongJuCallBack;
import com.cyberia.game.ui.game.callback.SearchGameCallBack;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.xutils.common.Callback;
import com.cyberia.game.xutils.common.util.MD5;
import com.cyberia.game.xutils.http.RequestParams;
import com.cyberia.game.xutils.x;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request method has the same shape: fill a body, subscribe through mRxManage, then in
 * _onNext forward response.data to the callback. Some methods also cache the data in SPUtils
 * first. _onError either stays silent, shows a Toast, or passes null or the message to the same
 * callback, and each method below states which.
 */
public class DataRequestUtil {
    /**
     * Set by the first getInstance call and never cleared, so all callers share one object.
     */
    static DataRequestUtil instance;
    /**
     * Replaced on every getInstance call, even when the instance already exists. Requests, Toasts
     * and SPUtils writes therefore use the most recently passed Context, not the one that created
     * the instance.
     */
    static Context mContext;
    /**
     * Every subscription in this class, including the ones started from the static getGameId, is
     * registered here. It is created in the same step as instance, so it is non-null whenever
     * instance is.
     */
    static RxManager mRxManage;

    /**
     * Stores cxt before the null check so a later caller's Context takes over. Only the first call
     * builds the instance and its RxManager.
     */
    public static DataRequestUtil getInstance(Context cxt) {
        mContext = cxt;
        if (instance == null) {
            synchronized (DataRequestUtil.class) {
                instance = new DataRequestUtil();
                mRxManage = new RxManager();
            }

        }
        return instance;
    }


    /**
     * 获取用户信息
     *
     */
    public void getMemberInfo(MemberInfoCallBack commonCallBack) {
        // When no user is logged in this returns without calling the callback at all, so callers
        // must not wait on it in that case.
        if(!DataUtil.isLogin(mContext)){
            return;
        }

        JSONObject obj=new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));



        }catch (JSONException je){
            je.printStackTrace();
        }
        // Every JSON request in this class is sent as a UTF-8 application/json body holding the
        // JSONObject's string form. A JSONException while filling the object only prints a trace,
        // so the request still goes out with whatever keys were put before the failure.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        // getMemberInfos below is identical except that it passes true instead of false as the
        // second RxSubscriber argument.
        mRxManage.addSubscription(Api.getDefault().getMemberInfo(body), new RxSubscriber<BaseResponse<MemberBean>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<MemberBean> response) {
                // The member info is cached under sp_key_member_info before the callback runs, so
                // a callback that reads the cache sees the fresh value.
                SPUtils.setSharedObjectData(mContext, "sp_key_member_info",response.data.getMember_info());
                commonCallBack.getCallBack(response.data.getMember_info());
            }

            @Override
            protected void _onError(String message) {
                // A failure is reported as a null member. checkLoginCode relies on this and tests
                // for null before using the value.
                commonCallBack.getCallBack(null);
            }
        });

    }

    /**
     * 获取设备ID
     *
     */
    public void getDeviceInfo(String DeviceToken) {


        JSONObject obj=new JSONObject();
        try {
            // The token passed in is sent unchanged as deviceToken. No member id is sent, so this
            // works before login.
            obj.put("deviceToken", DeviceToken);

        }catch (JSONException je){
            je.printStackTrace();
        }

        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().getDeviceId(body), new RxSubscriber<BaseResponse<DeviceInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<DeviceInfo> response) {
                Log.d("cellularLogin", "aoYouDeviceId_onNext() called with: response = [" + response.data.getDeviceId() + "]");
                // The server-issued id is kept only in PreferUtils under aoYouDeviceId. No
                // callback exists, so other code must read it from there after this request has
                // finished.
                PreferUtils.put("aoYouDeviceId",response.data.getDeviceId());
                String aoYouDeviceId = PreferUtils.getString("aoYouDeviceId","");

                Log.d("cellularLogin", "_onNext() called with: response = [" + response + "]");
            }

            @Override
            protected void _onError(String message) {
                // Failures are only logged, and any previously stored aoYouDeviceId stays as it
                // was.
                Log.d("cellularLogin", "_onError() called with: message = [" + message + "]");
            }
        });

    }


    /**
     * 获取用户信息
     *
     */
    public void getMemberInfos(MemberInfoCallBack commonCallBack) {
        // Same request and caching as getMemberInfo, including the silent return when no user is
        // logged in.
        if(!DataUtil.isLogin(mContext)){
            return;
        }

        JSONObject obj=new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));



        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        // Passing true is the only difference from getMemberInfo's subscriber.
        mRxManage.addSubscription(Api.getDefault().getMemberInfo(body), new RxSubscriber<BaseResponse<MemberBean>>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse<MemberBean> response) {
                SPUtils.setSharedObjectData(mContext, "sp_key_member_info",response.data.getMember_info());
                commonCallBack.getCallBack(response.data.getMember_info());
            }

            @Override
            protected void _onError(String message) {
                commonCallBack.getCallBack(null);
            }
        });

    }


    /**
     * Sends the stored member id, the caller's type and the game id under the key id. Success
     * calls the no-argument callback. Failure shows the server message as a Toast and skips the
     * callback.
     */
    public void getreserveGame(String maiyou_gameid, String type, HomeYyCallBack homeYyCallBack) {

        JSONObject obj=new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("type", type);
            obj.put("id", maiyou_gameid);
        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        // Uses the RxSubscriber constructor that takes only a Context, unlike most methods here,
        // which pass an explicit flag.
        mRxManage.addSubscription(Api.getDefault().reserveGame(body), new RxSubscriber<BaseResponse<Object>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {

                homeYyCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }


        });

    }
    /**
     *  // 游戏取消预约
     *
     */
    public void getcancelReserveGame(String maiyou_gameid, String type, HomeYyCallBack homeYyCallBack) {

        // The cancel body carries only member_id and id. Success and failure are handled exactly
        // as in getreserveGame.
        JSONObject obj=new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("id", maiyou_gameid);
        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().cancelReserveGame(body), new RxSubscriber<BaseResponse<Object>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {

                homeYyCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }


        });

    }
    /**
     *  领取礼包
     *
     */
    public void receiveGift(String gift_id, GiftCallBack commonCallBack) {

        JSONObject obj=new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("gift_id", gift_id);
        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        // The subscriber receives a text plus true. _onError is empty, so the GiftCallBack fires
        // only on success, with the server's string data.
        mRxManage.addSubscription(Api.getDefault().getReceiveGift(body), new RxSubscriber<BaseResponse<String>>(mContext,"礼包领取中...",true) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }
    /**
     *  首页素材
     *
     */
    public void getHomePageNewMaterial(NewMaterialCallBacks commonCallBack) {

        // The body is an empty JSON object, so the result depends on no user or device data.
        JSONObject obj=new JSONObject();

        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().getHomePageNewMaterial(body), new RxSubscriber<BaseResponse<HomePageNewMaterialInfo>>(mContext,false) {
            @Override
            protected void _onNext(final BaseResponse<HomePageNewMaterialInfo> response) {
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }

    /**
     * 更改个人信息
     *
     */
    public void editMemberInfo(final String realName, String identifyCard, String nickName, String qq, MemberInfoCallBack commonCallBack) {

        // Sends the four profile fields together with the member id. The server's updated
        // MemberInfo replaces the cached copy on success, and errors are ignored.
        JSONObject obj=new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("real_name", realName);
            obj.put("identity_card", identifyCard);
            obj.put("nick_name", nickName);
            obj.put("qq", qq);
            // client_token is the MD5 of identity card, member id, nick name, real name, today's
            // date formatted with TimeUtil.dateFormatYMD3 and a fixed salt, joined in exactly that
            // order. For example, inputs "X", "42", "n", "r" and date part d hash the string
            // "X42nr" + d + salt. Changing the order or the date format changes the token.
            obj.put("client_token", Md5Security.getMD5(identifyCard+ DataUtil.getUserId(mContext)+nickName+realName+TimeUtil.formatData(TimeUtil.dateFormatYMD3,System.currentTimeMillis())+"API_SALT_PLACEHOLDER"));

        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().editMemberInfo(body), new RxSubscriber<BaseResponse<MemberInfo>>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse<MemberInfo> response) {
                // Unlike getMemberInfo, this stores response.data itself rather than a nested
                // member_info field.
                SPUtils.setSharedObjectData(mContext, "sp_key_member_info",response.data);
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }

    /**
     * Sends the member id and this app's package name. The callback runs only when the server
     * returns version data, so "no update" and "request failed" both look the same to the caller:
     * no call.
     */
    public void updateApp(VersionCallBack commonCallBack) {

        JSONObject obj=new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("package", mContext.getPackageName());

        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().updateApp(body), new RxSubscriber<BaseResponse<VersionInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<VersionInfo> response) {
                if(response.data!=null) {
                    commonCallBack.getCallBack(response.data);
                }
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }

    /**
     * Errors are logged and also shown with ToastUitl.showShort, while success forwards the notice
     * data unchanged.
     */
    public void getNoticInfo(NoticeCallBack commonCallBack) {

        JSONObject obj=new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));

        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().getNoticInfo(body), new RxSubscriber<BaseResponse<NoticeInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<NoticeInfo> response) {
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Log.d("MainActivity", "_onNext() called with: response = [" + message + "]");
                ToastUitl.showShort(message);
            }


        });

    }public void getOpenPageAdvInfo(OpenPageAdv openPageAdv) {

        // The type is fixed at 1. Success forwards the advert data, and failure forwards null, so
        // the OpenPageAdv callback always runs once.
        JSONObject obj=new JSONObject();
        try {
            obj.put("type", 1);

        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().getAdvData(body), new RxSubscriber<BaseResponse<OpenPageAdvInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<OpenPageAdvInfo> response) {
                Log.d("MainActivity", "_onNext() called with: response = [" + response.data.toString() + "]");
                openPageAdv.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Log.d("MainActivity", "_onError() called with: response = [" + message + "]");

                openPageAdv.getCallBack(null);
            }


        });

    }


    /**
     * Builds a multipart form instead of JSON because screenshots are uploaded as files. A null
     * list sends the comment text alone.
     */
    public void addComment(String content, String topic_id, final List<String> game_screenshots, final CommonCallBack commonCallBack) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (game_screenshots != null) {
            for (int i = 0; i < game_screenshots.size(); i++) {
                // Each path becomes a part named pic_screenshots[] whose file name carries the
                // list index. For example, two paths produce the file names pic_screenshots0 and
                // pic_screenshots1.
                File file = new File(game_screenshots.get(i));
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("application/octet-stream"), file);
                builder.addFormDataPart("pic_screenshots[]", "pic_screenshots" + i, requestFile);
            }
        }

        String brand = DeviceUtil.getPhoneBrand();
        String model = DeviceUtil.getPhoneModel();
        // device_id is brand and model joined by a hyphen. For example, brand "Acme" and model
        // "X1" give "Acme-X1".
        String deviceId =brand+"-"+ model;
        builder.addFormDataPart("member_id", DataUtil.getUserId(mContext))
                .addFormDataPart("topic_id", topic_id)
                .addFormDataPart("device_id",deviceId)
                .addFormDataPart("content", content);
        MultipartBody requestBody = builder.build();

        mRxManage.addSubscription(Api.getDefault().addComment(requestBody), new RxSubscriber<BaseResponse<CommentResultInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<CommentResultInfo> response) {

                if (game_screenshots != null) {
                    // The local screenshot files are deleted only after a successful upload. On
                    // error they stay on disk, so the user can retry with the same paths.
                    FileUtil.deleteFileList(game_screenshots);
                }
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {

                // A failure shows the server message and logs it, and the CommonCallBack is not
                // called.
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                Log.e("xxxx", "allGameVideoList: " + message);
            }


        });

    }



    public void getContactInformation(ServiceCallBack serviceCallBack) {

        // The body carries no JSON object at all here. Success forwards the service data, and
        // errors are ignored.
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        mRxManage.addSubscription(Api.getDefault().getContactInformation(body), new RxSubscriber<BaseResponse<ServiceInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<ServiceInfo> response) {

                serviceCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }


    public void userTask(CommonCallBack commonCallBack) {
        // Like the other logged-in-only requests, this returns without calling back when no user
        // is logged in.
        if(!DataUtil.isLogin(mContext)){
            return;
        }
        JSONObject obj=new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("username", DataUtil.getUsername(mContext));
            // The task name is fixed as "guide". This block catches any Exception and drops it
            // silently, unlike the JSONException handlers elsewhere.
            obj.put("name", "guide");



        }catch (Exception je){

        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().userTask(body), new RxSubscriber<BaseResponse<String>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<String> response) {

                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }




    public void getConfigData() {

        JSONObject obj=new JSONObject();

        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().getConfigData(body), new RxSubscriber<BaseResponse<ConfigInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<ConfigInfo> response) {

                // The whole config is cached under sp_key_config_info. Its guest-download flag is
                // also pushed into SessionUtils, so both stores are updated by the same response.
                SPUtils.setSharedObjectData(mContext, "sp_key_config_info",response.data);
                SessionUtils.putDownLoadState(response.data.isGuest_downloadable());

            }

            @Override
            protected void _onError(String message) {

                Log.e("aaaa", "_onError: "+message );
            }


        });

    }

    public void statisticsAdv(String tip) {

        JSONObject obj=new JSONObject();
        try {
            // The caller's tip is sent under spm. Both outcomes are only logged, so this call is
            // fire-and-forget.
            obj.put("spm", tip);

        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().advStatistics(body), new RxSubscriber<BaseResponse<String>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<String> response) {

                Log.d("TAG", "_onNext() called with: response = [" + response + "]");
            }

            @Override
            protected void _onError(String message) {
                Log.d("TAG", "_onError() called with: message = [" + message + "]");
            }


        });

    }


    public void getActivity() {

        JSONObject obj=new JSONObject();
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().getActivity(body), new RxSubscriber<BaseResponse<WyActivityInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<WyActivityInfo> response) {
                // On success the activity data is cached under sp_key_is_get_activity2, and then a
                // RefreshHomeNewBieWelfareEvent lets EventBus subscribers re-read it.
                SPUtils.setSharedObjectData(mContext, "sp_key_is_get_activity2",response.data);

                EventBus.getDefault().post(new RefreshHomeNewBieWelfareEvent());
            }

            @Override
            protected void _onError(String message) {
                Log.e("cellularLogin", "_onError: "+message );
                // On failure the cached value is reset to null, and the same event is still
                // posted. Subscribers are therefore always told to refresh and find nothing cached
                // when the request failed.
                SPUtils.setSharedObjectData(mContext, "sp_key_is_get_activity2",null);

                EventBus.getDefault().post(new RefreshHomeNewBieWelfareEvent());
                Log.e("cellularLogin", "_onError2: "+message );
            }


        });

    }


    /**
     * 共用方法
     *
     */
    public void getRecentlyGameList(final int game_species_type, final GameListCallBack gameListCallBack) {
        // Returns silently when no user is logged in. Otherwise it always asks for the first page
        // of 20 entries.
        if(!DataUtil.isLogin(mContext)){
            return;
        }
        JSONObject obj=new JSONObject();
        try {
            Pagination pagination=new Pagination(1,20);
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("pagination", pagination.getPageInfo());
            obj.put("game_species_type", game_species_type);


        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());


        mRxManage.addSubscription(Api.getDefault().getRecentlyGameList(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<GameInfo> response) {

                gameListCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }
    public void getDjq(String djqId, GetGiftCallBack callBack) {
//        id string 参数名 券ID
//        member_id string 用户ID
        JSONObject obj = new JSONObject();
        try {
            // Sends the voucher id and member id. Success hands the server string to
            // getGiftSuccess, and any error calls getGiftFaild, so exactly one of the two runs.
            obj.put("id",  djqId);
            obj.put("member_id", DataUtil.getUserId(mContext));


        } catch (JSONException je) {
            je.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());

        mRxManage.addSubscription(Api.getDefault().getDjq(body), new RxSubscriber<BaseResponse<String>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                callBack.getGiftSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                callBack.getGiftFaild();
            }
        });
    }
    /**
     * 共用方法
     *
     */
    public void getTradeListByGameId(final String gameId, Pagination pagination, final TradeInfoCallBack tradeInfoCallBack) {

        JSONObject obj=new JSONObject();
        try {

            obj.put("game_id", gameId);
            // Apart from game_id and the caller's pagination, the filters are fixed: trade_type 3,
            // search_type "1" and descending sort. Errors are ignored.
            obj.put("trade_type", 3);
            obj.put("search_type", "1");
            obj.put("sort_type", "desc");
            obj.put("pagination", pagination.getPageInfo());


        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());


        mRxManage.addSubscription(Api.getDefault().getTradeList(body), new RxSubscriber<BaseResponse<TradeInfo>>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse<TradeInfo> response) {

                tradeInfoCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }
    /**
     * 共用方法
     *
     */
    public void opetateTradeByTradeId(final String trade_id, String trade_status, final CommonCallBack commonCallBack) {

        JSONObject obj=new JSONObject();
        try {
            // Sends the member id, trade id and new trade status. The callback runs only on
            // success and carries no data, so the caller must reload to see the result.
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("trade_id", trade_id);
            obj.put("trade_status", trade_status);
        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());


        mRxManage.addSubscription(Api.getDefault().opetateTrade(body), new RxSubscriber<BaseResponse<TradeSubmitSuccessInfo>>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse<TradeSubmitSuccessInfo> response) {

                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }
    /**
     * 共用方法
     *
     */
    public void opetateMessageById(final String message_id, int operate_type, final CommonCallBack commonCallBack) {

        JSONObject obj=new JSONObject();
        try {
            // Sends the member id, message id and an integer operate_type supplied by the caller.
            // Only success calls back.
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("message_id", message_id);
            obj.put("operate_type", operate_type);

        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());


        mRxManage.addSubscription(Api.getDefault().operateMessage(body), new RxSubscriber<BaseResponse<MessageSuccessInfo>>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse<MessageSuccessInfo> response) {

                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }
    public void MessageByReceiveBalance(final String message_params,  final CommonCallBack commonCallBack) {

        JSONObject obj=new JSONObject();
        try {
            // The caller's message_params string is sent as id. Success calls back without data,
            // and errors are ignored.
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("id", message_params);


        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());


        mRxManage.addSubscription(Api.getDefault().receiveBalance(body), new RxSubscriber<BaseResponse<Object>>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {

                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }
    public void getMsgUnReadNew( MessageNumCallBack commonCallBack) {
        // Returns silently when no user is logged in, so the caller gets no callback in that case.
        if(!DataUtil.isLogin(mContext)){
            return;
        }

        JSONObject obj=new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));


        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());
        
        mRxManage.addSubscription(Api.getDefault().getMsgUnReadNew(body), new RxSubscriber<BaseResponse<MessageNum1Bean>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<MessageNum1Bean> response) {
                // The callback gets true only when unread_warn equals the string "1". Any other
                // value, such as "0" or "2", gives false.
                commonCallBack.getCallBack(response.data.getUnread_warn().equals("1"));
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }

    public void likeComment(String commentId, final CommonCallBack commonCallBack) {
        // Returns silently when no user is logged in. Otherwise it sends the member id and the
        // comment id under id, and calls back only on success.
        if(!DataUtil.isLogin(mContext)){
            return;
        }
        JSONObject obj=new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("id", commentId);


        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().likeComment(body), new RxSubscriber<BaseResponse<Object>>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {

                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }
    /**
     * Requires a logged-in user, like likeComment. Success passes the new reply's id from
     * CommentSuccessInfo to the callback.
     */
    public void commentForComment(String commentId, String replyId, String content, final CommentCallBack commonCallBack) {
        if(!DataUtil.isLogin(mContext)){
            return;
        }
        JSONObject obj=new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("comment_id", commentId);
            obj.put("reply_id", replyId);
            obj.put("content", content);


        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().commentForComment(body), new RxSubscriber<BaseResponse<CommentSuccessInfo>>(mContext,true) {
            @Override
            protected void _onNext(BaseResponse<CommentSuccessInfo> response) {

                commonCallBack.getCallBack(response.data.getId());
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }

    /**
     * Uploads one file as a multipart part named "file", together with the member id. The callback
     * receives the image_info field of the response.
     */
    public void uploadImage(String game_screenshots, final UpdateImageCallBack commonCallBack) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        File file = new File(game_screenshots);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);
        builder.addFormDataPart("file", "file", requestFile);

        builder.addFormDataPart("member_id", DataUtil.getUserId(mContext));

        MultipartBody requestBody = builder.build();

        mRxManage.addSubscription(Api.getDefault().uploadImage(requestBody), new RxSubscriber<BaseResponse<ImageUpdateInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<ImageUpdateInfo> response) {
                commonCallBack.getCallBack(response.data.getImage_info());
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }

    /**
     * Uses the userId argument rather than the stored member id, so it can query any member.
     */
    public void getMyCommentInfo(String userId, final CommentSelfInfoCallBack commonCallBack) {

        JSONObject obj=new JSONObject();
        try {
            obj.put("member_id", userId);


        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().getMyCommentInfo(body), new RxSubscriber<BaseResponse<CommentSelfInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<CommentSelfInfo> response) {

                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }

    public void recordTask(String commentTask, String ui) {
        // Returns silently when no user is logged in.
        if(!DataUtil.isLogin(mContext)){
            return;
        }
        JSONObject obj=new JSONObject();

        try {
            // client_token is the MD5 of member id, task name, ui, today's date formatted with
            // TimeUtil.dateFormatYMD3 and a fixed salt, joined in that order. It is computed
            // before the other fields are put, from the same member id that is sent.
            String clientToken = Md5Security.getMD5(DataUtil.getUserId(mContext) + commentTask + ui+ TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) + "API_SALT_PLACEHOLDER");
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("name", commentTask);
            obj.put("client_token", clientToken);
            obj.put("ui", ui);



        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().recordTask(body), new RxSubscriber<BaseResponse<Object>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {

                // Success posts two events: the Integer 1000 and the String
                // "CommentBottomSheetDialogFragment". EventBus delivers by event type, so
                // subscribers for Integer and for String each receive one of them.
                EventBus.getDefault().post(1000);
                EventBus.getDefault().post("CommentBottomSheetDialogFragment");
            }

            @Override
            protected void _onError(String message) {

            }


        });
    }

    public void getTradedList(String tradeType, final TradeListCallBack tradeListCallBack) {

        JSONObject obj=new JSONObject();
        try {
            // Always asks for the first page of 10 entries. member_id, buy_member_id and game_id
            // are sent as empty strings, so only trade_type narrows the list.
            Pagination pagination=new Pagination(1,10);
            obj.put("member_id", "");
            obj.put("buy_member_id", "");
            obj.put("game_id", "");
            obj.put("trade_type", tradeType);
            obj.put("pagination", pagination.getPageInfo());


        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());


        mRxManage.addSubscription(Api.getDefault().getTradeList(body), new RxSubscriber<BaseResponse<TradeInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<TradeInfo> response) {
                tradeListCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }

    public void getProjectGames(int gameSpeciesType, final ProjectInfoCallBack projectInfoCallBack) {

        JSONObject obj=new JSONObject();
        try {
            // Sends the member id and the species type. Failure forwards null, so the
            // ProjectInfoCallBack always runs once.
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("game_species_type", gameSpeciesType);


        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().getProjectGames(body), new RxSubscriber<BaseResponse<ProjectInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<ProjectInfo> response) {

                projectInfoCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                projectInfoCallBack.getCallBack(null);
            }


        });

    }

    public void gettypeGeneralS(DJJCallBack validVoucherCallBack) {

        JSONObject obj=new JSONObject();


        // gettypeGeneralS and gettypeGeneral call the same general endpoint. This one forwards
        // only the valid voucher count and stores nothing.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().general(body), new RxSubscriber<BaseResponse<ActivityInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<ActivityInfo> response) {

                validVoucherCallBack.getCallBack(response.data.getValid_voucher());
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }
    public void gettypeGeneral() {

        JSONObject obj=new JSONObject();


        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().general(body), new RxSubscriber<BaseResponse<ActivityInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<ActivityInfo> response) {
                // This variant stores the whole response under sp_key_general_info and the voucher
                // count under sp_key_valid_voucher, and calls no callback.
                SPUtils.setSharedObjectData(mContext, "sp_key_general_info",response.data);

                SPUtils.setSharedIntData(mContext, "sp_key_valid_voucher",response.data.getValid_voucher());
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }
    public void vouchers(String game_id, Pagination pagination, final VoucherssCallBack vouchersCallBack) {

        JSONObject obj=new JSONObject();
        try {
            // Sends the member id, the game id and the caller's pagination. Success forwards the
            // DJJInfo data, and errors are ignored.
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("game_id", game_id);
            obj.put("pagination", pagination.getPageInfo());


        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().vouchers(body), new RxSubscriber<BaseResponse<DJJInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<DJJInfo> response) {

                vouchersCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }

    public void receiveVoucher(final Context context,String voucher_id, String game_id, final ReceiveVoucherCallBack receiveVoucherCallBack) {

        JSONObject obj=new JSONObject();
        try {
            // The request uses the shared mContext, but the error Toast below uses the context
            // argument, so the message appears on the screen passed in.
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("game_id", game_id);
            obj.put("voucher_id", voucher_id);


        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().receiveVoucher(body), new RxSubscriber<BaseResponse<Object>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {

                receiveVoucherCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }


        });

    }


    /**
     * The log tag shared by the login and attribution log lines.
     */
    private static final String TAG = "cellularLogin";

    public void cellularLogin(String token, String appkey, final CellularLoginCallBack cellularLoginCallBack, final ClassifyIdCallBack classifyIdCallBack) {
        // The quick-login call takes a map rather than a JSON body. The channel is read from the
        // application context, not from mContext.
        final Map<String, Object> map = new HashMap<>();


        map.put("token",token);
        map.put("appkey",appkey);
        map.put("channel",DeviceUtil.getChannel(GameApplication.getAppContext()));

        Log.d(TAG, "cellularLogin() called with: " +
                    "token = [" + token + "], appkey = [" + appkey + "], cellularLoginCallBack = [" + DeviceUtil.getChannel(GameApplication.getAppContext()) + "], classifyIdCallBack = [" + classifyIdCallBack + "]" );

        mRxManage.addSubscription(Api.getDefault().cellularLoginGrpc(map), new RxSubscriber<BaseResponse<CellularLoginInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<CellularLoginInfo> response) {
                // Every successful login reports the "login" effect point with value 2L, whether
                // the account is new or not.
                OpenInstall.reportEffectPoint("login", 2L);
                // Only the first user in the response is examined. When its type is "register",
                // the registration is reported three ways: OpenInstall.reportRegister,
                // tgmReport(1, ...) and DouyinReport with the source "quick_login".
                if(response.data.getUsers().get(0).getType().equals("register")) {
                    OpenInstall.reportRegister();
                    // Type 1 maps to "register" in tgmReport. The username and the
                    // TimeUtil.istime() value go out as that report's username and reg_time.
                    tgmReport(1, response.data.getUsers().get(0).getUsername(), String.valueOf(TimeUtil.istime()));
                    DouyinReport.reportRegister("quick_login");
                }

                cellularLoginCallBack.getCallBack(response.data);

            }

            @Override
            protected void _onError(String message) {
                // Errors go to the second callback, classifyIdCallBack, with the message; the
                // login callback never runs on failure.
                classifyIdCallBack.getCallBack(message);
            }


        });

    }




    public void finalCellularLogin(String username,String token, String password, final FinalCellularLoginCallBack cellularLoginCallBack) {

        JSONObject obj=new JSONObject();

        JSONObject obj2=new JSONObject();
        try {
            // The three credentials are put into an inner object. Only its encoded form is sent,
            // never the plain fields.
            obj2.put("username", username);
            obj2.put("token", token);
            obj2.put("password", password);

            // The single data field is DisplayUtil.getRandomString() followed by
            // DeviceUtil.getBase64 of the inner JSON text. Whatever reads it on the server side
            // must strip that prefix before decoding.
            obj.put("data", DisplayUtil.getRandomString()+DeviceUtil.getBase64(obj2.toString()));


        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().finalCellularLogin(body), new RxSubscriber<BaseResponse<FinalCellularLoginIifo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<FinalCellularLoginIifo> response) {

                cellularLoginCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }


        });

    }

    public void recycleAlt(String id, final FileCallBack fileCallBack) {
        JSONObject obj=new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("id", id);

        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().recycleAlt(body), new RxSubscriber<BaseResponse<Object>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {

                // Both outcomes use the same FileCallBack with a String. Success passes the
                // localized R.string.gycghs text, and failure passes the server message, so
                // callers can only tell them apart by content.
                fileCallBack.getCallBack(mContext.getString(R.string.gycghs));
            }

            @Override
            protected void _onError(String message) {
                fileCallBack.getCallBack(message.toString());
            }


        });
    }

    public void allGameVideoList(String isTrack, Pagination pagination, final GameListCallBack gameListCallBack) {
        JSONObject obj=new JSONObject();
        try {
            obj.put("pagination", pagination.getPageInfo());
            // isTrack is put only when it is non-empty. A null or empty value leaves the key out
            // of the body, rather than sending it empty.
            if(!TextUtils.isEmpty(isTrack)) {
                obj.put("isTrack", isTrack);
            }
        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());


        mRxManage.addSubscription(Api.getDefault().allGameVideoList(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<GameInfo> response) {
                gameListCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {

                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }


        });

    }

    public void likeVideo(String id, final CommonCallBack commonCallBack) {

        JSONObject obj=new JSONObject();
        try {
            // Sends the video id and member id. Success calls back without data, and failure shows
            // a Toast only.
            obj.put("id", id);
            obj.put("member_id", DataUtil.getUserId(mContext));


        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().likeVideo(body), new RxSubscriber<BaseResponse<Object>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {

                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

            }


        });

    }
    public void getCommentList(String id, Pagination pagination, final CommentListCallBack commentListCallBack) {

        JSONObject obj=new JSONObject();
        try {
            // Requests one page of comments for the topic, for the stored member. Failure shows a
            // Toast and does not call back.
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("topic_id", id);
            obj.put("pagination", pagination.getPageInfo());


        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());

        mRxManage.addSubscription(Api.getDefault().getNewCommentList(body), new RxSubscriber<BaseResponse<CommentInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<CommentInfo> response) {

                commentListCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

            }


        });

    }
    public void getClassifyGameList( final GametopCallBack gametopCallBack) {

        JSONObject obj=new JSONObject();
        try {
            obj.put("member_id",DataUtil.getUserId(mContext));
            // Requests a single first page of up to 100 entries, so any further entries are not
            // fetched.
            obj.put("pagination",new Pagination(1,100).getPageInfo());


        }catch (JSONException je){
            je.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());

        mRxManage.addSubscription(Api.getDefault().getClassifyList(body), new RxSubscriber<BaseResponse<ClassifyInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<ClassifyInfo> response) {
                gametopCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Log.e("milugame", "_onError: "+message );

            }


        });

    }




    public void uploadImagePublicOss(String game_screenshots, final ImageUrlCallBack imageUrlCallBack, StringCallBack stringCallBack) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        File file = new File(game_screenshots);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);

        // The file part is named imageData with the fixed file name game_screenshots, and type is
        // always "trade". Success goes to imageUrlCallBack and failure to stringCallBack, so only
        // one of the two runs.
        builder.addFormDataPart("imageData", "game_screenshots", requestFile);
        builder.addFormDataPart("type", "trade");

        MultipartBody requestBody = builder.build();


        mRxManage.addSubscription(Api.getDefault().uploadImagePublicOss(requestBody), new RxSubscriber<BaseResponse<ObjectInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<ObjectInfo> response) {

                imageUrlCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Log.e("milugame", "_onError: "+message );

                stringCallBack.getCallBack(message);
            }


        });

    }

    /**
     * Maps a send-type code string to a name. For example, "08" gives "Login". Any code not
     * listed, or a code such as "02", gives an empty result.
     */
    private String getType(String type) {
        switch (type) {
            case "01":
                return "Register";
            case "08":
                return "Login";
            case "03":
                return "FindPassword";
            case "04":
                return "OnlineNotice";
            case "05":
                return "SmallAccountRecycle";
            case "06":
                return "SmallAccountTradeInitiate";
        }
        return "";
    }

    public void getVerifyCode(String mobile, String type, final PhoneCodeCallBack phoneCodeCallBack) {

        JSONObject obj = new JSONObject();
        try {
            // mobile is sent as DisplayUtil.getRandomString() followed by the Base64 of the
            // number. code is the MD5 of the raw number plus a fixed salt.
            obj.put("mobile", DisplayUtil.getRandomString() + DeviceUtil.getBase64(mobile));
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("code", Md5Security.getMD5(mobile + "API_SALT_PLACEHOLDER"));
            obj.put("type", type);//  参照发送短信类型


            // time is in whole seconds. For example, 12345678 ms becomes "12345".
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            obj.put("time", time);
            // sign is the MD5 of the Base64 of type, the already-prefixed mobile field read back
            // from obj, and time. It must be computed after mobile and time are put, and it covers
            // the prefixed value rather than the raw number.
            obj.put("sign", Md5Security.getMD5(Base64.encode((type + obj.get("mobile") + time).getBytes())));
        } catch (JSONException je) {
            je.printStackTrace();
        }


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (obj.toString()));

        // Success forwards the VerifyCodeInfo data. Failure shows and logs the message, and the
        // callback is not called.
        mRxManage.addSubscription(Api.getDefault().getVerifyCode(body), new RxSubscriber<BaseResponse<VerifyCodeInfo>>(mContext, true) {
            @Override
            protected void _onNext(final BaseResponse<VerifyCodeInfo> response) {

                phoneCodeCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                Log.e("getVerifyCode", "_onError: " + message);
            }


        });

    }
    public void getVerifyCode08(String mobile, String type, String captchaVerifyParam, final PhoneCodeCallBack phoneCodeCallBack) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("mobile", DisplayUtil.getRandomString() + DeviceUtil.getBase64(mobile));
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("code", Md5Security.getMD5(mobile + "API_SALT_PLACEHOLDER"));
            obj.put("type", type);//  参照发送短信类型

            // Identical to getVerifyCode except that captchaVerifyParam is added. The sign below
            // still covers only type, mobile and time, not the captcha value.
            obj.put("captchaVerifyParam", captchaVerifyParam);

            String time = String.valueOf(System.currentTimeMillis() / 1000);
            obj.put("time", time);
            obj.put("sign", Md5Security.getMD5(Base64.encode((type + obj.get("mobile") + time).getBytes())));
        } catch (JSONException je) {
            je.printStackTrace();
        }


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (obj.toString()));

        mRxManage.addSubscription(Api.getDefault().getVerifyCode(body), new RxSubscriber<BaseResponse<VerifyCodeInfo>>(mContext, true) {
            @Override
            protected void _onNext(final BaseResponse<VerifyCodeInfo> response) {

                phoneCodeCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                Log.e("getVerifyCode", "_onError: " + message);
            }


        });

    }


    public void checkPhoneCode(String phone, String code, final StringCallBack stringCallBack) {
        JSONObject obj = new JSONObject();
        try {
            // Unlike the send methods, the phone number goes out unencoded here. Success calls
            // back with an empty string, and failure only shows a Toast.
            obj.put("mobile", phone);
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("code", code);


        } catch (JSONException je) {
            je.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());

        mRxManage.addSubscription(Api.getDefault().checkPhoneCode(body), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(final BaseResponse<Object> response) {

                stringCallBack.getCallBack("");
            }

            @Override
            protected void _onError(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

            }


        });

    }
    public void checkLoginCode(String phone, String code, final LoginCodeCheckCallBack loginCodeCheckCallBack) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        // The login check takes a map with phone_number and code.
        map.put("phone_number",phone);

        map.put("code",code);

        mRxManage.addSubscription(Api.getDefault().verificaCodeLoginGrpc(map), new RxSubscriber<BaseResponse<LoginCheckInfo>>(mContext, true) {

            @Override

            protected void _onNext(final BaseResponse<LoginCheckInfo> response) {
                // Only the first user is examined. A "register" type triggers the same three
                // registration reports as cellularLogin, with the source "phone_code".
                if("register".equals(response.data.getUsers().get(0).getType())) {
                    OpenInstall.reportRegister();
                    tgmReport(1, response.data.getUsers().get(0).getUsername(), String.valueOf(TimeUtil.istime()));
                    DouyinReport.reportRegister("phone_code");
                }
                // Before the login info is cached, the user's id is copied into user_id, and the
                // object returned by setUser_id is what gets stored under sp_key_login_info.
                SPUtils.setSharedObjectData(mContext, "sp_key_login_info",response.data.getUsers().get(0).setUser_id(response.data.getUsers().get(0).getId()));
                SPUtils.setSharedIntData(mContext, "sp_key_user_info_is_new_user",response.data.getUsers().get(0).getIs_new_user());
                // The login callback is deferred until member info has been fetched. If
                // DataUtil.isLogin still reports false at this point, getMemberInfo returns
                // without calling back, and loginCodeCheckCallBack never fires.
                getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                    @Override
                    public void getCallBack(MemberInfo member) {
                        // null: the member info request failed; the login itself stands
                        if (member != null) {
                            // The profile sign-in is reported to MobclickAgent, and the member is
                            // cached, only when the member request succeeded.
                            MobclickAgent.onProfileSignIn(member.getMember_name());
                            SPUtils.setSharedObjectData(mContext, "sp_key_member_info", member);
                        }
                        loginCodeCheckCallBack.getCallBack(response.data);
                    }
                });



            }

            @Override
            protected void _onError(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

            }


        });

    }


    public void seacherRoleInfo(final String gameid, final QuFuCallBack quFuCallBack) {

        JSONObject obj = new JSONObject();
        try {
            // zoneid is always empty. username comes from the member info cached in SPUtils, so
            // that cache must already be filled, for example by getMemberInfo.
            obj.put("zoneid", "");
            obj.put("username",DataUtil.getMemberInfo(mContext).getMember_name());

            obj.put("gameid",gameid );



        } catch (JSONException je) {
            je.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        mRxManage.addSubscription(Api.getDefault().seacherRoleInfo(body), new RxSubscriber<BaseResponse<List<SelectQufuBean>>>(mContext, true) {

            @Override

            protected void _onNext(final BaseResponse<List<SelectQufuBean>> response) {
                quFuCallBack.getCallBack(response.data);

            }

            @Override
            protected void _onError(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }


        });

    }

    public void GameLike(final String gameid, final WhatLikeBack whatLikeBack) {

        JSONObject obj = new JSONObject();
        try {
            // Only the game id is sent. Success forwards the WhatLikeBean data, and failure shows
            // a Toast.
            obj.put("game_id",gameid);

        } catch (JSONException je) {
            je.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        mRxManage.addSubscription(Api.getDefault().GameLike(body), new RxSubscriber<BaseResponse<WhatLikeBean>>(mContext, true) {

            @Override

            protected void _onNext(final BaseResponse<WhatLikeBean> response) {
                whatLikeBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }


        });

    }


    public void getHomeGameList(boolean isshow,HomeListBack homeListBack) {

        JSONObject obj = new JSONObject();
        try {

            obj.put("member_id", DataUtil.getUserId(mContext));


        } catch (JSONException je) {
            je.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());

        // isshow is passed straight to the subscriber, so the caller chooses the flag that other
        // methods fix as true or false.
        mRxManage.addSubscription(Api.getDefault().getHomeGameList(body), new RxSubscriber<BaseResponse<HomeListBean>>(mContext, isshow) {
            @Override
            protected void _onNext(BaseResponse<HomeListBean> response) {
                homeListBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 玲珑折享1
     *
     * @param pagination
     * @param search_content
     */
    public void getVouchers(Pagination pagination, String search_content, final LingkzxBack lingkzxBack) {

        JSONObject obj = new JSONObject();
        try {
            // Sends the member id, the search text and the caller's pagination. Failure shows a
            // Toast and skips the callback.
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("search_content", search_content);
            obj.put("pagination", pagination.getPageInfo());


        } catch (JSONException je) {
            je.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());

        mRxManage.addSubscription(Api.getDefault().voucherlist(body), new RxSubscriber<BaseResponse<NewVoucherList>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<NewVoucherList> response) {

                lingkzxBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }


        });

    }

    /**
     * 签到接口
     *
     * @param signCallBack
     */
    public void getSign(final SignCallBack signCallBack) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            // The username comes from the member info cached in SPUtils, read through the
            // application context. _onError is empty, so a failed sign-in produces no callback.
            obj.put("username", DataUtil.getMemberInfo(GameApplication.getAppContext()).getMember_name());

        } catch (JSONException je) {
            je.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());

        mRxManage.addSubscription(Api.getDefault().getSign(body), new RxSubscriber<BaseResponse<QianDaoBean>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<QianDaoBean> response) {
                signCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }

    /**
     * 兑换码兑换
     *
     * @param type
     * @param code
     * @param resultCallBack
     */
    public void getExchange(String type, String code, final FileCallBack resultCallBack) {

        JSONObject obj = new JSONObject();
        try {
            // Like getSign, this needs cached member info for the username.
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("username", DataUtil.getMemberInfo(GameApplication.getAppContext()).getMember_name());
            obj.put("code", code);

            obj.put("type", type);


        } catch (JSONException je) {
            je.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());

        mRxManage.addSubscription(Api.getDefault().getExchange(body), new RxSubscriber<BaseResponse<Object>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                // Success passes the literal "1", and failure passes the error message, through
                // the same FileCallBack. Callers compare the value with "1" to tell them apart.
                resultCallBack.getCallBack("1");

            }

            @Override
            protected void _onError(String message) {

                resultCallBack.getCallBack(message);
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }


        });

    }

    public void takeBalance(String name, final FileCallBack resultCallBack) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));

            obj.put("name", name);


        } catch (JSONException je) {
            je.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());

        mRxManage.addSubscription(Api.getDefault().takeBalance(body), new RxSubscriber<BaseResponse<Object>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                // Same "1"-or-message convention as getExchange, plus a fixed success Toast.
                resultCallBack.getCallBack("1");
                Toast.makeText(mContext, "成功领取", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void _onError(String message) {
                resultCallBack.getCallBack(message);
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }


        });

    }

    public void getsave(String tags, String oaid, final FileCallBack resultCallBack) {

        JSONObject obj = new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            // The imei field comes from DeviceUtil.getDeviceId on the application context. oaid
            // and tags are sent as given, and the same "1"-or-message callback convention applies.
            obj.put("imei", DeviceUtil.getDeviceId(GameApplication.getAppContext()));

            obj.put("oaid",  oaid);
            obj.put("tags",tags);


        } catch (JSONException je) {
            je.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());

        mRxManage.addSubscription(Api.getDefault().getsave(body), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                resultCallBack.getCallBack("1");

            }

            @Override
            protected void _onError(String message) {

                resultCallBack.getCallBack(message);
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }


        });

    }

    public void getData(final TypeSelecCallBack typeSelecCallBack) {

        JSONObject obj=new JSONObject();


        // The body is an empty JSON object. Success forwards the list of TypeSelectionInfo, and
        // errors are ignored.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());


        mRxManage.addSubscription(Api.getDefault().getData(body), new RxSubscriber<BaseResponse<List<TypeSelectionInfo>>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<List<TypeSelectionInfo>> response) {

                typeSelecCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }

    /**
     * 云游戏搜索接口
     *
     */
    public void getCloudGameList(SearchGameCallBack searchGameCallBack,String gamename,String page) {

        JSONObject obj=new JSONObject();


        try {
            obj.put("game_name", gamename);
            obj.put("page", page);
            // page is passed through as the caller's string, while pageSize is fixed at "20".
            // user_name is read with DataUtil.getUsername2(x.app()).
            obj.put("pageSize", "20");

            obj.put("user_name", DataUtil.getUsername2(x.app()));

        }catch (JSONException je){
            je.printStackTrace();
        }

        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());


        mRxManage.addSubscription(Api.getDefault().searchCloudGame(body), new RxSubscriber<BaseResponse<GameListInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<GameListInfo> response) {

                // Only the list inside GameListInfo reaches the callback, not the rest of the
                // response.
                searchGameCallBack.callGameList(response.data.getList());
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }

    /**
     * 游戏工具箱接口
     *
     */
    public void getGongJuList(GongJuCallBack gongJuCallBack,String game_id) {

        JSONObject obj=new JSONObject();


        try {
            // The caller's game id is sent under maiyou_gameid, along with the same user_name
            // lookup as getCloudGameList.
            obj.put("maiyou_gameid", game_id);
            obj.put("user_name", DataUtil.getUsername2(x.app()));

        }catch (JSONException je){
            je.printStackTrace();
        }

        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());


        mRxManage.addSubscription(Api.getDefault().getGameToolBox(body), new RxSubscriber<BaseResponse<GjListInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<GjListInfo> response) {

                gongJuCallBack.gjCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {

            }


        });

    }

    /**
     * 应用市场开关接口
     *
     */
    public void getMarket(AppTionCallBack appTionCallBack) {

        JSONObject obj=new JSONObject();



        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());


        mRxManage.addSubscription(Api.getDefault().getMarket(body), new RxSubscriber<BaseResponse<ApptionInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<ApptionInfo> response) {
                // The market flags are only logged. The callback receives 0 on both success and
                // error, so its value does not depend on the response.
                LogUtils.loge("isLogin==="+"getVivo"+response.data.getIs_open_market().getVivo());
                LogUtils.loge("isLogin==="+"getBaidu"+response.data.getIs_open_market().getBaidu());
                LogUtils.loge("isLogin==="+"getXiaomi"+response.data.getIs_open_market().getXiaomi());
                LogUtils.loge("isLogin==="+"getOppo"+response.data.getIs_open_market().getOppo());
                LogUtils.loge("isLogin==="+"getYyb"+response.data.getIs_open_market().getYyb());
                appTionCallBack.getCallBack(0);

            }

            @Override
            protected void _onError(String message) {
                appTionCallBack.getCallBack(0);

            }


        });

    }

    /**
     * 应用市场下载开关接口
     *
     */
    public void getisDownload() {

        JSONObject obj=new JSONObject();



        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());


        mRxManage.addSubscription(Api.getDefault().getMarketDownload(body), new RxSubscriber<BaseResponse<ApptionInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<ApptionInfo> response) {
                LogUtils.loge("isLogin==="+"getVivo"+response.data.getIs_open_market().getVivo());
                LogUtils.loge("isLogin==="+"getBaidu"+response.data.getIs_open_market().getBaidu());
                LogUtils.loge("isLogin==="+"getXiaomi"+response.data.getIs_open_market().getXiaomi());
                LogUtils.loge("isLogin==="+"getOppo"+response.data.getIs_open_market().getOppo());
                LogUtils.loge("isLogin==="+"getYyb"+response.data.getIs_open_market().getYyb());
                // On success the download flag is set to 0 in BTwPreferenceManager, whatever the
                // logged flags say. On error the stored flag is left as it was.
                BTwPreferenceManager.getInstance(GameApplication.getAppContext()).setisDownload(0);

            }

            @Override
            protected void _onError(String message) {

            }


        });

    }

    /**
     * 绑定百度 bd_vid，成功后保存 uuid 并上报激活
     *
     */
    public void getBaiDuBdVidShortLink(String bd_vid, Context mContext, boolean isBaiDu) {
        // The mContext parameter hides the static field of the same name, so the channel and the
        // sign in this method use the caller's Context.
        String accountType = "";
        if(!isBaiDu){
            // When isBaiDu is false, the call is skipped once a uuid is already stored under
            // baidu_bd_vid, so the impute_bind request is made at most until one succeeds.
            if(!TextUtils.isEmpty(PreferUtils.getString("baidu_bd_vid", ""))){
                return;
            }
            try{
                String time = String.valueOf(TimeUtil.istime());

                RequestParams params = new RequestParams("https://tgm.example/tgm/impute_bind");
                JSONObject obj = new JSONObject();
                obj.put("os_type", "android");
                obj.put("time", time);
                obj.put("agent", DeviceUtil.getChannel(mContext));
                obj.put("vid", bd_vid);
                obj.put("package_name", GameApplication.getAppContext().getPackageName());
                // The sign encrypts time and bd_vid through getRsaSign. If it throws, the outer
                // catch logs the error and nothing is posted.
                obj.put("sign", getRsaSign(time, bd_vid, mContext));
                obj.put("account_type", "baidu_xs");
                params.setBodyContent(obj.toString());
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d("cellularLogin", "onSuccess() called with: var1 = [" + result + "]");
                        try {
                            BindBdVidBean bindBdVidBean = new Gson().fromJson(result, BindBdVidBean.class);
                            if(bindBdVidBean != null && bindBdVidBean.getStatus() == 200 && bindBdVidBean.getData() != null){
                                // The uuid is saved only if the key is still empty when the reply
                                // arrives, so a value stored by an overlapping call is kept.
                                if(TextUtils.isEmpty(PreferUtils.getString("baidu_bd_vid", ""))){
                                    PreferUtils.put("baidu_bd_vid", bindBdVidBean.getData().getUuid());
                                }
                            }else{
                                ToastUtil.showToast(bindBdVidBean.getMessage());
                            }
                            // Activation is reported through tgmReport(0, "", "") only when a uuid
                            // is now stored. A failed bind with no earlier uuid reports nothing.
                            if(!TextUtils.isEmpty(PreferUtils.getString("baidu_bd_vid", ""))){
                                tgmReport(0, "", "");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogUtils.loge("onError: " + ex.toString());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }catch (Exception e){
                LogUtils.loge(e.toString());
            }
        }else{
            try{
                String time = String.valueOf(TimeUtil.istime());

                RequestParams params = new RequestParams("https://tgm.example/tgm/bind");
                JSONObject obj = new JSONObject();
                obj.put("bd_vid", bd_vid);
                obj.put("bd_vid_md5", MD5.md5(bd_vid));
                obj.put("time", time);
                obj.put("sign", getRsaSign(time, bd_vid, mContext));
                obj.put("uuid", "");
                obj.put("type", "android");
                // In this branch isBaiDu is true, so account_type takes accountType's value. The
                // other alternative of the ternary cannot be reached here.
                obj.put("account_type", !isBaiDu ? "douyin_android" : accountType);
                params.setBodyContent(obj.toString());
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d("cellularLogin", "onSuccess() called with: var1 = [" + result + "]");
                        try {
                            BindBdVidBean bindBdVidBean = new Gson().fromJson(result, BindBdVidBean.class);
                            if(bindBdVidBean != null && bindBdVidBean.getStatus() == 200 && bindBdVidBean.getData() != null){
                                // This branch overwrites any stored uuid on success and then
                                // always calls tgmReport(0, "", ""). tgmReport itself returns
                                // early if no uuid is stored.
                                PreferUtils.put("baidu_bd_vid", bindBdVidBean.getData().getUuid());
                            }else{
                                ToastUtil.showToast(bindBdVidBean.getMessage());
                            }
                            tgmReport(0, "", "");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogUtils.loge("onError: " + ex.toString());
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }catch (Exception e){
                LogUtils.loge(e.toString());
            }
        }
    }

    public void getGameDetailDownloadStatus() {

    }


    /**
     * Posts a trigger event for the stored baidu_bd_vid uuid. The type codes are 0 activate, 1
     * register, 2 browsing and 3 custom, and any other value, for example 7, sends "downloadpkg".
     * Empty userName and reg_time are sent as given.
     */
    public static void tgmReport(int type, String userName, String reg_time) {

        // With no uuid stored and the is_request_is_callback flag unset, the report waits for
        // UlinkUtils.isCallBack and then shangchuanUlink1 to succeed. Otherwise it posts at once.
        // An error in either step drops the report silently.
        if(TextUtils.isEmpty(PreferUtils.getString("baidu_bd_vid", "")) && !SPUtils.getSharedBooleanData(x.app(), "is_request_is_callback")) {
            UlinkUtils.isCallBack(new UlinkUtils.CallBackInterface() {
                @Override
                public void onSuccess() {
                    UlinkUtils.shangchuanUlink1(new UlinkUtils.CallBackInterface() {
                        @Override
                        public void onSuccess() {
                            // The uuid is checked again after the UlinkUtils chain, because the
                            // report needs one. Without one nothing is posted.
                            if(TextUtils.isEmpty(PreferUtils.getString("baidu_bd_vid", ""))){
                                return;
                            }
                            try{
                                String time = String.valueOf(TimeUtil.istime());

                                RequestParams params = new RequestParams("https://tgm.example/tgm/trigger/warning");
                                JSONObject obj = new JSONObject();
                                // The sign covers time and the device's Android id, while the uuid
                                // field carries the stored uuid. The server therefore receives two
                                // different identifiers.
                                obj.put("sign", getRsaSign(time,DataUtil.getAndroidId(mContext),mContext));
                                // 0:激活 1:注册 2:浏览 3:自定义 其他:下载
                                obj.put("type", type == 0 ? "activate" :
                                        type == 1 ? "register" :
                                                type == 2 ? "browsing" :
                                                        type == 3 ? "custom" : "downloadpkg");
                                obj.put("uuid", PreferUtils.getString("baidu_bd_vid", ""));
                                obj.put("username", userName);
                                obj.put("reg_time", reg_time);
                                obj.put("time", time);
                                params.setBodyContent(obj.toString());
                                x.http().post(params, new Callback.CommonCallback<String>() {
                                    @Override
                                    public void onSuccess(String result) {
                                        LogUtils.loge("onSuccess: " + result.toString());
                                    }

                                    @Override
                                    public void onError(Throwable ex, boolean isOnCallback) {
                                        LogUtils.loge("onError: " + ex.toString());

                                    }

                                    @Override
                                    public void onCancelled(CancelledException cex) {

                                    }

                                    @Override
                                    public void onFinished() {

                                    }
                                });
                            }catch (Exception e){
                                LogUtils.loge(e.toString());

                            }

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
        }else{
            // In the direct path a missing uuid also means no report.
            if(TextUtils.isEmpty(PreferUtils.getString("baidu_bd_vid", ""))){
                return;
            }
            try {
                String time = String.valueOf(TimeUtil.istime());

                RequestParams params = new RequestParams("https://tgm.example/tgm/trigger/warning");
                JSONObject obj = new JSONObject();
                obj.put("sign", getRsaSign(time,DataUtil.getAndroidId(mContext),mContext));
                // 0:激活 1:注册 2:浏览 3:自定义 其他:下载
                obj.put("type", type == 0 ? "activate" :
                        type == 1 ? "register" :
                                type == 2 ? "browsing" :
                                        type == 3 ? "custom" : "downloadpkg");
                obj.put("uuid", PreferUtils.getString("baidu_bd_vid", ""));
                obj.put("username", userName);
                obj.put("reg_time", reg_time);
                obj.put("time", time);
                params.setBodyContent(obj.toString());
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.loge("onSuccess: " + result.toString());
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        LogUtils.loge("onError: " + ex.toString());

                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }catch (Exception e) {
                LogUtils.loge(e.toString());
            }

        }
    }

    /**
     * Builds a map holding time and the second argument under bd_vid, takes the map's toString
     * text, Base64-encodes it and RSA-encrypts the result with the public key file
     * UlinkUtilsBindRsaPublicKey.pem. HashMap decides the key order in the text, for example
     * "{bd_vid=abc, time=12345}".
     */
    public static String getRsaSign(String time, String oaid, Context mContext) {
        String string = "";
        try {
            Map<String,String> map = new HashMap<>();
            map.put("time",time);
            map.put("bd_vid",oaid);
            Log.e("cellularLogin",map.toString());
            string = Base64.encode(map.toString().getBytes());
            Log.e("cellularLogin",string);
            string= RSAUtil.getRSAEncryption(mContext,string, "UlinkUtilsBindRsaPublicKey.pem");
            Log.e("cellularLogin",string);
            return string;

        }catch (Exception e){
            System.out.println(e.toString());
            // Any failure is rethrown as a RuntimeException. The callers shown here wrap the call
            // in catch (Exception) blocks, so their request is then skipped and only logged.
            throw new RuntimeException(e);
        }


    }

    /**
     * 获取Mac地址
     * @param context
     * @return
     */
    public static String getMacAddress(Context context) {

        // Returns null when the Wi-Fi service is unavailable. Otherwise it returns whatever the
        // current connection reports.
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            WifiInfo info = wifi.getConnectionInfo();
            Log.e("cellularLogin","getMacAddress: "+info.getMacAddress());
            return info.getMacAddress();
        }
        return null;

    }
    /**获取去除了:的mac地址*/
    public static String splitChar(String str, String splitChar) {
        Log.e("cellularLogin","splitChar: "+str.toUpperCase().replaceAll(splitChar, ""));

        // The separator is used as a regular expression by replaceAll, and the text is upper-cased
        // first. For example, "aa:bb:cc" with ":" gives "AABBCC", while "." would match every
        // character.
        return str.toUpperCase().replaceAll(splitChar, "");

    }

    /**
     * 获取设备ip地址
     * @param context
     * @return
     */
    public static String getIpAddress(Context context) {
        // When Wi-Fi is enabled, the Wi-Fi connection's address is formatted by intToIp. Otherwise
        // the address comes from the first suitable network interface.
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        // 判断 WIFI 是否开启
        if (wifi.isWifiEnabled()) {


            return intToIp(wifi.getConnectionInfo().getIpAddress());
        }
        return getIpAddress();
    }

    private static String intToIp(int ipAddress) {

        return (ipAddress & 0xFF) + "." +
                ((ipAddress >> 8) & 0xFF) + "." +
                ((ipAddress >> 16) & 0xFF) + "." +
                (ipAddress >> 24 & 0xFF);
    }

    private static String getIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf=en.nextElement();
                for(Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();)
                {
                    InetAddress inetAddress=enumIpAddr.nextElement();
                    // Returns the first address that is neither loopback nor link-local, in
                    // enumeration order, so the result may be IPv4 or IPv6. It returns null when
                    // none is found or the interface list cannot be read.
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        }
        catch (SocketException ex)
        {
            ex.printStackTrace();
        }

        return null;
    }


    public static String getIPv6Addresses() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    // Returns the first IPv6 address of any interface with no loopback or
                    // link-local filter, so it can be the loopback address. It returns null when
                    // none is found.
                    if (addr instanceof Inet6Address) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取wifiIp地址
     * @param context
     * @return
     */
    public static String getWiFiIPAddress(Context context) {

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if (wifiManager != null && wifiManager.getConnectionInfo() != null) {

            // Formatter.formatIpAddress uses the same low-byte-first order as intToIp. It returns
            // null when the service or the connection info is missing.
            return Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        }

        return null;
    }





    /**
     * 获取手机本地 IP 地址
     *
     * @param context
     * @return
     */
    public static String getMobileIPAddress(Context context) {
        try {
            // Delegates to the interface scan, which already handles SocketException itself. This
            // catch therefore only turns other exceptions into a null result.
            return getIpAddress();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }



    public static void getGameId(Context context,String gameinfo) {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("gameinfo",gameinfo);

        // The sign sent with gameinfo is a fixed constant, not derived from gameinfo.
        String sign = "O50Qnik/vSUiLH0T+xQoH2zaCVIsdk5y3LM6rUb/TkKz4FqMOcLF8JSDI9K+XdyTAZuk8WaL5nC9lvRpE6nvJinfDQuZhTOPmd69s2cLdIa8TwOeEClxXSASR8n7G7LS1JHTeNtymJXAjLQxKi7LTv7l90kAHPcGoMTBbHTKSNCxniO7p02QjnoON4k62uxiNKwsIQ4GVt33RwGTnk+/hQ2ELhkWWtD7rQBplwYduCrb0N9caf6rSNnpGtzFXqG9/SHCk3JGswRDVmoLPbuMelscJFdYivRL5y2pw4e27pEWIY4ww6r8/iJVfB5NRzgXP5I6rWhaG80SsCxlnds8EvtFT+VO+3RXlJmcg+V6vuAnFBwmxwXf8EthK20mbfMHi5rhF+ZfBdTlNHdMP9PJJc5jgq4RWglpVU36z/b1sdn9vyW0R+jtm6BaEiAqsHpDTWWFBf6Cm0qkunApFhfB2iWIiu0s0mAyyGHTv31HczZ9Gxe5gAlqkgeyQ1IEkxJTG+Ny4G56vfKQ0w9SWau9878ubS8cxTu+B0nYuv112W5IezfMTLDIeVjg9OuAbxNIpJL0PM2a/6LYXkXnwVZuTtiiEXaLvfeA3F1HC3IUCkS+vTm5EKXvVCNlKMhA0HiTd4U1r/mFumxOa7iW+Mo2p6o3q9e9Km7FinrjZkqA/us=";
        map.put("sign",
                sign);
        // This static method uses the static mRxManage and mContext, so getInstance must have been
        // called first. It uses RxSubscriber2 with BaseResponse2, unlike the instance methods.
        mRxManage.addSubscription(Api.getDefault().getGameId(map), new RxSubscriber2<BaseResponse2<DyCallBackGameInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse2<DyCallBackGameInfo> response2) {
                if (response2.data != null && !TextUtils.isEmpty(response2.data.getGame_id())){
                    // The detail screen opens only when a non-empty game id comes back. The id is
                    // passed as both of the first two id arguments, along with the name and the
                    // fixed "11".
                    GameDetailActivityNew.startAction(context,response2.data.getGame_id(),response2.data.getGame_id(),response2.data.getGame_name(),"11");
                }

            }

            @Override
            protected void _onError(String message) {
                Log.e("_onError", message);
            }
        });

    }

    public static void dyAttribution(){
        try{
            String time = String.valueOf(TimeUtil.istime());

            RequestParams params = new RequestParams("https://analytics.oceanengine.com/sdk/app/attribution");
            JSONObject obj = new JSONObject();

                    // Sends the platform, the Android id, the package name and the current
                    // TimeUtil.istime() value as customer_active_time.
                    obj.put("platform", "android");
                    obj.put("android_id", DataUtil.getAndroidId(x.app()));
                    obj.put("package_name", GameApplication.getAppContext().getPackageName());
                    obj.put("customer_active_time", time);


            params.setBodyContent(obj.toString());
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    DyAttributionModel dyAttributionModel = new Gson().fromJson(result, DyAttributionModel.class);

                    if(dyAttributionModel.getCode() == 0){
                        LogUtils.loge("onSuccess: " + result.toString());
                        // On code 0 the returned callback_url is stored under dy_call_back, and
                        // dyConversion needs that value. Any other code leaves the earlier value
                        // unchanged.
                        PreferUtils.put("dy_call_back",dyAttributionModel.getCallback_url());
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtils.loge("onError: " + ex.toString());

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }catch (Exception e) {
            LogUtils.loge(e.toString());
        }
    }
    public static void dyConversion(String event_type){
        // Nothing is sent until dyAttribution has stored a callback.
        if (TextUtils.isEmpty(PreferUtils.getString("dy_call_back",""))){
            return;
        }
        try{
            String time = String.valueOf(TimeUtil.istime());

            RequestParams params = new RequestParams("https://analytics.oceanengine.com/api/v2/conversion");
            JSONObject obj = new JSONObject();

            JSONObject context = new JSONObject();
            JSONObject ad = new JSONObject();
            JSONObject device = new JSONObject();

            // The body nests the stored callback under context.ad and the platform and Android id
            // under context.device, alongside the top-level event_type and timestamp.
            ad.put("callback", PreferUtils.getString("dy_call_back",""));

            device.put("platform","android");
            device.put("android_id", DataUtil.getAndroidId(x.app()));


            context.put("ad", ad);
            context.put("device",device);


            obj.put("event_type", event_type);
            obj.put("context", context);
            obj.put("timestamp", time);


            params.setBodyContent(obj.toString());
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    DyAttributionModel dyAttributionModel = new Gson().fromJson(result, DyAttributionModel.class);

                    // A non-zero code is only logged with its message. The stored callback is
                    // kept, so later events still use it.
                    if(dyAttributionModel.getCode() == 0){
                        LogUtils.loge("onSuccess: " + result.toString());
                    }else{
                        LogUtils.loge("conversion "+dyAttributionModel.getCode()+":"+dyAttributionModel.getMessage());
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    LogUtils.loge("onError: " + ex.toString());

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }catch (Exception e) {
            LogUtils.loge(e.toString());
        }
    }
}
