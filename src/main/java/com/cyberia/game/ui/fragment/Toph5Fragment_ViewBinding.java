/*
 * Binds eleven views of Toph5Fragment. The constructor looks up each view by id in source and
 * assigns it to the fragment's field, failing at once if an id is missing or the view has the
 * wrong type. Unbind then nulls every field and the target, and it may run only once per binding.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ChampionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class Toph5Fragment_ViewBinding implements Unbinder {
  /**
   * Set from the constructor until unbind; null marks a binding that is already cleared.
   */
  private Toph5Fragment target;

  @UiThread
  public Toph5Fragment_ViewBinding(Toph5Fragment target, View source) {
    this.target = target;

    // FindRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.contentParent = Utils.findRequiredViewAsType(source, R.id.content_parent, "field 'contentParent'", RelativeLayout.class);
    target.bt_ListView = Utils.findRequiredViewAsType(source, R.id.bt_ListView, "field 'bt_ListView'", ListView.class);
    target.zk_ListView = Utils.findRequiredViewAsType(source, R.id.zk_ListView, "field 'zk_ListView'", ListView.class);
    target.h5_ListView = Utils.findRequiredViewAsType(source, R.id.h5_ListView, "field 'h5_ListView'", ListView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The field name btChampionView1 differs from the id bt_champion_view; the quoted string names
    // the field, not the id.
    target.btChampionView1 = Utils.findRequiredViewAsType(source, R.id.bt_champion_view, "field 'btChampionView1'", ChampionView.class);
    target.zkChampionView = Utils.findRequiredViewAsType(source, R.id.zk_champion_view, "field 'zkChampionView'", ChampionView.class);
    target.h5ChampionView = Utils.findRequiredViewAsType(source, R.id.h5_champion_view, "field 'h5ChampionView'", ChampionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Toph5Fragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor needs a matching null here, or the fragment keeps a
    // view reference after unbind.
    target.contentParent = null;
    target.bt_ListView = null;
    target.zk_ListView = null;
    target.h5_ListView = null;
    target.noDataView = null;
    target.loading = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.btChampionView1 = null;
    target.zkChampionView = null;
    target.h5ChampionView = null;
  }
}
