/*
 * Pages the new-game reservation list and sends reserve and cancel requests, each tagged with the
 * member id and turned into a body by jsonBody. Every reply maps to the matching success or
 * failure callback, and the list reply reuses the callback names of the starter list.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.NewGameReserveBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.NewGameReserveContract;
import com.cyberia.game.util.DataUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新游预约列表 (分页), 预约与取消预约.
 */
public class NewGameReservePresenter extends BasePresenter<NewGameReserveContract.ReserveView> {

    /**
     * Each call fetches only the page that pagination describes; the presenter keeps no page state
     * of its own.
     */
    public void getReserveListData(Pagination pagination) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            // The page info object is nested under the pagination key.
            obj.put("pagination", pagination.getPageInfo());
        } catch (JSONException je) {
            je.printStackTrace();
        }
        mRxManage.addSubscription(Api.getDefault().getNewGameReserveList(jsonBody(obj)), new RxSubscriber<BaseResponse<NewGameReserveBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<NewGameReserveBean> response) {
                mView.getStarterListDataSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getStarterListDataFail();
            }
        });
    }

    /**
     * Sends the game id under the key id, together with type.
     */
    public void getreserveGame(String maiyou_gameid, String type) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("type", type);
            obj.put("id", maiyou_gameid);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // Uses the one-argument RxSubscriber constructor, unlike the list request, which passes
        // false.
        mRxManage.addSubscription(Api.getDefault().reserveGame(jsonBody(obj)), new RxSubscriber<BaseResponse<Object>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                mView.getreserveGameSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.getreserveGameFail();
            }
        });
    }

    /**
     * Only the member id and the game id go into the body; this request carries no type.
     */
    public void getcancelReserveGame(String maiyou_gameid, String type) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("id", maiyou_gameid);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        mRxManage.addSubscription(Api.getDefault().cancelReserveGame(jsonBody(obj)), new RxSubscriber<BaseResponse<Object>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                mView.getcancelReserveGameSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.getcancelReserveGameFail();
            }
        });
    }
}
