/*
 * Holds one deviceId string, which is null until it is set.
 */
package com.cyberia.game.bean;

/** The device id the server gives this install. */
public class DeviceInfo {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }
}
