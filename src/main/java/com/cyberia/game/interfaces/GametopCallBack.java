/*
 * Callback delivering one ClassifyInfo object through its getCallBack.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.ClassifyInfo;

public interface GametopCallBack {
    void getCallBack(ClassifyInfo data);
}
