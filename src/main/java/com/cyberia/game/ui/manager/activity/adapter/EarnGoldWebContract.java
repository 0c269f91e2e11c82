/*
 * The view side of the earn-gold contract, with one callback for the loaded data and one for
 * failure; EarnWebPresenter calls both.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.EarnGoldBean;

public interface EarnGoldWebContract {
    interface View extends BaseView {
        void getEarnGoldSuccess(EarnGoldBean earnGoldBean);

        void getEarnGoldFail();
    }
}
