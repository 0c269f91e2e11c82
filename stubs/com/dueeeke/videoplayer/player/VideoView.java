/*
 * Stand-in for DKPlayer's VideoView (com.dueeeke.videoplayer.player.VideoView), which is not served. A player
 * is a renderer: this one decodes nothing; it keeps the url, the mute and looping flags and the play state,
 * and tells the state listeners and the controller's components when the state changes.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

import java.util.ArrayList;
import java.util.List;

public class VideoView extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private String mUrl;
    private boolean mMute;
    private boolean mLooping;
    private int mPlayState = STATE_IDLE;
    private BaseVideoController mController;
    private PlayerFactory mPlayerFactory;
    private final List<OnStateChangeListener> mListeners = new ArrayList<>();

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        /**
         * onPlayerStateChanged is never called in this stub; DKPlayer calls it on screen-mode
         * changes such as full screen.
         */
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mController != null) removeView(mController);
        mController = controller;
        if (controller != null) addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The factory is only stored; no player is built from it, unlike DKPlayer, where it creates
     * the decoder.
     */
    public void setPlayerFactory(PlayerFactory playerFactory) {
        mPlayerFactory = playerFactory;
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        mListeners.add(listener);
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isMute() {
        return mMute;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public boolean isPlaying() {
        return mPlayState == STATE_PLAYING;
    }

    /** Prepares the url and plays it; nothing plays without a url. */
    public void start() {
        if (mUrl == null || mUrl.isEmpty() || mPlayState == STATE_PLAYING) return;
        // Reports PREPARING and then PLAYING at once, with no PREPARED step; DKPlayer reaches
        // PLAYING asynchronously, after the decoder has prepared.
        setPlayState(STATE_PREPARING);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (mPlayState == STATE_PLAYING) setPlayState(STATE_PAUSED);
    }

    public void resume() {
        if (mPlayState == STATE_PAUSED) setPlayState(STATE_PLAYING);
    }

    public void release() {
        if (mPlayState != STATE_IDLE) setPlayState(STATE_IDLE);
    }

    private void setPlayState(int playState) {
        mPlayState = playState;
        if (mController != null) mController.setPlayState(playState);
        for (OnStateChangeListener listener : new ArrayList<>(mListeners)) listener.onPlayStateChanged(playState);
    }
}
