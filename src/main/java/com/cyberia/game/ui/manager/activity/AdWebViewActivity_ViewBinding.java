/*
 * A ButterKnife binding for AdWebViewActivity. Construction finds the required progress bar in the
 * source view (the window's decor view by default) and stores it in the activity. unbind clears
 * that field.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class AdWebViewActivity_ViewBinding implements Unbinder {
  private AdWebViewActivity target;

  public AdWebViewActivity_ViewBinding(AdWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdWebViewActivity_ViewBinding(AdWebViewActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AdWebViewActivity target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
