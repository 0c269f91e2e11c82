package com.cyberia.game.bean;

/** The older home list. */
public class HomeListBean {
}
