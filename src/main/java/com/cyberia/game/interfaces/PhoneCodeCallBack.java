/*
 * Callback delivering a VerifyCodeInfo, which declares no fields of its own.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.VerifyCodeInfo;

public interface PhoneCodeCallBack {
    void getCallBack(VerifyCodeInfo data);
}
