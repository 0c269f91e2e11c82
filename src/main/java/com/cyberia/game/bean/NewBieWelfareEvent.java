package com.cyberia.game.bean;

/** EventBus event: show the new-user welfare dialog on the home page. */
public class NewBieWelfareEvent {
}
