/*
 * Binds TrumpetRecyclingActivity's views by id into its fields and sends clicks on back_img and
 * tv_flsqjl to target.onViewClicked. The two clicked views are also kept here so that unbind can
 * detach their listeners. unbind clears every field and may run once only, because it nulls target
 * and a second call then finds null.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.MyListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class TrumpetRecyclingActivity_ViewBinding implements Unbinder {
  private TrumpetRecyclingActivity target;

  private View backImgView;

  private View tvFlsqjlView;

  @UiThread
  public TrumpetRecyclingActivity_ViewBinding(TrumpetRecyclingActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrumpetRecyclingActivity_ViewBinding(final TrumpetRecyclingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing and puts the field description in the
    // message, so a layout change fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    backImgView = view;
    // The debouncing listener drops any click that arrives before its posted re-enable runs, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", MyListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_flsqjl, "field 'tv_flsqjl' and method 'onViewClicked'");
    target.tv_flsqjl = Utils.castView(view, R.id.tv_flsqjl, "field 'tv_flsqjl'", TextView.class);
    tvFlsqjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrumpetRecyclingActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.title_text = null;
    target.tradeListView = null;
    target.loading = null;
    target.tv_flsqjl = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer keep the activity reachable.
    backImgView.setOnClickListener(null);
    backImgView = null;
    tvFlsqjlView.setOnClickListener(null);
    tvFlsqjlView = null;
  }
}
