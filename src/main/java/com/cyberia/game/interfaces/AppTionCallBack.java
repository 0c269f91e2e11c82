/*
 * Single-method callback that hands one int back to its caller.
 */
package com.cyberia.game.interfaces;

public interface AppTionCallBack {
    void getCallBack(int data);
}
