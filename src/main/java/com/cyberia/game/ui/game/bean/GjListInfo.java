package com.cyberia.game.ui.game.bean;

/** The cloud tool box of a game. */
public class GjListInfo {
}
