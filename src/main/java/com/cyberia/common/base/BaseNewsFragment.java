/*
 * Adapts initView() to initView(View): BaseFragment calls it from onViewCreated, when getView()
 * already returns the inflated root.
 */
package com.cyberia.common.base;

import android.view.View;

/** The base page for pages whose initView receives the inflated root. */
public abstract class BaseNewsFragment<T extends BasePresenter> extends BaseFragment<T> {
    @Override
    public void initView() {
        initView(getView());
    }

    protected abstract void initView(View view);
}
