/*
 * Reports a gift claim: success with a data string, or failure with no detail.
 */
package com.cyberia.game.ui.game.callback;

public interface GetGiftCallBack {
    void getGiftSuccess(String data);

    void getGiftFaild();
}
