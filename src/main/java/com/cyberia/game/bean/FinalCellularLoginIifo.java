package com.cyberia.game.bean;

/** Answer of finishing a one-tap login. */
public class FinalCellularLoginIifo {
}
