package com.cyberia.game.bean;

/** The home page's recommended notices. */
public class RecommendNoticeBean {
}
