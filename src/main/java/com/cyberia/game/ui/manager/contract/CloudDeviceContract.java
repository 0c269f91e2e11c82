/*
 * Declares the callbacks a cloud hang-up screen receives from its presenter: user status, free
 * use, a check on whether hang-up is usable, the device list and one usable device, renaming,
 * starting and stopping. The status-changing successes hand back a UserStatusInfo, the list a
 * DeviceListInfo and the usable info a DeviceInfo. Status, free-use and usability failures carry a
 * message; the rest do not.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BaseView;
import com.cyberia.game.ui.game.bean.DeviceInfo;
import com.cyberia.game.ui.game.bean.DeviceListInfo;
import com.cyberia.game.ui.game.bean.UserStatusInfo;

public interface CloudDeviceContract {

    interface View extends BaseView {
        void getCloudHangingUpFaild();

        void getUserStatusSuccess(UserStatusInfo status);

        void getUserStatusFail(String message);

        void userFreeSuccess(UserStatusInfo status);

        void userFreeFail(String message);

        void checkCloudHangingUpUsableSuccess(UserStatusInfo status);

        void checkCloudHangingUpUsableFaild(String message);

        void getCloudHangingUpSuccess(DeviceListInfo data);

        void getCloudHangingUpUsableInfoSuccess(DeviceInfo info);

        void getCloudHangingUpUsableInfosFaild();

        void geditCloudHangingUpNameSuccess(UserStatusInfo status);

        void editCloudHangingUpNameFaild();

        void startCloudHangingUpSuccess(UserStatusInfo info);

        void startCloudHangingUpFaild();

        void stopCloudHangingUpSuccess(UserStatusInfo info);

        void stopCloudHangingUpFaild();
    }
}
