/*
 * Callbacks for the game detail screen: the detail, its comments, the member's alts for the game,
 * and collecting and reserving it.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.ui.game.bean.GameDetailInfo;

/**
 * 游戏详情页的回调.
 */
public interface GameDetailContract {
    /**
     * The alt list and the collect calls have no failure callback; GameDetailPresenter reports
     * those failures as a toast instead.
     */
    interface View extends BaseView {
        void getGameDetailSuccess(GameDetailInfo gameDetailInfo);

        void getGameDetailFail();

        void getCommentListSuccess(CommentInfo commentInfo);

        void getCommentListFail();

        void getXHListSuccess(XHUserNameInfo xhUserNameInfo);

        void getCollectGameSuccess();

        void getCancelCollectGameSuccess();

        void getreserveGameSuccess();

        void getreserveGameFail();

        void getcancelReserveGameSuccess();

        void getcancelReserveGameFail();
    }
}
