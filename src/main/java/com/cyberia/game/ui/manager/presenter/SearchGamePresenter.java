/*
 * Sends the search screen's requests and hands each answer to a SearchGameContract callback, or to
 * a bare failure callback on error. The keyword search carries the classification, type, text and
 * page. The recommendation, class and no-result lists post an empty JSON object. Asking for a
 * missing game sends its name with member_id.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SearchGameInfo;
import com.cyberia.game.ui.manager.contract.SearchGameContract;
import com.cyberia.game.util.DataUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索游戏: games by keyword (paged), hot / guess-you-like games and hint words, classes, the
 * no-result recommendation and asking for a missing game.
 */
public class SearchGamePresenter extends BasePresenter<SearchGameContract.View> {

    /**
     * gameClassifyType is final so the subscriber below can echo it back, letting the view tell
     * apart results of different classification types when several are in flight.
     */
    public void getGameList(final int gameClassifyType, String classifyId, int type, String searchContent, Pagination pagination) {
        JSONObject obj = new JSONObject();
        try {
            // Unlike the other requests built in these presenters, this body carries no member_id.
            obj.put("game_classify_type", gameClassifyType);
            obj.put("classify_id", classifyId);
            obj.put("type", type);
            obj.put("search_content", searchContent);
            obj.put("pagination", pagination.getPageInfo());
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // A JSONException above is only printed, so the search is still sent with the keys already
        // set.
        mRxManage.addSubscription(Api.getDefault().searchGame(jsonBody(obj)), new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<GameInfo> response) {
                mView.getGameListSuccess(gameClassifyType, response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getGameListFail();
            }
        });
    }

    public void getRecommendGameList() {
        // The endpoint takes no parameters, but an empty JSON object is still sent as the body.
        mRxManage.addSubscription(Api.getDefault().getSearchRecommend(jsonBody(new JSONObject())), new RxSubscriber<BaseResponse<SearchGameInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<SearchGameInfo> response) {
                mView.getRecommendGameListSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getRecommendGameListFail();
            }
        });
    }

    public void getClassifyGameList() {
        mRxManage.addSubscription(Api.getDefault().getClassifyList(jsonBody(new JSONObject())), new RxSubscriber<BaseResponse<ClassifyInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<ClassifyInfo> response) {
                mView.getClassifyGameListSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getClassifyGameListFail();
            }
        });
    }

    /**
     * This list is fetched for the no-result state and takes nothing from the keyword that failed.
     */
    public void getNoDataGameList() {
        mRxManage.addSubscription(Api.getDefault().getNoDataGameList(jsonBody(new JSONObject())), new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<GameInfo> response) {
                mView.getNoDataGameListSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getNoDataGameListFail();
            }
        });
    }

    /** 求游戏: asks the server for a game it does not have yet. */
    public void repleyGame(String gameName) {
        // A null gameName makes org.json drop the key rather than send a null value.
        JSONObject obj = new JSONObject();
        try {
            obj.put("game_name", gameName);
            obj.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // This is the only call in this presenter whose RxSubscriber gets true as its second
        // argument.
        mRxManage.addSubscription(Api.getDefault().repleyGame(jsonBody(obj)), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                mView.repleySuccess();
            }

            @Override
            protected void _onError(String message) {
                // The error message is dropped, so the view only hears that the request failed.
                mView.repleyFail();
            }
        });
    }
}
