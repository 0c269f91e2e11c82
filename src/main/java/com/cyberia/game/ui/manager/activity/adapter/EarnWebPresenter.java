/*
 * Posts the member id and username as a JSON body to getEarnGold and reports the outcome to the
 * view: the reply's data on success, and a bare failure call on error. The subscription is
 * registered with mRxManage.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import android.content.Context;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/** Loads the earn-gold state (balance, today's sign-in) for a screen that is its own view. */
public class EarnWebPresenter extends BasePresenter<EarnGoldWebContract.View> {

    public EarnWebPresenter(EarnGoldWebContract.View view) {
        // Cast here, so a view that is not a Context fails at construction with a
        // ClassCastException.
        mContext = (Context) view;
        setVM(view);
    }

    public void getEarnGold() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("username", DataUtil.getUsername(mContext));
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // Sent as JSON text with a UTF-8 content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        mRxManage.addSubscription(Api.getDefault().getEarnGold(body), new RxSubscriber<BaseResponse<EarnGoldBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<EarnGoldBean> response) {
                mView.getEarnGoldSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getEarnGoldFail();
            }
        });
    }
}
