/*
 * Handles one trade: loading its detail, buying it, collecting or uncollecting it, and submitting
 * a new listing. Every request body comes from body(), which starts with member_id and then adds
 * the caller's key-value pairs. Detail failures go to getTradeDetailFail, while buy, collect and
 * submit report only success to the view.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.bean.TradeSubmitSuccessInfo;
import com.cyberia.game.ui.manager.contract.TradeContract;
import com.cyberia.game.util.DataUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** One trade: detail, buy with the balance, collect; a new listing. Failures show the server's message. */
public class TradePresenter extends BasePresenter<TradeContract.View> {

    public void getTradeDetail(String tradeId) {
        // The whole body is trade_id plus member_id; for example, a tradeId of "7" gives member_id
        // and trade_id "7".
        mRxManage.addSubscription(Api.getDefault().getTradeDetail(body("trade_id", tradeId)), new RxSubscriber<BaseResponse<TradeInfo.AccountListBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<TradeInfo.AccountListBean> response) {
                mView.getTradeDetailSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getTradeDetailFail();
            }
        });
    }

    public void buyTrade(String tradeId) {
        // true is passed as RxSubscriber's second argument for buy, collect and submit, and false
        // for the detail.
        mRxManage.addSubscription(Api.getDefault().buyTrade(body("trade_id", tradeId)), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                mView.buyTradeSuccess();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    public void collectTrade(String tradeId, final boolean collect) {
        // collect true sends type "1" and false sends "0". The same flag goes back to the view so
        // it can show the new state without reloading.
        mRxManage.addSubscription(Api.getDefault().collectTrade(body("trade_id", tradeId, "type", collect ? "1" : "0")), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                mView.collectTradeSuccess(collect);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /** A new listing goes to opetateTrade without a trade_id. */
    public void submitTrade(String gameId, String altId, String serverName, String price, String title, String content,
                            String secondPassword, List<String> images) {
        // images becomes a JSONArray built from the list, such as ["a.png", "b.png"], nested under
        // the images key. The other values go in as the strings given.
        RequestBody body = body("game_id", gameId, "alt_id", altId, "server_name", serverName, "price", price,
                "title", title, "content", content, "second_password", secondPassword, "images", new JSONArray(images));
        mRxManage.addSubscription(Api.getDefault().opetateTrade(body), new RxSubscriber<BaseResponse<TradeSubmitSuccessInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<TradeSubmitSuccessInfo> response) {
                mView.submitTradeSuccess();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * Takes Object values so that a JSONArray can sit among strings. Every even slot must hold a
     * String key and the count must be even; otherwise the cast or the index throws, and the
     * JSONException catch handles neither.
     */
    private RequestBody body(Object... keyValues) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            for (int i = 0; i < keyValues.length; i += 2) obj.put((String) keyValues[i], keyValues[i + 1]);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
    }
}
