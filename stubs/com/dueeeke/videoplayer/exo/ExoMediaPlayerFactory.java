/* Stand-in for DKPlayer's ExoMediaPlayerFactory, which is not served: the ExoPlayer choice of decoder. */
package com.dueeeke.videoplayer.exo;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory {
    /**
     * Builds no ExoPlayer decoder here, unlike DKPlayer's.
     */
    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }
}
