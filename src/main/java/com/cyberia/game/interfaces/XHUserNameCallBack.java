/*
 * Callback passing back one XhListBean row, not the whole XHUserNameInfo.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.XHUserNameInfo;

/**
 * 选中了一个小号.
 */
public interface XHUserNameCallBack {
    void getCallBack(XHUserNameInfo.XhListBean xhListBean);
}
