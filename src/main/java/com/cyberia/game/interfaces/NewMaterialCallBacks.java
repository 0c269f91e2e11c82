/*
 * Callback delivering one HomePageNewMaterialInfo object through its getCallBack.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.HomePageNewMaterialInfo;

public interface NewMaterialCallBacks {
    void getCallBack(HomePageNewMaterialInfo data);
}
