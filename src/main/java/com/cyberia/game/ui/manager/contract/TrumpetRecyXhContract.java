/*
 * Three success/failure callback pairs, each success handing over a RecyclableAltGamesInfo:
 * recyclable alts, recyclable alts by game, and recycled alts. The same bean type serves both the
 * recyclable and the recycled lists.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.RecyclableAltGamesInfo;

/** Alt-account recycling: the recyclable alts and the recycled ones. */
public interface TrumpetRecyXhContract {
    interface View extends BaseView {
        void getRecyclableAltsSuccess(RecyclableAltGamesInfo recyclableAltGamesInfo);

        void getRecyclableAltsFail();

        void getRecyclableAltGamesSuccess(RecyclableAltGamesInfo recyclableAltGamesInfo);

        void getRecyclableAltGamesFail();

        void getRecycledAltsSuccess(RecyclableAltGamesInfo recyclableAltGamesInfo);

        void getRecycledAltsFail();
    }
}
