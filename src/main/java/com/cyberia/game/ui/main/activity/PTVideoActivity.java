/*
 * Plays one video, given as a URL in the launching intent, with looping playback and a standard
 * set of on-screen controls. startAction puts the URL into the intent under "Videourl"; initView
 * reads it back, passes it through a caching proxy, builds a StandardVideoController from prepare,
 * complete, error, title, control-bar and gesture components, and starts the ExoPlayer-backed
 * view. A state listener turns sound back on whenever playback begins preparing. onResume, onPause
 * and onDestroy drive the player's resume, pause and release.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.CompleteView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.ErrorView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.GestureView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.PrepareView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.TitleView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.VodControlView;
import com.cyberia.game.ui.main.videogame.newvideo.ProxyVideoCacheManager;

public class PTVideoActivity extends BasefActivity {
    @BindView(R.id.player)
    VideoView mVideoView;
    /**
     * Built in initView and attached to mVideoView; it owns all the control components added
     * below.
     */
    StandardVideoController controller;
    String Videourl;
    VodControlView vodControlView;

    /**
     * The extra key must match the one read in initView, otherwise the activity gets a null URL.
     */
    public static void startAction(Context mContext, String Videourl) {
        Intent intent = new Intent(mContext, PTVideoActivity.class);
        intent.putExtra("Videourl", Videourl);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_video;
    }

    @Override
    public void initView() {
        Videourl = getIntent().getStringExtra("Videourl");

        // The remote URL is swapped for the proxy's address, so the player reads through the cache
        // instead of fetching the remote URL itself.
        String proxyUrl = ProxyVideoCacheManager.getProxy(this).getProxyUrl(Videourl);
        mVideoView.setUrl(proxyUrl); //设置视频地址

        controller = new StandardVideoController(this);

        PrepareView prepareView = new PrepareView(this);//准备播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        controller.addControlComponent(prepareView);

        CompleteView completeView = new CompleteView(this); //自动完成播放界面
        controller.addControlComponent(completeView);

        ErrorView errorView = new ErrorView(this); //错误界面
        controller.addControlComponent(errorView);

        TitleView titleView = new TitleView(this);//标题栏
        controller.addControlComponent(titleView);

        vodControlView = new VodControlView(this); //点播控制条
        controller.addControlComponent(vodControlView);

        // The control bar's volume icon toggles mute. The current state is read first, then the
        // icon and the state are flipped together: a muted player shows the volume-up icon and is
        // unmuted, and the other way round.
        vodControlView.setOnItemClickLitener(new VodControlView.setOnItemClickListener() {
            @Override
            public void onItemClick(ImageView iv_yinliang) {

                if (mVideoView.isMute()) {
                    iv_yinliang.setImageResource(R.drawable.dkplayer_ic_action_volume_up);
                    //取消静音
                    mVideoView.setMute(false);
                } else {
                    iv_yinliang.setImageResource(R.drawable.dkplayer_ic_action_volume_off);
                    //静音
                    mVideoView.setMute(true);
                }
            }
        });

        GestureView gestureControlView = new GestureView(this); //滑动控制视图
        controller.addControlComponent(gestureControlView);
        controller.setCanChangePosition(true); //设置是否可以拖动进度条

        titleView.setTitle(""); //设置标题

        controller.setEnableInNormal(true); //小屏状态是否响应手势
        // The controller is attached before start, so its components receive the state changes
        // from the first preparation.
        mVideoView.setVideoController(controller); //设置控制器

        mVideoView.setUrl(proxyUrl); //设置视频地址
        // Registers the listener that clears mute when preparing begins; without it, a mute set
        // through the icon would carry into the next preparation.
        mVideoView.addOnStateChangeListener(mOnStateChangeListener);
        // The factory is set before start so that this playback uses the ExoPlayer backend.
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        mVideoView.setLooping(true); //循环播放
        mVideoView.start(); //开始播放，不调用则不自动播放

    }

    /**
     * Only the play-state callback acts; player-state changes such as the screen mode are ignored.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == VideoView.STATE_PREPARING) {
                //取消静音
                mVideoView.setMute(false);
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }
    };

    @OnClick({R.id.back_img})
    public void onViewClicked(View view) {
        // Only back_img is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards against the lifecycle running before the view has been bound.
        if (mVideoView != null) {

            mVideoView.resume();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {

            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {

            // Frees the player when the activity is destroyed; onPause only pauses it, so the
            // player stays alive across pause and resume.
            mVideoView.release();
        }
    }


}
