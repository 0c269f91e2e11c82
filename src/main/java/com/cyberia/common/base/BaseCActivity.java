package com.cyberia.common.base;

/** The base screen under the name the task screens use. */
public abstract class BaseCActivity<T extends BasePresenter> extends BaseActivity<T> {
}
