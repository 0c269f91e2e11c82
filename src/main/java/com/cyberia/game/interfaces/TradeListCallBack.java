/*
 * Callback delivering a TradeInfo page; same signature as TradeInfoCallBack.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.TradeInfo;

public interface TradeListCallBack {
    void getCallBack(TradeInfo data);
}
