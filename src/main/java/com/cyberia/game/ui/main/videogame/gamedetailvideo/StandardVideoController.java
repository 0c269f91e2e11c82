/*
 * A BaseVideoController subclass that holds two switches, each set through its own setter. Its
 * constructor does no more than call the base constructor with the given context.
 */
package com.cyberia.game.ui.main.videogame.gamedetailvideo;

import android.content.Context;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * 播放器的标准控制器: 装着准备、完成、错误、标题、控制条和手势这些组件.
 */
public class StandardVideoController extends BaseVideoController {
    /** 是否可以拖动进度条 */
    boolean canChangePosition;
    /** 小屏状态是否响应手势 */
    boolean enableInNormal;

    public StandardVideoController(Context context) {
        super(context);
    }

    public void setCanChangePosition(boolean canChangePosition) {
        this.canChangePosition = canChangePosition;
    }

    public void setEnableInNormal(boolean enableInNormal) {
        this.enableInNormal = enableInNormal;
    }
}
