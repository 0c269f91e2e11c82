/*
 * Callback delivering an OpenPageAdvInfo, which declares no fields of its own.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.OpenPageAdvInfo;

public interface OpenPageAdv {
    void getCallBack(OpenPageAdvInfo data);
}
