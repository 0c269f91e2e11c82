/*
 * One-method callback that receives a single String value.
 */
package com.cyberia.game.interfaces;

public interface CommentCallBack {
    void getCallBack(String data);
}
