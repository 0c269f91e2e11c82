/*
 * Binds three views of TradingRecordAllFragment by id in the constructor, throwing at bind time if
 * a required view is missing or of another type, and clears them again in unbind.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class TradingRecordAllFragment_ViewBinding implements Unbinder {
  private TradingRecordAllFragment target;

  @UiThread
  public TradingRecordAllFragment_ViewBinding(TradingRecordAllFragment target, View source) {
    this.target = target;

    // Bound as ExpandListView, so the view with this id in the layout must be that class, or the
    // lookup throws.
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.fullListView, "field 'fullListView'", ExpandListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingRecordAllFragment target = this.target;
    // A second call throws here, since the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Keep this list in step with the constructor: each bound field is set to null here.
    target.fullListView = null;
    target.loading = null;
    target.refreshLayout = null;
  }
}
