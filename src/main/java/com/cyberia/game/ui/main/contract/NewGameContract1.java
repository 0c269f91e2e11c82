/*
 * Callback pair for the banner of the new-games page: the data on success, a bare signal on
 * failure.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.NewGameBannerInfo;

/** 新游页的轮播图. */
public interface NewGameContract1 {
    interface NewGameView extends BaseView {
        void getBannerSuccess(NewGameBannerInfo info);

        void getBannerFail();
    }
}
