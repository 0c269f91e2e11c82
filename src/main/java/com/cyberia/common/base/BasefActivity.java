package com.cyberia.common.base;

/** The base screen under the name the detail, splash, video and quick-login screens use. */
public abstract class BasefActivity<T extends BasePresenter> extends BaseActivity<T> {
}
