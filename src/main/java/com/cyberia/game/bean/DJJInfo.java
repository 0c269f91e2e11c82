package com.cyberia.game.bean;

/** A page of game vouchers. */
public class DJJInfo {
}
