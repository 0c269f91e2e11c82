/*
 * Held by GameDetailInfo.GameInfoBean and Serializable along with it: a count plus its
 * GameClassify tags, read-only since there are no setters.
 */
package com.cyberia.game.ui.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏支持的云挂机工具: 数量和标签.
 */
public class CloudHangingUp implements Serializable {
    private int num;
    private List<GameClassify> list;

    public int getNum() {
        return num;
    }

    public List<GameClassify> getList() {
        return list;
    }
}
