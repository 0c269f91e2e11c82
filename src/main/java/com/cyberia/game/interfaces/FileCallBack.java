/*
 * Callback with a single String argument and no return value.
 */
package com.cyberia.game.interfaces;

public interface FileCallBack {
    void getCallBack(String data);
}
