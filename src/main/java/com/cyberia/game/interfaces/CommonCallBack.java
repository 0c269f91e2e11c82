/*
 * No-argument callback; DialogUtils.showFuLiGetTip calls it from the positive button.
 */
package com.cyberia.game.interfaces;

public interface CommonCallBack {
    void getCallBack();
}
