/*
 * Callbacks for loading the member's favourites, with one success and one failure for each kind.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.TradeInfo;

/** The favourites: collected trades and collected games. */
public interface CollectContract {
    /**
     * Failures carry no message, and each success receives the response's data as it arrived.
     */
    interface View extends BaseView {
        void getcollectedTradesSuccess(TradeInfo tradeInfo);

        void getcollectedTradesFail();

        void getcollectedGamesSuccess(GameInfo gameInfo);

        void getcollectedGamesFail();
    }
}
