package com.cyberia.game.ui.main.adapter;

/** Adapter of the search screen's class grid; the screen declares it but never fills the grid. */
public class GameClassifyAdapter {
}
