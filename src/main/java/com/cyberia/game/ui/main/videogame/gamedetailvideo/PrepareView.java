/*
 * A cover-and-spinner layer for the video player. The constructor stacks a full-size cropped image
 * under a centred progress bar, and the player's play-state reports to onPlayStateChanged decide
 * which of the two shows. The cover carries R.id.thumb, so other code can find it by id.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cyberia.game.R;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * 准备播放界面: 封面图 (R.id.thumb) 和加载圈, 开始播放后隐藏.
 */
public class PrepareView extends FrameLayout implements IControlComponent {
    private final ProgressBar loading;

    public PrepareView(Context context) {
        super(context);
        ImageView thumb = new ImageView(context);
        thumb.setId(R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loading = new ProgressBar(context);
        // Hidden until the first preparing state arrives.
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The spinner shows only while preparing. The whole layer, cover included, shows while
        // idle or preparing and hides for every other state. For example, once playback starts the
        // parent goes GONE, taking both children with it.
        loading.setVisibility(playState == VideoView.STATE_PREPARING ? VISIBLE : GONE);
        setVisibility(playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING ? VISIBLE : GONE);
    }
}
