/*
 * Only the detail has a failure callback; buying, collecting and submitting report success alone.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.TradeInfo;

/** One trade: its detail, buying and collecting it (TradeDetailActivity), a new listing (TradeSubmitActivity). */
public interface TradeContract {
    interface View extends BaseView {
        void getTradeDetailSuccess(TradeInfo.AccountListBean trade);

        void getTradeDetailFail();

        void buyTradeSuccess();

        /**
         * collected is the state that was requested, echoed back by TradePresenter.
         */
        void collectTradeSuccess(boolean collected);

        void submitTradeSuccess();
    }
}
