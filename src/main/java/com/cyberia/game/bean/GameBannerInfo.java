package com.cyberia.game.bean;

/** Banner ads of the game lists. */
public class GameBannerInfo {
    public static class AdListBean {
    }
}
