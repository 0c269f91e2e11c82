/*
 * Carries only the id string, which stays null until it is set.
 */
package com.cyberia.game.bean;

/** Answer of a reply to a comment: the new reply's id. */
public class CommentSuccessInfo {
    private String id;

    public String getId() {
        return id;
    }
}
