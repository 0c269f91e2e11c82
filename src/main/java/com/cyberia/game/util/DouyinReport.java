package com.cyberia.game.util;

/** Douyin (Ocean Engine) conversion events, sent through DataRequestUtil.dyConversion. */
public class DouyinReport {
    public static void reportRegister(String method) {
        DataRequestUtil.dyConversion("active_register");
    }

    public static void reportPurchase() {
        DataRequestUtil.dyConversion("active_pay");
    }
}
