/*
 * Throttles item clicks on an AdapterView: subclasses put their handling in onNoDoubleClick, and
 * onItemClick passes a click on only when more than MIN_CLICK_DELAY_TIME milliseconds have gone by
 * since the last click it passed on.
 */
package com.cyberia.common.commonwidget;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Calendar;

public abstract class OnNoDoubleItemClickListener implements AdapterView.OnItemClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts at 0, so the first click always passes.
     */
    private long lastClickTime = 0;

    protected abstract void onNoDoubleClick(AdapterView<?> adapterView, View view, int position, long id);

    /**
     * 判断两次点击的间隔，如果不大于1000，则认为是多次无效点击
     *
     * @param adapterView
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        VdsAgent.onItemClick(this, adapterView, view, position, id);
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The gap must be strictly greater than the delay. With the last accepted click at t, a
        // click at t+1000 is dropped and one at t+1001 passes. Dropped clicks leave lastClickTime
        // unchanged.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(adapterView, view, position, id);
        }
    }
}
