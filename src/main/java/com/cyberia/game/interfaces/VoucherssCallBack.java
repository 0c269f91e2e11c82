/*
 * Callback delivering one DJJInfo object through its getCallBack method.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.DJJInfo;

public interface VoucherssCallBack {
    void getCallBack(DJJInfo data);
}
