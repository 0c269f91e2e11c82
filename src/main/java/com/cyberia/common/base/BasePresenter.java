package com.cyberia.common.base;

import android.content.Context;

import com.cyberia.common.baserx.RxManager;

public abstract class BasePresenter<V> {
    public Context mContext;
    public V mView;
    public RxManager mRxManage = new RxManager();

    public void setVM(V v) {
        this.mView = v;
        this.onStart();
    }

    public void onStart() {
    }
}
