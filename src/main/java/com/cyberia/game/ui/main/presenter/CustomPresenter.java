package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.base.BasePresenter;

/** The customer-service contact screen's presenter; the screen makes no request of its own. */
public class CustomPresenter extends BasePresenter<Object> {
}
