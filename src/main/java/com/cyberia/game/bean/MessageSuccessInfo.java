package com.cyberia.game.bean;

/** Answer of a message operation. */
public class MessageSuccessInfo {
}
