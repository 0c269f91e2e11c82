/*
 * Debounces clicks per listener instance by remembering when it last let a click through.
 */
package com.cyberia.common.commonwidget;

import android.view.View;

import java.util.Calendar;

/** Click listener that drops a click arriving within MIN_CLICK_DELAY_TIME ms of the last accepted one. */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The gap is measured from the last accepted click and must be strictly greater: with an
        // accepted click at 0 ms, one at 600 ms is dropped and one at 1200 ms passes.
        // lastClickTime starts at 0, so the first click always passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View view);
}
