/*
 * Holds one string flag that is compared as text and is null until set.
 */
package com.cyberia.game.bean;

/** unread_warn "1" when unread messages wait. */
public class MessageNum1Bean {
    private String unread_warn;

    public String getUnread_warn() {
        return unread_warn;
    }
}
