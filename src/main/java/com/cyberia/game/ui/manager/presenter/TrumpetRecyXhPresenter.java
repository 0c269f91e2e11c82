/*
 * Loads the member's alt-account recycling lists: recyclable alts filtered by game and keyword,
 * and alts already recycled. Both start from body(), which holds member_id and the page, and both
 * go through load(), whose flag picks which pair of view callbacks receives the result.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.ui.manager.contract.TrumpetRecyXhContract;
import com.cyberia.game.util.DataUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/** Alt-account recycling lists. */
public class TrumpetRecyXhPresenter extends BasePresenter<TrumpetRecyXhContract.View> {

    /** The member's recyclable alts, of one game ("" all) and matching a keyword ("" any). */
    public void getRecyclableAltGames(Pagination pagination, String gameId, String keyword) {
        // The filters are added onto the shared body, giving member_id, pagination, game_id and
        // search_content.
        JSONObject obj = body(pagination);
        try {
            obj.put("game_id", gameId);
            obj.put("search_content", keyword);
        } catch (JSONException je) {
            je.printStackTrace();
        }
        load(Api.getDefault().getRecyclableAltGames(jsonBody(obj)), false);
    }

    /** The member's recycled alts, newest first. */
    public void getRecycledAlts(Pagination pagination) {
        // No filters apply to the recycled list, and the true flag selects its callbacks.
        load(Api.getDefault().getRecycledAlts(jsonBody(body(pagination))), true);
    }

    /**
     * Returns a JSONObject rather than a request body so that callers can add keys before wrapping
     * it.
     */
    private JSONObject body(Pagination pagination) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("pagination", pagination.getPageInfo());
        } catch (JSONException je) {
            je.printStackTrace();
        }
        return obj;
    }

    /**
     * recycled true routes to the recycled callbacks and false to the recyclable-by-game ones, for
     * both success and failure; the error message is dropped.
     */
    private void load(Observable<BaseResponse<RecyclableAltGamesInfo>> call, final boolean recycled) {
        mRxManage.addSubscription(call, new RxSubscriber<BaseResponse<RecyclableAltGamesInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<RecyclableAltGamesInfo> response) {
                if (recycled) mView.getRecycledAltsSuccess(response.data);
                else mView.getRecyclableAltGamesSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                if (recycled) mView.getRecycledAltsFail();
                else mView.getRecyclableAltGamesFail();
            }
        });
    }
}
