/*
 * Tests how RxSubscriber and RxSubscriber2 route answers and errors. Each subscriber appends
 * next:data or error:msg to seen, so one list records the order of calls across several
 * subscribers. answer builds a BaseResponse from succeed, error_code and error_desc, and answer2 a
 * BaseResponse2 from code and msg; both are parsed with Gson as a server reply would be. setUp
 * opens LoginActivity as the host and stores login info, so a forced logout shows in
 * DataUtil.isLogin.
 */
package com.cyberia.game.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.basebean.BaseResponse2;
import com.cyberia.common.baserx.ServerException;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The answer and error branches of RxSubscriber and RxSubscriber2. */
@RunWith(RobolectricTestRunner.class)
public class RxSubscriberTest {
    private Activity activity;
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SPUtils.setSharedStringData(activity, "sp_key_login_info", "{\"user_id\":\"1001\",\"token\":\"t\"}");
    }

    private static BaseResponse<String> answer(int succeed, int code, String desc) {
        // desc is spliced in unescaped, so it must contain no quote or backslash.
        String json = "{\"status\":{\"succeed\":" + succeed + ",\"error_code\":" + code + ",\"error_desc\":\"" + desc
                + "\"},\"data\":\"payload\"}";
        // The anonymous TypeToken subclass keeps the generic argument String available to Gson at
        // runtime.
        return new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() { }.getType());
    }

    private static BaseResponse2<String> answer2(int code, String msg) {
        return new Gson().fromJson("{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":\"payload\"}",
                new TypeToken<BaseResponse2<String>>() { }.getType());
    }

    private RxSubscriber<BaseResponse<String>> subscriber(Context context) {
        return new RxSubscriber<BaseResponse<String>>(context, true) {
            @Override
            protected void _onNext(BaseResponse<String> response) {
                seen.add("next:" + response.data);
            }

            @Override
            protected void _onError(String msg) {
                seen.add("error:" + msg);
            }
        };
    }

    private RxSubscriber2<BaseResponse2<String>> subscriber2() {
        return new RxSubscriber2<BaseResponse2<String>>(activity, false) {
            @Override
            protected void _onNext(BaseResponse2<String> response) {
                seen.add("next:" + response.data);
            }

            @Override
            protected void _onError(String msg) {
                seen.add("error:" + msg);
            }
        };
    }

    @Test
    public void succeedOneIsPassedOnAndSucceedZeroIsAnErrorShownAsAToast() {
        // succeed 1 passes the data on. succeed 0 with an ordinary code goes to _onError with
        // error_desc as the message and shows it as a toast, without logging out.
        subscriber(activity).onNext(answer(1, 0, ""));
        subscriber(activity).onNext(answer(0, 3, "余额不足"));
        assertEquals("[next:payload, error:余额不足]", seen.toString());
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(DataUtil.isLogin(activity));
        // A null next activity means no redirect to login happened.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void code1016LogsOutAndOpensLogin() {
        // Error code 1016 also clears the stored login and starts LoginActivity from the host.
        subscriber(activity).onNext(answer(0, 1016, "登录已失效"));
        assertEquals("[error:登录已失效]", seen.toString());
        assertFalse(DataUtil.isLogin(activity));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Stores login info without a token; the isLogin check after codes 0 and 5 shows this
        // still counts as logged in.
        SPUtils.setSharedStringData(activity, "sp_key_login_info", "{\"user_id\":\"1001\"}");
        seen.clear();
        // For BaseResponse2, code 0 means success and any other code is an error carrying msg;
        // 1016 again logs out and opens login.
        subscriber2().onNext(answer2(0, ""));
        subscriber2().onNext(answer2(5, "未找到游戏"));
        assertTrue(DataUtil.isLogin(activity));
        subscriber2().onNext(answer2(1016, "登录已失效"));
        assertEquals("[next:payload, error:未找到游戏, error:登录已失效]", seen.toString());
        assertFalse(DataUtil.isLogin(activity));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void onlineEveryErrorReachesTheCallerAndOfflineEveryErrorSaysNoNetwork() {
        // With a network, _onError receives the exception's own message, whatever the exception's
        // type.
        subscriber(activity).onError(new ServerException("服务器繁忙"));
        subscriber(activity).onError(new IOException("parse"));
        subscriber2().onError(new IOException("timeout"));
        assertEquals("[error:服务器繁忙, error:parse, error:timeout]", seen.toString());

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network every error, even a ServerException, is replaced by the no_net
        // string and shown as a toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        seen.clear();
        subscriber(activity).onError(new IOException("offline"));
        subscriber2().onError(new ServerException("x"));
        String noNet = activity.getString(R.string.no_net);
        assertEquals("[error:" + noNet + ", error:" + noNet + "]", seen.toString());
        assertEquals(noNet, ShadowToast.getTextOfLatestToast());
    }
}
