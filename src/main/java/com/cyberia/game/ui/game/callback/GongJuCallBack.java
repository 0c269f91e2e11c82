/*
 * One-method callback that hands back a game's tool list as GjListInfo.
 */
package com.cyberia.game.ui.game.callback;

import com.cyberia.game.ui.game.bean.GjListInfo;

public interface GongJuCallBack {
    void gjCallBack(GjListInfo info);
}
