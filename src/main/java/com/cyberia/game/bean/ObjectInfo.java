/*
 * Carries the one url string from an upload answer, read through getUrl.
 */
package com.cyberia.game.bean;

/** Answer of an image upload to public storage. */
public class ObjectInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
