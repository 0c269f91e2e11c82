/*
 * Callback delivering one ServiceInfo contact holder through its getCallBack.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.ServiceInfo;

public interface ServiceCallBack {
    void getCallBack(ServiceInfo data);
}
