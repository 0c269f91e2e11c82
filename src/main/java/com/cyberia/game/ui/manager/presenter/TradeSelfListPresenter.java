/*
 * Builds trade list queries and sends them through a single load() that keeps only the newest
 * request alive. The record variant passes the caller's tab and member filters, while the market
 * variant fixes trade_type 2. Either way the view gets the trade type back with the data.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.manager.contract.TradeSelfListContract;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscriber;

/** Trade lists (Api getTradeList): the member's records by tab, and the market with its filters. */
public class TradeSelfListPresenter extends BasePresenter<TradeSelfListContract.View> {
    /**
     * Holds the subscriber of the latest list request, or null before the first one; load()
     * replaces it on every call.
     */
    private Subscriber<BaseResponse<TradeInfo>> last;

    /**
     * trade_type 0 all, 1 sold, 3 a seller's listings; member_id names the seller, buy_member_id the buyer;
     * search_type "1" sorts by time.
     */
    public void getTradeList(boolean showDialog, int tradeType, String memberId, String buyMemberId, String gameId,
                             String searchType, Pagination pagination) {
        JSONObject obj = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null memberId or buyMemberId leaves
            // that filter out of the body.
            obj.put("member_id", memberId);
            obj.put("buy_member_id", buyMemberId);
            obj.put("game_id", gameId);
            obj.put("trade_type", tradeType);
            obj.put("search_type", searchType);
            obj.put("pagination", pagination.getPageInfo());
        } catch (JSONException je) {
            je.printStackTrace();
        }
        load(showDialog, tradeType, obj);
    }

    /** The market: trades on sale (trade_type 2) of one game kind ("" all), by keyword, sorted. */
    public void getTradeList(String gameSpeciesType, String keyword, String searchType, String sortType,
                             Pagination pagination) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("trade_type", 2);
            obj.put("game_species_type", gameSpeciesType);
            obj.put("search_content", keyword);
            obj.put("search_type", searchType);
            obj.put("sort_type", sortType);
            obj.put("pagination", pagination.getPageInfo());
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // The market always sends trade_type 2 with no member_id and passes false as showDialog.
        load(false, 2, obj);
    }

    /** A newer query (another tab, filter or page) supersedes the answer of an older one still on its way. */
    private void load(boolean showDialog, final int tradeType, JSONObject obj) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        // Unsubscribing before subscribing the new request keeps at most one list request live; an
        // answer that has already arrived is unaffected.
        if (last != null) last.unsubscribe();
        // last is assigned while the arguments are evaluated, so it already points at the new
        // subscriber when addSubscription runs.
        mRxManage.addSubscription(Api.getDefault().getTradeList(body), last = new RxSubscriber<BaseResponse<TradeInfo>>(mContext, showDialog) {
            @Override
            protected void _onNext(BaseResponse<TradeInfo> response) {
                mView.getTradeListSuccess(tradeType, response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getTradeListFail();
            }
        });
    }
}
