/*
 * Callback with one String argument, passed through getCallBack.
 */
package com.cyberia.game.interfaces;

public interface ClassifyIdCallBack {
    void getCallBack(String data);
}
