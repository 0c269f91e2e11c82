/*
 * Callback delivering a QianDaoBean sign-in calendar through its getCallBack.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.QianDaoBean;

public interface SignCallBack {
    void getCallBack(QianDaoBean data);
}
