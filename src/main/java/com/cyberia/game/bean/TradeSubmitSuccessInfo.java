package com.cyberia.game.bean;

/** Answer of a trade operation. */
public class TradeSubmitSuccessInfo {
}
