/*
 * Answer of getCloudHangingUp: the device list plus userCloudHangingUpInfo, which is both public
 * and exposed by a getter.
 */
package com.cyberia.game.ui.game.bean;

import java.util.List;

/** The user's cloud hang-up devices and the one shown first. */
public class DeviceListInfo {
    public DeviceInfo userCloudHangingUpInfo;
    private List<DeviceInfo> list;

    public DeviceInfo getUserCloudHangingUpInfo() {
        return userCloudHangingUpInfo;
    }

    public List<DeviceInfo> getList() {
        return list;
    }
}
