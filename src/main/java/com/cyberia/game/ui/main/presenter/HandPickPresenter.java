/*
 * Posts the member id as JSON to the home endpoint and hands the new-feed result, or a failure, to
 * the view.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.ui.home.bean.HomeListBeanNew;
import com.cyberia.game.ui.main.contract.HandPickContract;
import com.cyberia.game.util.DataUtil;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Loads the home feed for the page. */
public class HandPickPresenter extends BasePresenter<HandPickContract.View> {

    public void getHomeGameListNew() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException je) {
            // The catch only logs; the request still goes out with whatever keys were put.
            je.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        // false is passed in the slot where GameCenterPresenter passes its showDialog flag.
        mRxManage.addSubscription(Api.getDefault().getAppHome(body), new RxSubscriber<BaseResponse<HomeListBeanNew>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<HomeListBeanNew> response) {
                // response.data goes to the view as is, with no check.
                mView.getHomeGameListNewSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getHomeGameListNewFail();
            }
        });
    }
}
