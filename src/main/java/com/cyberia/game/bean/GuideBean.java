package com.cyberia.game.bean;

/** EventBus event: the novice guide task asks the home screen to show its guide. */
public class GuideBean {
}
