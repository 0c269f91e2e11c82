/*
 * Draws search results exactly as GameSAdapter draws its game rows, with nothing added.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;

/** Game rows of a search (the rows of GameSAdapter). */
public class GameSearchAdapter extends GameSAdapter {

    public GameSearchAdapter(Context context) {
        super(context);
    }
}
