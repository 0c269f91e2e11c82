/*
 * Callback delivering one HomeListBean object through its getCallBack.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.HomeListBean;

public interface HomeListBack {
    void getCallBack(HomeListBean data);
}
