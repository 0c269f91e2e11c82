/*
 * One-method callback; the caller passes the address as a plain string.
 */
package com.cyberia.game.ui.game.callback;

/**
 * 拿到游戏 (分包) 下载地址.
 */
public interface DownloadUrlCallBack {
    void getUrl(String url);
}
