/*
 * Declares the callback through which a tapped home entrance icon and its list position reach the
 * home screen.
 */
package com.cyberia.game.ui.home.adapter;

import com.cyberia.game.ui.home.bean.HomeEntranceBean;

/** The home entrance icons; the home screen takes their taps through StartFavClick. */
public class GameEntranceAdapter {

    public interface StartFavClick {
        void onClickInfo(HomeEntranceBean info, int position);
    }
}
