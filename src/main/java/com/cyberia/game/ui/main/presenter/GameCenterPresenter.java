/*
 * Fetches one page of games, filtered by species type, classify id, list type, search text and
 * tags, and hands the page to the view. A query counter drops the results of superseded first-page
 * requests, so an older reply cannot overwrite a refresh or a filter change.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.util.DataUtil;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 游戏列表: 按游戏类型 (1 BT, 2 折扣, 3 H5)、分类、列表类型 (2 排行) 和搜索词分页取游戏.
 */
public class GameCenterPresenter extends BasePresenter<GameCenterContract.View> {
    /** 最近一次从第 1 页起的请求 (换类型或刷新) 的序号: 在它之前发出的请求, 结果不再交给页面. */
    private int latestQuery;

    public void getGameList(final int gameClassifyType, String classifyId, int type, String searchContent, String tags,
                            Pagination pagination, boolean showDialog) {
        // Only a first-page request starts a new query. For example, page 1 sets the counter to 1,
        // page 2 reuses 1, and a refresh then sets 2; late replies tagged 1 are dropped and
        // replies tagged 2 pass.
        if (pagination.page == 1) latestQuery++;
        final int query = latestQuery;
        JSONObject obj = new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("game_species_type", gameClassifyType);
            obj.put("game_classify_id", classifyId);
            obj.put("type", type);
            // JSONObject.put with a null value removes the key, so null search text or null tags
            // are left out of the body.
            obj.put("search_content", searchContent);
            obj.put("tags", tags);
            obj.put("pagination", pagination.getPageInfo());
        } catch (JSONException je) {
            je.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        mRxManage.addSubscription(Api.getDefault().getGameList(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext, showDialog) {
            @Override
            protected void _onNext(BaseResponse<GameInfo> response) {
                // gameClassifyType is echoed back so the view knows which type this page belongs
                // to.
                if (query == latestQuery) mView.getGameListSuccess(gameClassifyType, response.data);
            }

            @Override
            protected void _onError(String message) {
                if (query == latestQuery) mView.getGameListFail();
            }
        });
    }
}
