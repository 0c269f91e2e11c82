/*
 * Fetches a task list by name from two endpoints that share one body. getTaskDataByName delivers
 * NewTakBean to the plain callbacks, and getTaskDataByName1 delivers NewTask2Bean to the callbacks
 * ending in 1. The two calls share no state, so both can be in flight together.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.bean.NewTask2Bean;
import com.cyberia.game.ui.main.contract.NewTaskContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/** Loads a task list by its name ("novice", "day"): as named entries, or as rows (the methods ending in 1). */
public class NewTaskPresenter extends BasePresenter<NewTaskContract.View> {

    public void getTaskDataByName(String name) {
        // A new body is built on each call from the current member id and username.
        mRxManage.addSubscription(Api.getDefault().getTaskDataByName(body(name)), new RxSubscriber<BaseResponse<NewTakBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<NewTakBean> response) {
                mView.getTaskDataByNameSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getTaskDataByNameFail();
            }
        });
    }

    public void getTaskDataByName1(String name) {
        // Same body, but a different endpoint and result type; replies go only to the callbacks
        // ending in 1.
        mRxManage.addSubscription(Api.getDefault().getTaskDataByName1(body(name)), new RxSubscriber<BaseResponse<NewTask2Bean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<NewTask2Bean> response) {
                mView.getTaskDataByNameSuccess1(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getTaskDataByNameFail1();
            }
        });
    }

    /**
     * Builds the shared body from the member id, the username and the list name, posted as UTF-8
     * JSON.
     */
    private RequestBody body(String name) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("username", DataUtil.getUsername(mContext));
            obj.put("name", name);
        } catch (JSONException je) {
            // The catch logs and moves on; the body then holds only the keys put before the
            // failure.
            je.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
    }
}
