/*
 * Callback handing back one GameInfo.GameListBean item, not a whole GameInfo.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.GameInfo;

public interface GameInfoCallBack {
    void getCallBack(GameInfo.GameListBean item);
}
