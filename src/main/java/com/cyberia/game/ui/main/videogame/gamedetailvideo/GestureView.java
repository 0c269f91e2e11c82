/*
 * A player control component that shows nothing: it hides itself once when built and then ignores
 * every play state the player reports.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * 滑动控制视图; 这里不以手势调节进度、亮度和音量, 界面保持隐藏.
 */
public class GestureView extends FrameLayout implements IControlComponent {
    public GestureView(Context context) {
        super(context);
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
