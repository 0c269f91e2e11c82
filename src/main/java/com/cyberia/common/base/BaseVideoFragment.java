/*
 * Adds a data-loading step after BaseFragment's own: super.onViewCreated runs initView first, so
 * initData always finds the views set up.
 */
package com.cyberia.common.base;

/** The base page for the home feed: initView(), then initData(). */
public abstract class BaseVideoFragment<T extends BasePresenter> extends BaseFragment<T> {
    @Override
    public void onViewCreated(@androidx.annotation.NonNull android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    protected abstract void initData();
}
