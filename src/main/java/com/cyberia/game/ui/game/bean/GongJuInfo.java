/*
 * Four read-only text fields plus is_cloud_button, a public int read directly; GjListInfo holds a
 * list of these.
 */
package com.cyberia.game.ui.game.bean;

/**
 * 游戏工具箱的一项 (云挂机等).
 */
public class GongJuInfo {
    private String icon, name, title, introduce;
    public int is_cloud_button;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }
}
