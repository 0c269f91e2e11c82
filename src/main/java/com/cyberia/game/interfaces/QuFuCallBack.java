/*
 * Callback delivering a whole list of SelectQufuBean role rows at once.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.SelectQufuBean;

import java.util.List;

public interface QuFuCallBack {
    void getCallBack(List<SelectQufuBean> data);
}
