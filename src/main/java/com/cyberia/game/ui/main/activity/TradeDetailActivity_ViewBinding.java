/*
 * Wires TradeDetailActivity's fields to views in its layout and sends clicks on five of those
 * views to the activity's onViewClicked handlers. The constructor looks up each view under a root
 * view and casts it to its field's type. It also keeps the clickable views in its own fields.
 * unbind later nulls the activity's fields and then detaches those listeners. One binding serves a
 * single bind/unbind cycle: target is non-null from construction until the first unbind.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;

public class TradeDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private TradeDetailActivity target;

  /**
   * Clickable views are also held here, not only in the activity. unbind clears the activity's
   * fields before it removes these views' listeners, so it needs its own references to them.
   */
  private View ensureBtnView;

  private View backImgView;

  private View downImgView;

  private View shareImgView;

  private View huangouBtnView;

  public TradeDetailActivity_ViewBinding(TradeDetailActivity target) {
    // Searches the window's decor view, so the activity's content layout must already be set.
    // Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TradeDetailActivity_ViewBinding(final TradeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent under source or the
    // view is not of the given class. The message quotes the field named in the description
    // string. One missing or mistyped view in the layout therefore aborts the whole binding.
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.gameIntro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'gameIntro'", TextView.class);
    target.downText = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'downText'", TextView.class);
    target.tradeTimeType = Utils.findRequiredViewAsType(source, R.id.trade_time_type, "field 'tradeTimeType'", TextView.class);
    target.tradeTimeText = Utils.findRequiredViewAsType(source, R.id.trade_time_text, "field 'tradeTimeText'", TextView.class);
    target.tradeXhText = Utils.findRequiredViewAsType(source, R.id.trade_xh_text, "field 'tradeXhText'", TextView.class);
    target.tradePriceText = Utils.findRequiredViewAsType(source, R.id.trade_price_text, "field 'tradePriceText'", TextView.class);
    target.tradeQfText = Utils.findRequiredViewAsType(source, R.id.trade_qf_text, "field 'tradeQfText'", TextView.class);
    target.tradeDeviceTypeText = Utils.findRequiredViewAsType(source, R.id.trade_device_type_text, "field 'tradeDeviceTypeText'", TextView.class);
    target.tradeChargeText = Utils.findRequiredViewAsType(source, R.id.trade_charge_text, "field 'tradeChargeText'", TextView.class);
    target.tradeCheckedIcon = Utils.findRequiredViewAsType(source, R.id.trade_checked_icon, "field 'tradeCheckedIcon'", ImageView.class);
    target.tradeTitleText = Utils.findRequiredViewAsType(source, R.id.trade_title_text, "field 'tradeTitleText'", TextView.class);
    target.tradeContentText = Utils.findRequiredViewAsType(source, R.id.trade_content_text, "field 'tradeContentText'", TextView.class);
    target.picParent = Utils.findRequiredViewAsType(source, R.id.pic_parent, "field 'picParent'", GridView.class);
    target.tradeViewParent = Utils.findRequiredViewAsType(source, R.id.trade_view_parent, "field 'tradeViewParent'", LinearLayout.class);
    target.clEnsure = Utils.findRequiredViewAsType(source, R.id.cl_ensure, "field 'clEnsure'", ConstraintLayout.class);
    // Each clickable view is found once as a plain View, cast for the activity's field, and kept
    // uncast in this binding for unbind.
    view = Utils.findRequiredView(source, R.id.ensure_btn, "field 'ensureBtn' and method 'onViewClicked'");
    target.ensureBtn = Utils.castView(view, R.id.ensure_btn, "field 'ensureBtn'", TextView.class);
    ensureBtnView = view;
    // The debouncing listener filters out rapid repeat clicks. This is the only binding that calls
    // the no-argument onViewClicked; the other four pass the clicked view, so the activity can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvPlaceholder = Utils.findRequiredViewAsType(source, R.id.tv_placeholder, "field 'tvPlaceholder'", TextView.class);
    target.cvRedempton = Utils.findRequiredViewAsType(source, R.id.cv_redemption, "field 'cvRedempton'", CardView.class);
    target.tradeFailText = Utils.findRequiredViewAsType(source, R.id.trade_fail_text, "field 'tradeFailText'", TextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tradeFailParent = Utils.findRequiredViewAsType(source, R.id.trade_fail_parent, "field 'tradeFailParent'", LinearLayout.class);
    target.pwdParent = Utils.findRequiredViewAsType(source, R.id.pwd_parent, "field 'pwdParent'", LinearLayout.class);
    target.tradePwdText = Utils.findRequiredViewAsType(source, R.id.trade_pwd_text, "field 'tradePwdText'", TextView.class);
    target.gameInfoParent = Utils.findRequiredViewAsType(source, R.id.game_info_parent, "field 'gameInfoParent'", LinearLayout.class);
    target.tradeFullListView = Utils.findRequiredViewAsType(source, R.id.trade_full_list_view, "field 'tradeFullListView'", ExpandListView.class);
    target.rl_gengduo = Utils.findRequiredViewAsType(source, R.id.rl_gengduo, "field 'rl_gengduo'", RelativeLayout.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    // back_img is bound as a TextView, so castView throws if the layout gives this id a different
    // class.
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shares the view-taking handler with the down, share and huangou_btn views, so that
        // handler must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.down_img, "field 'downImg' and method 'onViewClicked'");
    target.downImg = Utils.castView(view, R.id.down_img, "field 'downImg'", ImageView.class);
    downImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleViewParent = Utils.findRequiredViewAsType(source, R.id.title_view_parent, "field 'titleViewParent'", LinearLayout.class);
    target.jiantou = Utils.findRequiredViewAsType(source, R.id.jiantou, "field 'jiantou'", TextView.class);
    target.asd = Utils.findRequiredViewAsType(source, R.id.asd, "field 'asd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.huangou_btn, "field 'huangou_btn' and method 'onViewClicked'");
    target.huangou_btn = Utils.castView(view, R.id.huangou_btn, "field 'huangou_btn'", TextView.class);
    huangouBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TradeDetailActivity target = this.target;
    // A second unbind fails here instead of passing quietly, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied to a local and the field cleared before any other work, so the binding no
    // longer holds the activity.
    this.target = null;

    // Nulling the view fields releases the activity's references to the view tree. Code in the
    // activity that reads these fields after unbind gets null.
    target.gameIcon = null;
    target.gameName = null;
    target.gameIntro = null;
    target.downText = null;
    target.tradeTimeType = null;
    target.tradeTimeText = null;
    target.tradeXhText = null;
    target.tradePriceText = null;
    target.tradeQfText = null;
    target.tradeDeviceTypeText = null;
    target.tradeChargeText = null;
    target.tradeCheckedIcon = null;
    target.tradeTitleText = null;
    target.tradeContentText = null;
    target.picParent = null;
    target.tradeViewParent = null;
    target.clEnsure = null;
    target.ensureBtn = null;
    target.tvPlaceholder = null;
    target.cvRedempton = null;
    target.tradeFailText = null;
    target.tv_game_name = null;
    target.tradeFailParent = null;
    target.pwdParent = null;
    target.tradePwdText = null;
    target.gameInfoParent = null;
    target.tradeFullListView = null;
    target.rl_gengduo = null;
    target.ll_detail = null;
    target.backImg = null;
    target.titleText = null;
    target.downImg = null;
    target.shareImg = null;
    target.titleViewParent = null;
    target.jiantou = null;
    target.asd = null;
    target.huangou_btn = null;

    // Each anonymous listener captures the activity. Removing the listeners from the views breaks
    // the link from the view tree back to the activity, and the kept View fields are then dropped
    // too.
    ensureBtnView.setOnClickListener(null);
    ensureBtnView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    downImgView.setOnClickListener(null);
    downImgView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    huangouBtnView.setOnClickListener(null);
    huangouBtnView = null;
  }
}
