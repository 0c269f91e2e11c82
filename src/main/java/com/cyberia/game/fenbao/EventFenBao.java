/*
 * Sends one JSON request holding the game id and the channel tag, then hands the answer's
 * dynamic_url_android value to the callback. Every call registers its subscription with the one
 * static RxManager. The error handler is empty, so when the request fails the callback is not
 * called at all.
 */
package com.cyberia.game.fenbao;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.baserx.RxManager;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.ui.game.callback.DownloadUrlCallBack;
import com.cyberia.game.util.SubpackageUtil;
import com.cyberia.game.xutils.x;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 分包: 向服务器要本渠道 (SubpackageUtil.getTag) 的游戏包下载地址.
 */
public class EventFenBao {
    /**
     * Static, so the subscription of every call goes to this one manager for as long as the class
     * is loaded.
     */
    private static final RxManager rxManager = new RxManager();

    public static void test2(String maiyou_gameid, DownloadUrlCallBack callBack) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("maiyou_gameid", maiyou_gameid);
            obj.put("tag", SubpackageUtil.getTag());
        } catch (JSONException je) {
            // A JSONException is only printed here, and the request is still sent with whatever
            // keys were put before it.
            je.printStackTrace();
        }
        // The body goes out as raw JSON text with a utf-8 content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        rxManager.addSubscription(Api.getDefault().getFenbaoUrl(body), new RxSubscriber<BaseResponse<Map<String, String>>>(x.app(), false) {
            @Override
            protected void _onNext(BaseResponse<Map<String, String>> response) {
                // Reads the dynamic_url_android key from the response map; if that key is missing,
                // Map.get returns null and the callback receives null.
                callBack.getUrl(response.data.get("dynamic_url_android"));
            }

            // Nothing is done on error, so callers waiting on callBack get no answer when the
            // request fails.
            @Override
            protected void _onError(String message) {
            }
        });
    }
}
