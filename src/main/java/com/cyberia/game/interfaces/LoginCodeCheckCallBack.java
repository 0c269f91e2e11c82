/*
 * Callback delivering a LoginCheckInfo object through its single method.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.LoginCheckInfo;

public interface LoginCodeCheckCallBack {
    void getCallBack(LoginCheckInfo data);
}
