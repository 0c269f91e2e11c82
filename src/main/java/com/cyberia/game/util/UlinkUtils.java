/*
 * Posts JSON bodies to report endpoints through the x.http() client and handles each reply later
 * in a callback. shangchuanUlink1 binds the device to a vid, stores the returned uuid in
 * preferences and then asks DataRequestUtil to report; isCallBack asks whether the channel is
 * bound and caches the answer as two shared booleans; uploadInfo and uploadInfoByHaiWan send
 * device identifiers and only log the reply. Preferences are the shared state: uploadInfo writes
 * the same vid key that shangchuanUlink1 fills, so the later write wins. Errors while building a
 * body reach the caller as RuntimeException, while network failures arrive only through the
 * callbacks.
 */
package com.cyberia.game.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.BindBdVidBean;
import com.cyberia.game.xutils.common.Callback;
import com.cyberia.game.xutils.common.util.MD5;
import com.cyberia.game.xutils.http.RequestParams;
import com.cyberia.game.xutils.x;

import org.json.JSONException;
import org.json.JSONObject;

public class UlinkUtils {
    /**
     * Fixed value sent unchanged as the sign field of every shangchuanUlink1 body; nothing here
     * computes it from the request.
     */
    private static String sign="e5V2Aqq7s7ipYRg8nkotR0nvSRjQWzZPm8bSefiQ+gtO9eFOApYJq3hayprd8thfTZmIe1wADM3ls+ZcHWUwTBylZLZOcEtBuSJcP1nob+7ow2XJDhSByuOFx8JBr\\/dy7tXJ2ndfHJzQTcfkdXDqnK\\/f9drMMAbRqJ\\/ihOT6xkwnIt67dHLtTsTyj\\/RU+rLNRijAdvHjDScDFllsaRRShzxN\\/3uzWIddHBsrnSbDKL1KcdnH1yAk2CLeYnGhspusFLHjeyOOZqoFMRLVTp7GpRb+uqL33kIPSEBkfmxkKm8jc1Zem6epZSsikpQhcrWTBK2XRE\\/XuVe7KcaeQ2u3Sy9558+cBZC3TMkAvoVraDu4sw3hX4mO5pIN+SW2rtbA+JpS3BxyTehqSgHIWznLxbBV7dK+s9aHzdetA90gInK21LadnLx4hvL23qrhLceTBUcxk52qShcDCx6Yhy17uvJh9wN\\/0rWPAbD6nJAFphquDsfVDr0HfvugYwy9OvuQ8UkLli7hYbFlsFgh3uTIQxbLf2Jqp55PKjh936tl\\/dYACRgeOG65IEXJJD+la4Gz7pCcDkcoKTMKOYOYUtvef2SHhcO+kzufIljUVpuwJPrkzd\\/Wkcmm7j8NR6BDiGVP3slTRhn9qnkOKM8P\\/Zgq+Vt1m3uVYjBUGBN62a2tveY=";
    private static final String TAG = "UlinkUtils";

    /**
     * 上传Ulink
     */
    public static void shangchuanUlink1(CallBackInterface onCallBackInterface) {
        // A JSONException from the inner block is already wrapped once, caught here and wrapped
        // again, so the caller sees a RuntimeException before any request is sent.
        try {
            long time = TimeUtil.istime();
            RequestParams params = new RequestParams("https://api.report.example/tgm/impute_bind");
            JSONObject parmarms = new JSONObject();
            try {
                parmarms.put("os_type", "android");
                parmarms.put("time", String.valueOf(time));
                parmarms.put("agent", DeviceUtil.getChannel(x.app()));
                // Falls back to an empty string when has_uuid was never stored, so the vid key is
                // always present in the body.
                parmarms.put("vid", !TextUtils.isEmpty(PreferUtils.getString("has_uuid", "")) ? PreferUtils.getString("has_uuid", "") : "");
                parmarms.put("package_name", GameApplication.getAppContext().getPackageName());
                parmarms.put("sign", sign);
                parmarms.put("account_type", "baidu_xs");

                Log.d(TAG, "parmarms:[" + parmarms.toString() + "]");

            } catch (org.json.JSONException e) {
                throw new RuntimeException(e);
            }
            // The JSON goes out as the raw request body, not as form parameters.
            params.setBodyContent(parmarms.toString());
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override

                public void onSuccess(String result) {
                    Log.d(TAG, "onSuccess() called with: var1 = [" + result + "]");
                    try {
                        // Gson maps the reply by field name; a body that is not valid JSON throws
                        // and lands in the catch below, which reports onError.
                        BindBdVidBean bindBdVidBean = new Gson().fromJson(result, BindBdVidBean.class);
                        // The uuid is saved only when the status is 200 and data is present, and
                        // only then is the caller told of success. Any other reply leaves the
                        // previous baidu_bd_vid in place and is reported as an error.
                        if (bindBdVidBean != null && bindBdVidBean.getStatus() == 200 && bindBdVidBean.getData() != null) {
                            PreferUtils.put("baidu_bd_vid", bindBdVidBean.getData().getUuid());
                            onCallBackInterface.onSuccess();
                        } else {
                            // The server's message is shown to the user before the caller hears of
                            // the failure.
                            ToastUtil.showToast(bindBdVidBean.getMessage());
                            onCallBackInterface.onError();
                        }

                        // Runs after either branch, so a vid saved by an earlier call still
                        // triggers the report even when this bind failed.
                        if (!TextUtils.isEmpty(PreferUtils.getString("baidu_bd_vid", ""))) {
                            DataRequestUtil.getInstance(x.app()).tgmReport(0, "", "");
                        }
                    } catch (Exception e) {
                        // This also catches exceptions thrown by the caller's own onSuccess or by
                        // the report call, so the caller can receive onError after onSuccess.
                        e.printStackTrace();
                        onCallBackInterface.onError();
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.d(TAG, "onError() called with: var1 = [" + ex + "], var2 = [" + isOnCallback + "]");
                    LogUtils.loge("onError: " + ex.toString());
                    // Transport failures give the caller no detail, only onError; the exception is
                    // just logged.
                    onCallBackInterface.onError();
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    Log.d(TAG, "onCancelled() called with: var1 = [" + cex + "]");
                    // Cancellation is reported to the caller as a plain failure.
                    onCallBackInterface.onError();
                }

                @Override
                public void onFinished() {
                    // onSuccess, onError or onCancelled has already told the caller the outcome
                    Log.d(TAG, "onFinished() called");
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "Exception() called");
            throw new RuntimeException(e);
        }
    }

    /**
     * Reply shape for isCallBack: status, message and a data object whose is_bind flag decides the
     * result. Only data.is_bind is read; status and message are parsed but ignored.
     */
    public class Dto {
        private int status;
        private String message;
        private DataDTO data;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public DataDTO getData() {
            return data;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        /**
         * The outer class reads is_bind directly instead of calling the getter, which works
         * because Java lets an enclosing class reach private members of its nested classes.
         */
        public class DataDTO {
            private boolean is_bind;

            public boolean isIs_bind() {
                return is_bind;
            }

            public void setIs_bind(boolean is_bind) {
                this.is_bind = is_bind;
            }
        }
    }

    /**
     * 判断是否绑定Ulink
     */
    public static void isCallBack(CallBackInterface onCallBackInterface) {


        // Only JSONException is caught here because only the put calls can throw it; a failing
        // getChannel or post propagates as is.
        try {

            RequestParams params = new RequestParams("https://api.report.example/tgm/is_callback");
            org.json.JSONObject parmarms = new org.json.JSONObject();
            parmarms.put("agent", DeviceUtil.getChannel(x.app()));
            // Fixed sign string, sent with the channel as the only other field.
            parmarms.put("sign", "KOvn9eFn+fSlvLaV/RuwH9gJyYNBqkSSJ3tQ1rcskBVpHf/WydI4aOr5RRt5nqGrbuEozmNdE8tl9ixQIzLaVzdCDaOB5Uv0LHsFUAExia/DtI6PMom0XIyV8H2NtHkwN6ODowzlSjbuSpvCl/sEzE7qSQPLVsZMBFg1XE893tkTYQR/beaG4a3f+6Mq8BgHsbU55MuQC/pIA9b4ptAjWi0qNA2I2FGMoKANS5fTZ+CltU8TYBFuDvzhUPWnhA06d4tjrKcNCtuXsF4evikB0QHpW3vFkqNLb85NgF96T3ar8a0Lk10XDfLqTUdM9xlUNi0V49yaafEmCVqBBmTM8pfQCBkhZJfh1JUUwb+x9UTfbREgqn/ID3/Kn7QcFSB2zHO1bGD0ZOnP9OMv1lDteAbMVqBvw1WSuzzM4q2WWjOJOCcMeKtEGTbccTrIHsu3gUQ3L+PuQBf4oM2phJbMgURlEL1MUdSYq9YxmeAeIMTo82ugH8YYGnNvmC9FugfsMdbzHXM/zm6olowqqMpG0Ue4MbVynzwvrNZsoxhEWMFgAaC6jg3Ipw1T867rVAuIgtbv+sC0T7unfh80+rTGSBPhF+2J6Hnn0hTK0oTPH1V6tcQpCRc8Z5/NsQCV6wLCk8p3mRaLpelX/sNPQXgKyG7CDs8By+8LRdjS1K+2wOk=");

            params.setBodyContent(parmarms.toString());
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // Marks that a reply arrived at all, whatever its content; only error and
                    // cancel reset it to false.
                    SPUtils.setSharedBooleanData(x.app(), "is_request_is_callback", true);
                    Log.d(TAG, "onSuccess() called with: var1 = [" + result + "]");
                    Dto reply = new Gson().fromJson(result, Dto.class);
                    // A reply of {"status":200,"data":{"is_bind":true}} stores is_callback true
                    // and calls onSuccess; is_bind false, a missing data object or an empty body
                    // stores false and calls onError. A non-200 status with is_bind true still
                    // counts as bound.
                    if (reply != null && reply.getData() != null && reply.getData().is_bind ) {
                        SPUtils.setSharedBooleanData(x.app(), "is_callback", true);
                        onCallBackInterface.onSuccess();
                    } else {
                        SPUtils.setSharedBooleanData(x.app(), "is_callback", false);
                        onCallBackInterface.onError();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Both flags are cleared so a failed request is not mistaken for a cached
                    // answer.
                    SPUtils.setSharedBooleanData(x.app(), "is_request_is_callback", false);
                    SPUtils.setSharedBooleanData(x.app(), "is_callback", false);
                    onCallBackInterface.onError();
                    Log.d(TAG, "onError() called with: var1 = [" + ex + "], var2 = [" + isOnCallback + "]");
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    SPUtils.setSharedBooleanData(x.app(), "is_request_is_callback", false);
                    SPUtils.setSharedBooleanData(x.app(), "is_callback", false);
                    onCallBackInterface.onError();
                    Log.d(TAG, "onCancelled() called with: var1 = [" + cex + "]");
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static void shangchuanUlink2() {

    }

    /**
     * 效果回调上报
     */
    public static void uploadInfo() {
        try {
            long time = TimeUtil.istime();
            // The string resource becomes the last path segment of the callback URL.
            String appid = GameApplication.getAppContext().getString(R.string.call_back_code);

            RequestParams params = new RequestParams("https://api.report.example/tgm/callback/" + appid);
            JSONObject parmarms = new JSONObject();
            // Overwrites any uuid saved by shangchuanUlink1 with the MD5 of the Android ID before
            // the body is built.
            PreferUtils.put("baidu_bd_vid", MD5.md5(DataUtil.getAndroidId(x.app())));
            try {
                parmarms.put("app_event", "effect");
                parmarms.put("oaid", SessionUtils.getOaid());
                parmarms.put("ip", DataRequestUtil.getIpAddress(x.app()));
                parmarms.put("androidId", DataUtil.getAndroidId(x.app()));
                parmarms.put("matchStrtegy", "exact");
                parmarms.put("op_ak", GameApplication.getAppContext().getString(R.string.op_ak));
                parmarms.put("sign", "ocpm");
                // Reads back the value written just above, so request_id is always that MD5 hash.
                parmarms.put("request_id", PreferUtils.getString("baidu_bd_vid", ""));
                parmarms.put("callback", "1");
                parmarms.put("time", String.valueOf(time));
                parmarms.put("op_cc", "1");
            } catch (org.json.JSONException e) {
                throw new RuntimeException(e);
            }
            params.setBodyContent(parmarms.toString());
            // Nothing is stored and no caller is notified; every outcome is only logged.
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d(TAG, "onSuccess() called with: var1 = [" + result + "]");


                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.d(TAG, "onError() called with: var1 = [" + ex + "], var2 = [" + isOnCallback + "]");

                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    Log.d(TAG, "onCancelled() called with: var1 = [" + cex + "]");
                }

                @Override
                public void onFinished() {
                    Log.d(TAG, "onFinished() called");
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "Exception() called");
            throw new RuntimeException(e);
        }
    }

    /**
     * 上传设备信息
     */
    public static void uploadInfoByHaiWan() {
        try {

            // Posts to a different host from the other methods, with no sign or time field.
            RequestParams params = new RequestParams("https://service.report.example/tgm/impute_vid");
            JSONObject parmarms = new JSONObject();
            try {
                parmarms.put("IMEI", DeviceUtil.getDeviceId(GameApplication.getAppContext()));
                parmarms.put("ANDROIDID", DataUtil.getAndroidId(x.app()));
                // Both the raw Android ID and its MD5 are sent, and the OAID below is sent the
                // same way.
                parmarms.put("ANDROIDID_MD5", MD5.md5(DataUtil.getAndroidId(x.app())));
                parmarms.put("OAID", SessionUtils.getOaid());
                parmarms.put("OAID_MD5", MD5.md5(SessionUtils.getOaid()));
                parmarms.put("OS","0");
                // The MAC address is sent only as its MD5 hash, never raw.
                parmarms.put("MAC", MD5.md5(DeviceUtil.getMacFromHardware(x.app())));
                parmarms.put("UA",  DeviceUtil.buildUserAgent(x.app(), DeviceUtil.getChannel(x.app())));
                parmarms.put("MODEL", DeviceUtil.getPhoneModel());
            } catch (org.json.JSONException e) {
                throw new RuntimeException(e);
            }
            params.setBodyContent(parmarms.toString());
            // As in uploadInfo, the reply is only logged and no state changes.
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d(TAG, "onSuccess() called with: var1 = [" + result + "]");


                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.d(TAG, "onError() called with: var1 = [" + ex + "], var2 = [" + isOnCallback + "]");

                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    Log.d(TAG, "onCancelled() called with: var1 = [" + cex + "]");
                }

                @Override
                public void onFinished() {
                    Log.d(TAG, "onFinished() called");
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "Exception() called" + e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Result hook for shangchuanUlink1 and isCallBack; no arguments are passed, so a caller that
     * needs the stored uuid or binding flag reads it from preferences.
     */
    public interface CallBackInterface {
        void onSuccess();

        void onError();
    }
}
