/*
 * Callback delivering one NoticeInfo object through its getCallBack.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.NoticeInfo;

public interface NoticeCallBack {
    void getCallBack(NoticeInfo data);
}
