/*
 * Wraps a list of XhListBean rows, each holding one xh_username string; XHUserNameCallBack passes
 * back one row.
 */
package com.cyberia.game.bean;

import java.util.List;

/**
 * 用户在某个游戏下的小号列表.
 */
public class XHUserNameInfo {
    private List<XhListBean> xh_list;

    public List<XhListBean> getXh_list() {
        return xh_list;
    }

    public static class XhListBean {
        private String xh_username;

        public String getXh_username() {
            return xh_username;
        }
    }
}
