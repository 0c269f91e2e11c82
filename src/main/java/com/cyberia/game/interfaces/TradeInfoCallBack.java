/*
 * Callback delivering a TradeInfo page; same signature as TradeListCallBack.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.TradeInfo;

public interface TradeInfoCallBack {
    void getCallBack(TradeInfo data);
}
