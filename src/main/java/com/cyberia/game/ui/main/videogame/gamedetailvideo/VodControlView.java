/*
 * A control-bar component holding one volume button at the bottom end. Clicks are forwarded to the
 * registered listener. Because the button itself is passed along, the listener can change its
 * image or state.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyberia.game.R;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * 点播控制条: 底部的音量按钮 (R.id.iv_yinliang), 点击交给页面处理静音.
 */
public class VodControlView extends FrameLayout implements IControlComponent {
    /**
     * Null until setOnItemClickLitener is called, and clicks that arrive before then are dropped.
     */
    private setOnItemClickListener listener;

    public interface setOnItemClickListener {
        void onItemClick(ImageView iv_yinliang);
    }

    public VodControlView(Context context) {
        super(context);
        ImageView volume = new ImageView(context);
        volume.setId(R.id.iv_yinliang);
        volume.setImageResource(R.drawable.dkplayer_ic_action_volume_up);
        // The listener is read when the click happens, so a listener registered after construction
        // still receives clicks.
        volume.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(volume);
        });
        addView(volume, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setOnItemClickLitener(setOnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }
}
