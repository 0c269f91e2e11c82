/*
 * Builds a horizontal shake: a one-second translate whose interpolator swings it back and forth
 * the given number of times.
 */
package com.cyberia.game.xutils;

import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/** Small view animations. */
public class AnimUtils {

    /** A sideways shake of the given number of cycles. */
    public static Animation shakeAnimation(int counts) {
        // CycleInterpolator follows a sine, so the 10 px offset swings to both sides of rest. E.g.
        // counts 5 gives five 200 ms swings within the 1000 ms.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(counts));
        shake.setDuration(1000);
        return shake;
    }
}
