/*
 * Callback delivering a whole list of TypeSelectionInfo rows at once.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.TypeSelectionInfo;

import java.util.List;

public interface TypeSelecCallBack {
    void getCallBack(List<TypeSelectionInfo> data);
}
