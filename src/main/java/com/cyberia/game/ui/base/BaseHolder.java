/*
 * An abstract holder that keeps view creation apart from data binding, so setData can refill one
 * convertView many times.
 */
package com.cyberia.game.ui.base;

import android.app.Activity;
import android.view.View;

/**
 * 页面中的一块: 构造时 initView 建好 View (convertView), setData 后 refreshView 填充数据.
 */
public abstract class BaseHolder<T> {
    public View convertView;
    protected T mData;
    protected Activity mActivity;

    /**
     * InitView runs from the base constructor, before any subclass field initializer or
     * constructor body, so it must not rely on them.
     */
    public BaseHolder() {
        convertView = initView();
    }

    /**
     * Both fields are set before refreshView runs, so refreshView can read mData and mActivity.
     */
    public void setData(T data, Activity activity) {
        mData = data;
        mActivity = activity;
        refreshView();
    }

    public abstract View initView();

    public abstract void refreshView();
}
