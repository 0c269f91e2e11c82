/*
 * ButterKnife binder for SplashActivity. The constructor looks up im_zhan in the given view tree
 * and assigns it to the activity's field, and unbind clears that field exactly once.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

/**
 * Binds SplashActivity's splash image from the layout and releases it in unbind. The activity's
 * onViewClicked names no ids, so no click is bound.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // With no view given, it binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.im_zhan = Utils.findRequiredViewAsType(source, R.id.im_zhan, "field 'im_zhan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_zhan = null;
  }
}
