/*
 * Stand-in for DKPlayer's BaseVideoController, which is not served: holds the control components laid over
 * the player and passes each play-state change on to them.
 */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoController extends FrameLayout {
    protected final List<IControlComponent> mControlComponents = new ArrayList<>();

    public BaseVideoController(Context context) {
        super(context);
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            mControlComponents.add(component);
            addView(component.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : mControlComponents) component.onPlayStateChanged(playState);
    }
}
