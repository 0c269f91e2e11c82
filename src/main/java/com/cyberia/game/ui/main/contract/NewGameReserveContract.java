/*
 * Callbacks for the new-game reservation list and for reserving and cancelling, each with a
 * success and a failure. Only the list success carries data.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.NewGameReserveBean;

/** 新游预约列表, 预约与取消预约 (列表回调沿用首发列表的名字). */
public interface NewGameReserveContract {
    interface ReserveView extends BaseView {
        void getStarterListDataSuccess(NewGameReserveBean info);

        void getStarterListDataFail();

        void getcancelReserveGameSuccess();

        void getcancelReserveGameFail();

        void getreserveGameSuccess();

        void getreserveGameFail();
    }
}
