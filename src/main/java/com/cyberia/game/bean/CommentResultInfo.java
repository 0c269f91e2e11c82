package com.cyberia.game.bean;

/** Answer of adding a comment. */
public class CommentResultInfo {
}
