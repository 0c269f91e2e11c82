/*
 * Read-only holder for the home feed's floating ad, giving its image, title, type, param and
 * if_check through getters only; nothing in the class assigns the fields.
 */
package com.cyberia.game.ui.home.bean;

/** The floating ad of the home feed. */
public class HomeAdBean {
    private String img_url;
    private String type;
    private String if_check;
    private String param;
    private String title;

    public String getImg_url() {
        return img_url;
    }

    public String getType() {
        return type;
    }

    public String getIf_check() {
        return if_check;
    }

    public String getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }
}
