/*
 * Connects GameDetailActivityNew's view fields to views in its content. The constructor resolves
 * each id under a root view and stores the result, and unbind releases them by nulling every
 * field. A binding must be created after the layout is set and unbound only once; after unbind all
 * of these activity fields are null, so nothing may touch them.
 */
package com.cyberia.game.ui.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

/**
 * Binds GameDetailActivityNew's tabs, pages, loading overlay and download-area views from
 * act_game_detail_layout and releases them in unbind.
 */
public class GameDetailActivityNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as spent.
   */
  private GameDetailActivityNew target;

  @UiThread
  public GameDetailActivityNew_ViewBinding(GameDetailActivityNew target) {
    // Defaults the search root to the decor view, which covers the whole window, including the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * UiThread because the view lookups must run on the main thread.
   */
  @UiThread
  public GameDetailActivityNew_ViewBinding(GameDetailActivityNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from the layout or the view has another class. A layout change that drops or retypes
    // one of these ids therefore fails here at construction, not later.
    target.game_detail_back = Utils.findRequiredViewAsType(source, R.id.game_detail_back, "field 'game_detail_back'", ImageView.class);
    target.vp_fragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vp_fragment'", ViewPager2.class);
    // Each rb_ group binds an image, a text and a LinearLayout, one group each for detail,
    // comment, active and gj; gj also binds rb_gj_num.
    target.rb_detail_img = Utils.findRequiredViewAsType(source, R.id.rb_detail_img, "field 'rb_detail_img'", ImageView.class);
    target.rb_detail_txt = Utils.findRequiredViewAsType(source, R.id.rb_detail_txt, "field 'rb_detail_txt'", TextView.class);
    target.rb_detail_layout = Utils.findRequiredViewAsType(source, R.id.rb_detail_layout, "field 'rb_detail_layout'", LinearLayout.class);
    target.rb_comment_img = Utils.findRequiredViewAsType(source, R.id.rb_comment_img, "field 'rb_comment_img'", ImageView.class);
    target.rb_comment_txt = Utils.findRequiredViewAsType(source, R.id.rb_comment_txt, "field 'rb_comment_txt'", TextView.class);
    target.rb_comment_layout = Utils.findRequiredViewAsType(source, R.id.rb_comment_layout, "field 'rb_comment_layout'", LinearLayout.class);
    target.rb_active_img = Utils.findRequiredViewAsType(source, R.id.rb_active_img, "field 'rb_active_img'", ImageView.class);
    target.rb_active_txt = Utils.findRequiredViewAsType(source, R.id.rb_active_txt, "field 'rb_active_txt'", TextView.class);
    target.rb_active_layout = Utils.findRequiredViewAsType(source, R.id.rb_active_layout, "field 'rb_active_layout'", LinearLayout.class);
    target.rb_gj_layout = Utils.findRequiredViewAsType(source, R.id.rb_gj_layout, "field 'rb_gj_layout'", LinearLayout.class);
    target.rb_gj_img = Utils.findRequiredViewAsType(source, R.id.rb_gj_img, "field 'rb_gj_img'", ImageView.class);
    target.rb_gj_txt = Utils.findRequiredViewAsType(source, R.id.rb_gj_txt, "field 'rb_gj_txt'", TextView.class);
    target.rb_gj_num = Utils.findRequiredViewAsType(source, R.id.rb_gj_num, "field 'rb_gj_num'", TextView.class);
    // Ids and field names differ in places: add_comment_img to addCommentImage, rb_comment_num to
    // mTvCommentCount, cl_donwload to clDownload, down_btn to downBtn. A rename must be made on
    // both sides of the mapping.
    target.addCommentImage = Utils.findRequiredViewAsType(source, R.id.add_comment_img, "field 'addCommentImage'", LinearLayout.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.rb_comment_num, "field 'mTvCommentCount'", TextView.class);
    // loading_layout and rotatingImage are the same ids and field names that
    // CloudDeviceActivity_ViewBinding uses.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    target.rotatingImage = Utils.findRequiredViewAsType(source, R.id.rotatingImage, "field 'rotatingImage'", ImageView.class);
    target.ll_download = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'll_download'", LinearLayout.class);
    target.clDownload = Utils.findRequiredViewAsType(source, R.id.cl_donwload, "field 'clDownload'", ConstraintLayout.class);
    target.cloud_game = Utils.findRequiredViewAsType(source, R.id.cloud_game, "field 'cloud_game'", ConstraintLayout.class);
    target.download_fl = Utils.findRequiredViewAsType(source, R.id.download_fl, "field 'download_fl'", FrameLayout.class);
    target.downBtn = Utils.findRequiredViewAsType(source, R.id.down_btn, "field 'downBtn'", RelativeLayout.class);
    target.downProgress = Utils.findRequiredViewAsType(source, R.id.down_progress, "field 'downProgress'", ProgressBar.class);
    target.downText = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'downText'", TextView.class);
    target.downText1 = Utils.findRequiredViewAsType(source, R.id.down_text1, "field 'downText1'", TextView.class);
    target.fuli_btn = Utils.findRequiredViewAsType(source, R.id.fuli_btn, "field 'fuli_btn'", TextView.class);
    target.ll_gm = Utils.findRequiredViewAsType(source, R.id.ll_gm, "field 'll_gm'", LinearLayout.class);
    target.get_fu_li = Utils.findRequiredViewAsType(source, R.id.get_fu_li, "field 'get_fu_li'", RelativeLayout.class);
    target.ll_xz = Utils.findRequiredViewAsType(source, R.id.ll_xz, "field 'll_xz'", LinearLayout.class);
    target.ll_xiazai = Utils.findRequiredViewAsType(source, R.id.ll_xiazai, "field 'll_xiazai'", LinearLayout.class);
    target.gameServiceBtn = Utils.findRequiredViewAsType(source, R.id.game_service_btn, "field 'gameServiceBtn'", LinearLayout.class);
  }

  /**
   * CallSuper: a subclass binding that overrides unbind must call this one, or these fields stay
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameDetailActivityNew target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here; a field added there must be added here
    // too, or the activity keeps holding that view.
    target.game_detail_back = null;
    target.vp_fragment = null;
    target.rb_detail_img = null;
    target.rb_detail_txt = null;
    target.rb_detail_layout = null;
    target.rb_comment_img = null;
    target.rb_comment_txt = null;
    target.rb_comment_layout = null;
    target.rb_active_img = null;
    target.rb_active_txt = null;
    target.rb_active_layout = null;
    target.rb_gj_layout = null;
    target.rb_gj_img = null;
    target.rb_gj_txt = null;
    target.rb_gj_num = null;
    target.addCommentImage = null;
    target.mTvCommentCount = null;
    target.loadingLayout = null;
    target.rotatingImage = null;
    target.ll_download = null;
    target.clDownload = null;
    target.cloud_game = null;
    target.download_fl = null;
    target.downBtn = null;
    target.downProgress = null;
    target.downText = null;
    target.downText1 = null;
    target.fuli_btn = null;
    target.ll_gm = null;
    target.get_fu_li = null;
    target.ll_xz = null;
    target.ll_xiazai = null;
    target.gameServiceBtn = null;
  }
}
