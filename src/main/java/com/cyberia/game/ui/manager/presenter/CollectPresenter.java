/*
 * Loads the member's collected trades or collected games one page at a time. Each call builds a
 * JSON body of member_id and the page info, posts it as UTF-8 JSON, and then forwards either the
 * response data or a bare failure to the view.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.manager.contract.CollectContract;
import com.cyberia.game.util.DataUtil;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The member's favourites. */
public class CollectPresenter extends BasePresenter<CollectContract.View> {

    /**
     * On JSONException the stack trace is printed and the request still goes out with whatever
     * keys were already set.
     */
    public void getcollectedTrades(Pagination pagination) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("pagination", pagination.getPageInfo());
        } catch (JSONException je) {
            je.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        mRxManage.addSubscription(Api.getDefault().getcollectedTrades(body), new RxSubscriber<BaseResponse<TradeInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<TradeInfo> response) {
                mView.getcollectedTradesSuccess(response.data);
            }

            // The error message is dropped, so the view only learns that the request failed.
            @Override
            protected void _onError(String message) {
                mView.getcollectedTradesFail();
            }
        });
    }

    /**
     * Uses the same body and flow as getcollectedTrades and differs only in the endpoint and in
     * the bean the response is parsed into.
     */
    public void getcollectedGames(Pagination pagination) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("pagination", pagination.getPageInfo());
        } catch (JSONException je) {
            je.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        mRxManage.addSubscription(Api.getDefault().getcollectedGames(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<GameInfo> response) {
                mView.getcollectedGamesSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getcollectedGamesFail();
            }
        });
    }
}
