/*
 * Binds the six tab views of NewGameFragment1 from the inflated layout and nulls them again on
 * unbind. findRequiredView throws when an id is absent from the layout, so each id must exist in
 * the fragment's layout.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class NewGameFragment1_ViewBinding implements Unbinder {
  private NewGameFragment1 target;

  @UiThread
  public NewGameFragment1_ViewBinding(NewGameFragment1 target, View source) {
    this.target = target;

    target.vStarter = Utils.findRequiredView(source, R.id.v_new_game_starter, "field 'vStarter'");
    target.tvStarter = Utils.findRequiredViewAsType(source, R.id.tv_new_game_starter, "field 'tvStarter'", TextView.class);
    target.ifvStarter = Utils.findRequiredViewAsType(source, R.id.ifv_new_game_starter, "field 'ifvStarter'", ImageFilterView.class);
    target.vReserve = Utils.findRequiredView(source, R.id.v_new_game_reserve, "field 'vReserve'");
    // Bound as a plain View to match the field's type. The fragment only calls setAlpha on it,
    // which View provides.
    target.tvReserve = Utils.findRequiredView(source, R.id.tv_new_game_reserve, "field 'tvReserve'");
    target.ifvReserve = Utils.findRequiredViewAsType(source, R.id.ifv_new_game_reserve, "field 'ifvReserve'", ImageFilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGameFragment1 target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStarter = null;
    target.tvStarter = null;
    target.ifvStarter = null;
    target.vReserve = null;
    target.tvReserve = null;
    target.ifvReserve = null;
  }
}
