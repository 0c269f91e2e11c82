/*
 * Callback passing one String through its only method, getCallBack.
 */
package com.cyberia.game.interfaces;

public interface StringCallBack {
    void getCallBack(String data);
}
