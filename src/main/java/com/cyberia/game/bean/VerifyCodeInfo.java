package com.cyberia.game.bean;

/** Answer of sending an SMS code. */
public class VerifyCodeInfo {
}
