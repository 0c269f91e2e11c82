/*
 * One callback for taps on a child view inside a list row.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import android.view.View;

/** 列表行里子控件的点击, t 是该行的数据. */
public interface OnBinderItemChildListener {
    void onChildClick(View v, Object t);
}
