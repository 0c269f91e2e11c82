/*
 * ButterKnife binder for Task1Activity. It looks up the list, the refresh layout and the loading
 * layout, and hooks the back icon to onViewClicked through a debouncing listener. unbind nulls the
 * fields and detaches the listener, and a second call throws.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class Task1Activity_ViewBinding implements Unbinder {
  private Task1Activity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View viewIvBack;

  public Task1Activity_ViewBinding(Task1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Task1Activity_ViewBinding(final Task1Activity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingLayout'", LoadingLayout.class);
    // findRequiredView fails if the layout lacks iv_back, and its message names the method the
    // view was meant for.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener keeps rapid repeated taps from each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Task1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.loadingLayout = null;

    // Removing the listener drops the view's reference to the listener, which holds the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
