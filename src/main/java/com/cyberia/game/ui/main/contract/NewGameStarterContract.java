/*
 * Callback pair for one page of the new-game launch list, or for its failure.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.NewGameStarterBean;

/** 新游首发列表. */
public interface NewGameStarterContract {
    interface StarterView extends BaseView {
        void getStarterListDataSuccess(NewGameStarterBean info);

        void getStarterListDataFail();
    }
}
