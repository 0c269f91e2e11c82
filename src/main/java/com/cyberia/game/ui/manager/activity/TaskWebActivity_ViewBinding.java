/*
 * Fills TaskWebActivity's eight @BindView fields from a view hierarchy and sets them back to null
 * on unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each lookup throws an exception naming the field if
 * the id is missing or the view has another type.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class TaskWebActivity_ViewBinding implements Unbinder {
  private TaskWebActivity target;

  public TaskWebActivity_ViewBinding(TaskWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskWebActivity_ViewBinding(TaskWebActivity target, View source) {
    this.target = target;

    target.wv = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wv'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tv_lishi = Utils.findRequiredViewAsType(source, R.id.tv_lishi, "field 'tv_lishi'", TextView.class);
    target.tv_tetle1 = Utils.findRequiredViewAsType(source, R.id.tv_tetle1, "field 'tv_tetle1'", TextView.class);
    target.tv_tetle = Utils.findRequiredViewAsType(source, R.id.tv_tetle, "field 'tv_tetle'", TextView.class);
    target.tv_lishi1 = Utils.findRequiredViewAsType(source, R.id.tv_lishi1, "field 'tv_lishi1'", TextView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.rl_back1 = Utils.findRequiredViewAsType(source, R.id.rl_back1, "field 'rl_back1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskWebActivity target = this.target;
    // A second unbind throws because the first one cleared target; nulling the fields lets
    // TaskWebActivity's null checks detect that the views are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
    target.progressBar = null;
    target.tv_lishi = null;
    target.tv_tetle1 = null;
    target.tv_tetle = null;
    target.tv_lishi1 = null;
    target.rl_back = null;
    target.rl_back1 = null;
  }
}
