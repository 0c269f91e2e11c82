/* Stand-in for DKPlayer's PlayerFactory, which is not served: names the decoder a VideoView would use. */
package com.dueeeke.videoplayer.player;

/**
 * Has no createPlayer here, unlike DKPlayer's abstract factory.
 */
public abstract class PlayerFactory {
}
