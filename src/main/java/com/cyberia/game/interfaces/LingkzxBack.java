/*
 * Callback delivering one NewVoucherList object through its getCallBack.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.NewVoucherList;

public interface LingkzxBack {
    void getCallBack(NewVoucherList data);
}
