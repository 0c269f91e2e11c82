/*
 * Callback passing one boolean value through its getCallBack method.
 */
package com.cyberia.game.interfaces;

public interface MessageNumCallBack {
    void getCallBack(boolean data);
}
