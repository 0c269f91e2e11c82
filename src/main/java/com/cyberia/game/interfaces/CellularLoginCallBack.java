/*
 * Callback delivering one CellularLoginInfo object through getCallBack.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.CellularLoginInfo;

public interface CellularLoginCallBack {
    void getCallBack(CellularLoginInfo data);
}
