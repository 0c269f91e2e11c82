/*
 * No-argument callback, a bare signal that carries no data.
 */
package com.cyberia.game.interfaces;

public interface ReceiveVoucherCallBack {
    void getCallBack();
}
