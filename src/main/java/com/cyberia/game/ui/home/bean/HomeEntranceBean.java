/*
 * Read-only model of one entrance icon: its name and image for display, the type and param that
 * choose what a tap opens, and is_verification_login.
 */
package com.cyberia.game.ui.home.bean;

/** One icon of the home entrance row; type picks the screen it opens, param is its argument. */
public class HomeEntranceBean {
    private String name;
    /**
     * Unlike its siblings this field is public, so it can be read or written directly as well as
     * through getType.
     */
    public String type;
    private String param;
    private String img;
    private String is_verification_login;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getParam() {
        return param;
    }

    public String getImg() {
        return img;
    }

    public String getIs_verification_login() {
        return is_verification_login;
    }
}
