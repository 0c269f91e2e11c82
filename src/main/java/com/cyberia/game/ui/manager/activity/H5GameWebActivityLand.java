/*
 * The same web game screen started under its own class; its orientation still comes from the extra
 * read in the parent's initView.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;

/**
 * 横屏的 H5 游戏页.
 */
public class H5GameWebActivityLand extends H5GameWebActivity {

    public static void startAction(Context context, String url, String gameId, int orientation) {
        start(context, H5GameWebActivityLand.class, url, gameId, orientation);
    }
}
