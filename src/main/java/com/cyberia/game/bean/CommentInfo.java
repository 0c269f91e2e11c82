package com.cyberia.game.bean;

/** A page of comments, passed on to the screen that lists them. */
public class CommentInfo {
}
