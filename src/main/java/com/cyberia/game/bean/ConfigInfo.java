/*
 * Holds two app-wide settings read through getters.
 */
package com.cyberia.game.bean;

/** App config: may guests download, the default search hint. */
public class ConfigInfo {
    /**
     * A primitive boolean, so it reads false when never set, the same as an explicit no.
     */
    private boolean guest_downloadable;
    private String app_home_search_default_title;

    public boolean isGuest_downloadable() {
        return guest_downloadable;
    }

    public String getApp_home_search_default_title() {
        return app_home_search_default_title;
    }
}
