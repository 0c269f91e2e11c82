/*
 * A title bar component for the video controller. It is one full-width text view pinned to the
 * top, and the caller sets its text through setTitle. Play-state changes leave it untouched, so it
 * keeps whatever was last shown, whatever the player does.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * 标题栏: 显示视频标题.
 */
public class TitleView extends FrameLayout implements IControlComponent {
    private final TextView title;

    public TitleView(Context context) {
        super(context);
        title = new TextView(context);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }
}
