/*
 * Callbacks for the search screen: keyword results, the list shown when nothing matches, a request
 * for a missing game, KF lists, recommendations and classes, each with a success and a failure.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.SearchGameInfo;

public interface SearchGameContract {

    interface View extends BaseView {
        /**
         * gameType echoes the request's game_classify_type, so the view can tell which list a page
         * belongs to.
         */
        void getGameListSuccess(int gameType, GameInfo gameInfo);

        void getGameListFail();

        void getNoDataGameListSuccess(GameInfo gameInfo);

        void getNoDataGameListFail();

        void repleySuccess();

        void repleyFail();

        void getKFListSuccess(int gameType, KFInfo kfInfo);

        void getKFListFail();

        void getRecommendGameListSuccess(SearchGameInfo searchGameInfo);

        void getRecommendGameListFail();

        void getClassifyGameListSuccess(ClassifyInfo classifyInfo);

        void getClassifyGameListFail();
    }
}
