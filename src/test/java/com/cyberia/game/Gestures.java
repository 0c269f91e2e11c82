/*
 * Drives a SmartRefreshLayout with synthetic touch streams under Robolectric. Each swipe sends a
 * down event, moves in 20-pixel steps 10 ms apart, and an up event. It then idles the main looper
 * for two seconds while watching the refresh state. pullDown drags from y 10 to 1400. pullUp first
 * pushes the content up until nothing can scroll further or a load starts, then drags past the
 * bottom to pull the footer in.
 */
package com.cyberia.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

/** A finger on a refresh layout: pull down to refresh, push up at the list's end to load more. */
public final class Gestures {
    private Gestures() {
    }

    public static void pullDown(SmartRefreshLayout layout) {
        swipe(layout, 10, 1400);
    }

    /**
     * Pushes the list up until the layout starts loading more, which it may do by itself at the list's end;
     * at the end, pulls the footer in.
     */
    public static void pullUp(SmartRefreshLayout layout) {
        // At most 20 push-ups; it stops early once no view inside can scroll toward the bottom, or
        // returns at once when a swipe has already set off loading.
        for (int i = 0; i < 20 && canScrollUp(layout); i++) {
            if (swipe(layout, layout.getHeight() - 10, 10)) return;
        }
        swipe(layout, layout.getHeight() - 10, -1000);
    }

    private static boolean canScrollUp(View view) {
        // canScrollVertically(1) asks about scrolling toward the bottom; the recursion also finds
        // a scrollable child, such as the list inside the layout.
        if (view.canScrollVertically(1)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (canScrollUp(group.getChildAt(i))) return true;
        }
        return false;
    }

    /** Swipes and lets the layout settle; true when it loaded more meanwhile. */
    private static boolean swipe(SmartRefreshLayout view, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        int x = view.getWidth() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // The sign of the step follows the direction, so the same loop serves pull-down (10 to
        // 1400) and push-up (height-10 to 10 or -1000).
        int step = fromY < toY ? 20 : -20;
        for (int y = fromY + step; step > 0 ? y <= toY : y >= toY; y += step) {
            t += 10;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, toY, 0));
        boolean loaded = false;
        // 40 idles of 50 ms give 2 s of looper time; the state is sampled after every idle,
        // because Loading or LoadFinish may already have passed by the end.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            loaded |= view.getState() == RefreshState.Loading || view.getState() == RefreshState.LoadFinish;
        }
        return loaded;
    }
}
