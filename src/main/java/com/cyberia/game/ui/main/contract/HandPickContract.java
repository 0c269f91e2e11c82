/*
 * Callbacks for the home feed page: the old home list, the new home list and the notice list, each
 * with a success and a failure.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.RecommendNoticeBean;
import com.cyberia.game.ui.home.bean.HomeListBeanNew;

/** The home feed page (HandPickFragmentNew). */
public interface HandPickContract {
    interface View extends BaseView {
        void getHomeGameListSuccess(HomeListBean homeListBean);

        void getHomeGameListFail();

        /**
         * HandPickPresenter calls this pair, passing the loaded feed on success or signalling
         * failure.
         */
        void getHomeGameListNewSuccess(HomeListBeanNew homeListBean);

        void getHomeGameListNewFail();

        void getHomeNoticeListSuccess(RecommendNoticeBean notice);

        void getHomeNoticeListFail();
    }
}
