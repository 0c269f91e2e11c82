/*
 * A tag of four text fields, all read-only; it is Serializable because GameDetailInfo and
 * CloudHangingUp carry lists of it.
 */
package com.cyberia.game.ui.game.bean;

import java.io.Serializable;

/**
 * 游戏分类标签 (也用于云挂机标签), 点击打开 game_tag_url 页.
 */
public class GameClassify implements Serializable {
    private String id, type, title, tagname;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTagname() {
        return tagname;
    }
}
