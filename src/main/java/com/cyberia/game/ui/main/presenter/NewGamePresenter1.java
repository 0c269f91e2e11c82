/*
 * Loads the banner of the new-games page with a member-id JSON body and passes the data, or a
 * failure, to the view.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.NewGameBannerInfo;
import com.cyberia.game.ui.main.contract.NewGameContract1;
import com.cyberia.game.util.DataUtil;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 新游页的轮播图.
 */
public class NewGamePresenter1 extends BasePresenter<NewGameContract1.NewGameView> {

    public void getBannerData() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException je) {
            // The catch only logs; the body is still built from whatever keys were put.
            je.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        // The request is registered with mRxManage, and false sits in the slot where
        // GameCenterPresenter passes showDialog.
        mRxManage.addSubscription(Api.getDefault().getNewGameBanner(body), new RxSubscriber<BaseResponse<NewGameBannerInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<NewGameBannerInfo> response) {
                // The data is handed on with no check.
                mView.getBannerSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getBannerFail();
            }
        });
    }
}
