/*
 * Callback delivering a whole GameInfo answer through its getCallBack.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.GameInfo;

public interface GameListCallBack {
    void getCallBack(GameInfo data);
}
