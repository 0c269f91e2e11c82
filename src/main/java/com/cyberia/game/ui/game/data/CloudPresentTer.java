/*
 * Issues the cloud hang-up requests and reports each result to the view. Every public method
 * builds a JSON body with body, sends it through Api.getDefault() and registers the subscription
 * with mRxManage. It then calls the matching success or failure method on mView with the response
 * data. The methods keep no state of their own between calls beyond the presenter's context, view
 * and mRxManage.
 */
package com.cyberia.game.ui.game.data;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.ui.game.bean.DeviceInfo;
import com.cyberia.game.ui.game.bean.DeviceListInfo;
import com.cyberia.game.ui.game.bean.UserStatusInfo;
import com.cyberia.game.ui.manager.contract.CloudDeviceContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云挂机: the user's trial and devices, renaming a device, hanging a game up on it and stopping it.
 * Every call names the logged-in member; names and values come in pairs.
 */
public class CloudPresentTer extends BasePresenter<CloudDeviceContract.View> {

    /**
     * Builds the request body: member_id and user_name first, then the extra pairs in order. A
     * later pair with the same name replaces an earlier value, including member_id or user_name.
     */
    private RequestBody body(String... namesAndValues) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("member_id", DataUtil.getUserId(mContext));
            obj.put("user_name", DataUtil.getUsername2(mContext));
            // i + 1 < length stops before an unpaired trailing name, e.g. body("id", "7", "x")
            // sends id=7 and drops "x"; body() sends only the two member fields.
            for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
                obj.put(namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // The two-argument create(MediaType, String) encodes the text as UTF-8, matching the
        // declared charset.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
    }

    public void checkUserIsNew() {
        // Every call passes false as RxSubscriber's second argument except start and stop, which
        // pass true. The error message reaches the view here and in the next two calls.
        mRxManage.addSubscription(Api.getDefault().checkUserIsNew(body()), new RxSubscriber<BaseResponse<UserStatusInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<UserStatusInfo> response) {
                mView.getUserStatusSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getUserStatusFail(message);
            }
        });
    }

    public void newUserFreeUse() {
        mRxManage.addSubscription(Api.getDefault().newUserFreeUse(body()), new RxSubscriber<BaseResponse<UserStatusInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<UserStatusInfo> response) {
                mView.userFreeSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.userFreeFail(message);
            }
        });
    }

    public void checkCloudHangingUpUsable() {
        mRxManage.addSubscription(Api.getDefault().checkCloudHangingUpUsable(body()), new RxSubscriber<BaseResponse<UserStatusInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<UserStatusInfo> response) {
                mView.checkCloudHangingUpUsableSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.checkCloudHangingUpUsableFaild(message);
            }
        });
    }

    public void getCloudHangingUp() {
        // From here on the failure callbacks get no message; the view only learns that the call
        // failed.
        mRxManage.addSubscription(Api.getDefault().getCloudHangingUp(body()), new RxSubscriber<BaseResponse<DeviceListInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<DeviceListInfo> response) {
                mView.getCloudHangingUpSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getCloudHangingUpFaild();
            }
        });
    }

    public void getCloudHangingUpUsableInfo(String deviceId) {
        // The device id goes under the key id, the same key start and stop use for it.
        mRxManage.addSubscription(Api.getDefault().getCloudHangingUpUsableInfo(body("id", deviceId)), new RxSubscriber<BaseResponse<DeviceInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<DeviceInfo> response) {
                mView.getCloudHangingUpUsableInfoSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getCloudHangingUpUsableInfosFaild();
            }
        });
    }

    public void editCloudHangingUpName(String name, String deviceId) {
        // The new name travels as equipment_name, the same name DeviceInfo's setter writes.
        mRxManage.addSubscription(Api.getDefault().editCloudHangingUpName(body("equipment_name", name, "id", deviceId)), new RxSubscriber<BaseResponse<UserStatusInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<UserStatusInfo> response) {
                mView.geditCloudHangingUpNameSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.editCloudHangingUpNameFaild();
            }
        });
    }

    /** Hangs the game up on the device; a refusal's reason is shown as a toast. */
    public void startCloudHangingUp(String deviceId, String maiyouGameId) {
        // Pairs the device id with the game's maiyou_gameid, the key that GameListInfo and
        // DeviceInfo.GameInfoBean also carry.
        mRxManage.addSubscription(Api.getDefault().startCloudHangingUp(body("id", deviceId, "maiyou_gameid", maiyouGameId)), new RxSubscriber<BaseResponse<UserStatusInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<UserStatusInfo> response) {
                mView.startCloudHangingUpSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.startCloudHangingUpFaild();
            }
        });
    }

    public void stopCloudHangingUp(String deviceId, String recordId) {
        // Stopping sends both the device id and a record_id, a field DeviceInfo also carries.
        mRxManage.addSubscription(Api.getDefault().stopCloudHangingUp(body("id", deviceId, "record_id", recordId)), new RxSubscriber<BaseResponse<UserStatusInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<UserStatusInfo> response) {
                mView.stopCloudHangingUpSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.stopCloudHangingUpFaild();
            }
        });
    }
}
