/*
 * Callback with no arguments, so it signals but carries no data.
 */
package com.cyberia.game.interfaces;

public interface HomeYyCallBack {
    void getCallBack();
}
