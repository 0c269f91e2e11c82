/*
 * Holds a String flag, so a null isShow has to be handled apart from the text "1".
 */
package com.cyberia.game.bean;

/** Remote switch for the detail's download button ("1" shows it). */
public class GameDetailDownloadStatusBean {
    private String isShow;

    public String getIsShow() {
        return isShow;
    }
}
