/*
 * Wraps the tool list handed to GongJuCallBack, as GongJuInfo entries.
 */
package com.cyberia.game.ui.game.bean;

import java.util.List;

/** The cloud tool box of a game. */
public class GjListInfo {
    private List<GongJuInfo> list;

    public List<GongJuInfo> getList() {
        return list;
    }
}
