/*
 * Callback delivering a CommentSelfInfo object to its single method.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.CommentSelfInfo;

public interface CommentSelfInfoCallBack {
    void getCallBack(CommentSelfInfo data);
}
