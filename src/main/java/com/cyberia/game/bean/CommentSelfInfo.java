package com.cyberia.game.bean;

/** The member's own comment figures. */
public class CommentSelfInfo {
}
