/*
 * Callback delivering one CommentInfo object through its getCallBack.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.CommentInfo;

public interface CommentListCallBack {
    void getCallBack(CommentInfo data);
}
