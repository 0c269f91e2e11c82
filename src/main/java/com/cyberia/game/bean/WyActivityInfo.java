/*
 * Six string fields with getters only; verify_login, jump_type and jump_value are strings, so a
 * check such as the "2" rule compares text, not numbers.
 */
package com.cyberia.game.bean;

/** The running activity: icon, pop-up image, page, login rule ("2" none needed) and jump. */
public class WyActivityInfo {
    private String thumb;
    private String img;
    private String url;
    private String verify_login;
    private String jump_type;
    private String jump_value;

    public String getThumb() {
        return thumb;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getVerify_login() {
        return verify_login;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
