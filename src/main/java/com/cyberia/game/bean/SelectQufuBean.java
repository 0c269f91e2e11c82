package com.cyberia.game.bean;

/** A role of the member in one game server. */
public class SelectQufuBean {
}
