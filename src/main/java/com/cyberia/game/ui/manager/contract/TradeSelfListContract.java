/*
 * One success and one failure callback serve every trade list query, and the success tags its
 * result with the trade type.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.TradeInfo;

/** Trade lists: the member's records and the market. */
public interface TradeSelfListContract {
    interface View extends BaseView {
        /** type: the trade_type the list was asked for. */
        void getTradeListSuccess(int type, TradeInfo tradeInfo);

        void getTradeListFail();
    }
}
