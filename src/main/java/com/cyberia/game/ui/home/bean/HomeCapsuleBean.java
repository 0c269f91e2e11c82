/*
 * Read-only holder for one capsule under the entrances: its image, title, and the type, param and
 * if_check values kept with it, all exposed through getters.
 */
package com.cyberia.game.ui.home.bean;

/** One activity capsule image under the entrances. */
public class HomeCapsuleBean {
    private String img;
    private String param;
    private String type;
    private String if_check;
    private String title;

    public String getImg() {
        return img;
    }

    public String getParam() {
        return param;
    }

    public String getType() {
        return type;
    }

    public String getIf_check() {
        return if_check;
    }

    public String getTitle() {
        return title;
    }
}
