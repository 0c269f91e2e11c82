/*
 * Callback that passes one int value through its getCallBack.
 */
package com.cyberia.game.interfaces;

public interface DJJCallBack {
    void getCallBack(int data);
}
