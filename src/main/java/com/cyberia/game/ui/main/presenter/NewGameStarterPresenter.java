/*
 * Requests one page of the new-game launch list with the member id and the page info, then passes
 * the data or a failure to the view.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.NewGameStarterBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.NewGameStarterContract;
import com.cyberia.game.util.DataUtil;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 新游首发列表, 分页.
 */
public class NewGameStarterPresenter extends BasePresenter<NewGameStarterContract.StarterView> {

    public void getStarterListData(Pagination pagination) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            // The page info is nested under the pagination key; the presenter keeps no page state,
            // so the caller must advance the page between calls.
            obj.put("pagination", pagination.getPageInfo());
        } catch (JSONException je) {
            // The catch only logs; the request still goes out with the keys put so far.
            je.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        // false sits in the slot where GameCenterPresenter passes showDialog.
        mRxManage.addSubscription(Api.getDefault().getNewGameStarterList(body), new RxSubscriber<BaseResponse<NewGameStarterBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<NewGameStarterBean> response) {
                mView.getStarterListDataSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getStarterListDataFail();
            }
        });
    }
}
