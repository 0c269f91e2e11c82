package com.cyberia.game.bean;

/** EventBus event: the activity data changed, refresh the home welfare entries. */
public class RefreshHomeNewBieWelfareEvent {
}
