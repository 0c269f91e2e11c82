/*
 * Callback delivering the ObjectInfo upload answer, whose getUrl holds the url.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.ObjectInfo;

public interface ImageUrlCallBack {
    void getCallBack(ObjectInfo data);
}
