/*
 * Callback delivering one MemberInfo object through its getCallBack.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.MemberInfo;

public interface MemberInfoCallBack {
    void getCallBack(MemberInfo data);
}
