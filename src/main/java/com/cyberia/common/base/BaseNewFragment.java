package com.cyberia.common.base;

/** The base page under the name the game-list page uses. */
public abstract class BaseNewFragment<T extends BasePresenter> extends BaseFragment<T> {
}
