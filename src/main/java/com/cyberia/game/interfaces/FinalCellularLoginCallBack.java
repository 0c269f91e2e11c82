/*
 * Callback delivering one FinalCellularLoginIifo object through getCallBack.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.FinalCellularLoginIifo;

public interface FinalCellularLoginCallBack {
    void getCallBack(FinalCellularLoginIifo data);
}
