/*
 * Holds a result code, a message and a callback URL.
 */
package com.cyberia.game.bean;

/** Answer of the Douyin attribution and conversion calls; code 0 is success. */
public class DyAttributionModel {
    /**
     * A primitive int, so a missing code also reads 0 and can't be told apart from success.
     */
    private int code;
    private String message;
    private String callback_url;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getCallback_url() {
        return callback_url;
    }
}
