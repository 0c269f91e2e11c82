/*
 * Callback passing one String through its getCallBack method here.
 */
package com.cyberia.game.interfaces;

public interface UpdateImageCallBack {
    void getCallBack(String data);
}
