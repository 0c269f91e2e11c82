/*
 * Callback receiving one String through its only method here.
 */
package com.cyberia.game.interfaces;

public interface GiftCallBack {
    void getCallBack(String data);
}
