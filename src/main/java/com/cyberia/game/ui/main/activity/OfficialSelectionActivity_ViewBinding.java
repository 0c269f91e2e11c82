/*
 * Binds the views of an OfficialSelectionActivity layout into the activity's fields and routes
 * clicks on seven of them to the activity's single onViewClicked(View) handler. The two-argument
 * constructor looks up each id under a root view and throws an exception naming the field if the
 * view is missing or has the wrong type. The clickable views are also kept here so that unbind can
 * remove their listeners. unbind must come after construction and may run only once: it clears
 * every field it set, detaches the listeners and leaves the binding unusable.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class OfficialSelectionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, so a null value means
   * the bindings are already cleared.
   */
  private OfficialSelectionActivity target;

  /**
   * This and the other view7f... fields hold the views that got a click listener, so unbind can
   * set their listeners back to null.
   */
  private View view7f0804ab;

  private View view7f0800b4;

  private View view7f0804ac;

  private View view7f080288;

  private View view7f080289;

  private View view7f0803d3;

  private View view7f0803d4;

  @UiThread
  public OfficialSelectionActivity_ViewBinding(OfficialSelectionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialSelectionActivity_ViewBinding(final OfficialSelectionActivity target,
      View source) {
    // Fields are assigned one at a time, so if a later lookup throws, the fields bound before it
    // stay set on the target.
    this.target = target;

    target.nearHintText = Utils.findRequiredViewAsType(source, R.id.near_hint_text, "field 'nearHintText'", TextView.class);
    View view;
    // The description names both the field and the method, so a failed lookup reports both users
    // of this id.
    view = Utils.findRequiredView(source, R.id.near_parent, "field 'nearParent' and method 'onViewClicked'");
    target.nearParent = Utils.castView(view, R.id.near_parent, "field 'nearParent'", LinearLayout.class);
    view7f0804ab = view;
    // Each click is wrapped in the library's debouncing listener, which ignores a repeated click
    // posted before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the clicked view through, so the activity tells the seven sources
        // apart by view id inside one method.
        target.onViewClicked(p0);
      }
    });
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ListView.class);
    target.operateParent = Utils.findRequiredViewAsType(source, R.id.operate_parent, "field 'operateParent'", LinearLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    target.floatParent = Utils.findRequiredViewAsType(source, R.id.float_parent, "field 'floatParent'", LinearLayout.class);
    target.nearHintText1 = Utils.findRequiredViewAsType(source, R.id.near_hint_text1, "field 'nearHintText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    // The view is bound as a TextView even though its id suggests an image; castView throws if the
    // layout declares a type that does not fit.
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
    view7f0800b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.near_parent1, "field 'nearParent1' and method 'onViewClicked'");
    target.nearParent1 = Utils.castView(view, R.id.near_parent1, "field 'nearParent1'", LinearLayout.class);
    view7f0804ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_type_parent, "field 'gameTypeParent' and method 'onViewClicked'");
    target.gameTypeParent = Utils.castView(view, R.id.game_type_parent, "field 'gameTypeParent'", LinearLayout.class);
    view7f080288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_type_parent1, "field 'game_type_parent1' and method 'onViewClicked'");
    target.game_type_parent1 = Utils.castView(view, R.id.game_type_parent1, "field 'game_type_parent1'", LinearLayout.class);
    view7f080289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener only fill fields; nothing here needs to be undone for them
    // beyond nulling the field.
    target.contentParent = Utils.findRequiredViewAsType(source, R.id.content_parent, "field 'contentParent'", RelativeLayout.class);
    target.im_xiala = Utils.findRequiredViewAsType(source, R.id.im_xiala, "field 'im_xiala'", ImageView.class);
    target.im_xiala1 = Utils.findRequiredViewAsType(source, R.id.im_xiala1, "field 'im_xiala1'", ImageView.class);
    target.et_sou = Utils.findRequiredViewAsType(source, R.id.et_sou, "field 'et_sou'", EditText.class);
    target.et_sou1 = Utils.findRequiredViewAsType(source, R.id.et_sou1, "field 'et_sou1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_diansou, "field 'll_diansou' and method 'onViewClicked'");
    target.ll_diansou = Utils.castView(view, R.id.ll_diansou, "field 'll_diansou'", LinearLayout.class);
    view7f0803d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diansou1, "field 'll_diansou1' and method 'onViewClicked'");
    target.ll_diansou1 = Utils.castView(view, R.id.ll_diansou1, "field 'll_diansou1'", LinearLayout.class);
    view7f0803d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and cleared before any other work, so a second call hits the
    // null check and throws instead of clearing twice.
    OfficialSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after it unbinds.
    target.nearHintText = null;
    target.nearParent = null;
    target.tradeListView = null;
    target.operateParent = null;
    target.noDataView = null;
    target.floatParent = null;
    target.nearHintText1 = null;
    target.back_img = null;
    target.nearParent1 = null;
    target.gameTypeParent = null;
    target.game_type_parent1 = null;
    target.contentParent = null;
    target.im_xiala = null;
    target.im_xiala1 = null;
    target.et_sou = null;
    target.et_sou1 = null;
    target.ll_diansou = null;
    target.ll_diansou1 = null;
    target.refreshLayout = null;
    target.loading = null;
    target.nestedScrollView = null;

    // The anonymous listeners capture the final target parameter, so removing them stops these
    // views from holding a reference to the activity.
    view7f0804ab.setOnClickListener(null);
    view7f0804ab = null;
    view7f0800b4.setOnClickListener(null);
    view7f0800b4 = null;
    view7f0804ac.setOnClickListener(null);
    view7f0804ac = null;
    view7f080288.setOnClickListener(null);
    view7f080288 = null;
    view7f080289.setOnClickListener(null);
    view7f080289 = null;
    view7f0803d3.setOnClickListener(null);
    view7f0803d3 = null;
    view7f0803d4.setOnClickListener(null);
    view7f0803d4 = null;
  }
}
