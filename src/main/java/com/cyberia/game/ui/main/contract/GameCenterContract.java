/*
 * Callbacks that the game-list page implements: list results and classify results, each with a
 * success path and a failure path.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;

/** 游戏列表 (BT / 折扣 / H5, 排行). */
public interface GameCenterContract {
    interface View extends BaseView {
        /**
         * gameType echoes the game_species_type that the request was made with.
         */
        void getGameListSuccess(int gameType, GameInfo gameInfo);

        void getGameListFail();

        void getClassifyGameListSuccess(ClassifyInfo gameClassifyInfo);

        void getClassifyGameListFail();
    }
}
