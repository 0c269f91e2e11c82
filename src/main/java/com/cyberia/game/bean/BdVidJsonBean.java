/*
 * A single-field holder, and getBd_vid returns null until the field is filled.
 */
package com.cyberia.game.bean;

/** The Baidu channel payload: the click id (bd_vid) of the ad that brought the install. */
public class BdVidJsonBean {
    private String bd_vid;

    public String getBd_vid() {
        return bd_vid;
    }
}
