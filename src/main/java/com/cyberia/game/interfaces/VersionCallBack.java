/*
 * Callback delivering a VersionInfo, which declares no fields of its own.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.VersionInfo;

public interface VersionCallBack {
    void getCallBack(VersionInfo data);
}
