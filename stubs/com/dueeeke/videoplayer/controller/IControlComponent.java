/* Stand-in for DKPlayer's IControlComponent, which is not served: a view laid over the player. */
package com.dueeeke.videoplayer.controller;

import android.view.View;

public interface IControlComponent {
    View getView();

    void onPlayStateChanged(int playState);
}
