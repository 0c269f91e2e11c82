/*
 * Empty control component that hides itself when constructed, returns itself from getView and
 * ignores play-state changes, so it stays GONE.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * 播放完成界面; 这里的播放器不会进入该状态, 界面保持隐藏.
 */
public class CompleteView extends FrameLayout implements IControlComponent {
    public CompleteView(Context context) {
        super(context);
        // GONE also keeps the view from taking any layout space.
        setVisibility(GONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }
}
