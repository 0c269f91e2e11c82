/*
 * Binds TradeSubmitActivity's fields to views under a root view. Clicks on four of them go to the
 * activity's onViewClicked(View): two row containers, the photo-add icon and the submit button.
 * Construction does all lookups and listener wiring in one pass. unbind reverses it once, nulling
 * the activity's fields and then detaching the listeners through views kept in this object.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.util.CirclePercentView;

public class TradeSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind. Its null state is what makes a repeated
   * unbind throw.
   */
  private TradeSubmitActivity target;

  /**
   * Clickable views are kept here separately because unbind nulls the activity's fields before it
   * removes these views' listeners.
   */
  private View selectGameParentView;

  private View selectXhParentView;

  private View photoAddIconView;

  private View submitBtnView;

  public TradeSubmitActivity_ViewBinding(TradeSubmitActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TradeSubmitActivity_ViewBinding(final TradeSubmitActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has another class. The layout and these field types must therefore match.
    target.gameText = Utils.findRequiredViewAsType(source, R.id.game_text, "field 'gameText'", TextView.class);
    // The row is bound as a RelativeLayout, and its whole area is the click target that goes to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.select_game_parent, "field 'selectGameParent' and method 'onViewClicked'");
    target.selectGameParent = Utils.castView(view, R.id.select_game_parent, "field 'selectGameParent'", RelativeLayout.class);
    selectGameParentView = view;
    // All four listeners call the same handler with the clicked view, so the activity must branch
    // on the view's id. The debouncing base class filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xhUsernameText = Utils.findRequiredViewAsType(source, R.id.xh_username_text, "field 'xhUsernameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_xh_parent, "field 'selectXhParent' and method 'onViewClicked'");
    target.selectXhParent = Utils.castView(view, R.id.select_xh_parent, "field 'selectXhParent'", RelativeLayout.class);
    selectXhParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gameQfEdit = Utils.findRequiredViewAsType(source, R.id.game_qf_edit, "field 'gameQfEdit'", EditText.class);
    target.priceEdit = Utils.findRequiredViewAsType(source, R.id.price_edit, "field 'priceEdit'", EditText.class);
    target.poundageText = Utils.findRequiredViewAsType(source, R.id.poundage_text, "field 'poundageText'", TextView.class);
    target.titleEdit = Utils.findRequiredViewAsType(source, R.id.title_edit, "field 'titleEdit'", EditText.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.secondPwdEdit = Utils.findRequiredViewAsType(source, R.id.second_pwd_edit, "field 'secondPwdEdit'", EditText.class);
    target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.photo_add_icon, "field 'photoAddIcon' and method 'onViewClicked'");
    target.photoAddIcon = Utils.castView(view, R.id.photo_add_icon, "field 'photoAddIcon'", ImageView.class);
    photoAddIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectPicParent = Utils.findRequiredViewAsType(source, R.id.select_pic_parent, "field 'selectPicParent'", LinearLayout.class);
    target.ll_zi = Utils.findRequiredViewAsType(source, R.id.ll_zi, "field 'll_zi'", LinearLayout.class);
    // The field's type is the app's CirclePercentView, so the layout must use that class for this
    // id.
    target.cpv = Utils.findRequiredViewAsType(source, R.id.cpv, "field 'cpv'", CirclePercentView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    // submit_btn is cast to Button; if the layout uses another class for it, castView throws.
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.tv_tishis = Utils.findRequiredViewAsType(source, R.id.tv_tishis, "field 'tv_tishis'", TextView.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
  }

  @Override
  public void unbind() {
    TradeSubmitActivity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameText = null;
    target.selectGameParent = null;
    target.xhUsernameText = null;
    target.selectXhParent = null;
    target.gameQfEdit = null;
    target.priceEdit = null;
    target.poundageText = null;
    target.titleEdit = null;
    target.contentEdit = null;
    target.secondPwdEdit = null;
    target.noScrollgridview = null;
    target.photoAddIcon = null;
    target.selectPicParent = null;
    target.ll_zi = null;
    target.cpv = null;
    target.submitBtn = null;
    target.tv_tishi = null;
    target.tv_tishis = null;
    target.tv_beizhu = null;

    // Each anonymous listener captures the activity. Clearing them keeps views that may outlive
    // the activity from holding it.
    selectGameParentView.setOnClickListener(null);
    selectGameParentView = null;
    selectXhParentView.setOnClickListener(null);
    selectXhParentView = null;
    photoAddIconView.setOnClickListener(null);
    photoAddIconView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
