/*
 * Binds the detail screen's layout to a GameDetailActivity by looking up each required view by
 * resource id, storing it in the activity's fields, and attaching click listeners that all call
 * the activity's onViewClicked. Binding happens once in the constructor, in the order the lookups
 * are written, and the first missing or wrongly typed view throws and stops everything after it.
 * For each clickable view the binding keeps its own reference in a private field. unbind later
 * uses those to detach the listeners after it has nulled the activity's fields. The activity owns
 * this object and must call unbind at most once.
 */
package com.cyberia.game.ui.game;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.cyberia.game.R;
import com.cyberia.game.widget.ExpandListView;
import com.cyberia.game.widget.HorizontalView;
import com.cyberia.game.widget.MyListView;

import ezy.ui.layout.LoadingLayout;

/**
 * Holds two kinds of state: the bound activity, and one reference per clickable view. Every method
 * here depends on that pairing: the constructor fills both, and unbind empties both. Adding a view
 * means adding its lookup here, a matching null assignment in unbind, and, if it is clickable, a
 * holder field plus a listener removal.
 */
public class GameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here to detect a second
   * call, so nothing else may clear it.
   */
  private GameDetailActivity target;

  /**
   * Each View field named with a Click suffix keeps the exact view that got a listener. unbind can
   * then call setOnClickListener(null) on it even after the matching activity field has been
   * nulled, or when there never was an activity field for it.
   */
  private View imageKefuClick;

  private View gameServiceBtnClick;

  private View grounpQqBtnClick;

  private View addCommentImgClick;

  private View commentMoreClick;

  private View llYyClick;

  private View llTopClick;

  private View applyFanliBtnClick;

  private View goldHintImgClick;

  private View rlMylibaoClick;

  private View gameTypeTextClick;

  private View gameRankTextClick;

  private View gameNewTextClick;

  private View llGmClick;

  private View featureOpenParentClick;

  private View featureCloseParentClick;

  private View featureOpenParent1Click;

  private View featureCloseParent1Click;

  private View featureOpenParent2Click;

  private View featureCloseParent2Click;

  private View textZhankaiClick;

  private View rlLishihuodongClick;

  private View cloudGameClick;

  private View getFuLiClick;

  private View giftParentClick;

  private View gameInfoParentClick;

  private View kfParentClick;

  private View rlBacksClick;

  private View rlBackClick;

  private View llActivityClick;

  private View kaifuInfoParentClick;

  private View gameLibaoParentClick;

  private View rlSearchClick;

  private View rlSearchsClick;

  private View tvHuanyihuanClick;

  private View llZdflClick;

  /**
   * These three, like the other holders declared after giftParentClick, belong to views bound only
   * for their click. The activity has no field for them, so this class holds the only reference it
   * makes to them.
   */
  private View ifv1Click;

  private View ifv2Click;

  private View ifv3Click;

  /**
   * Searches the activity's window decor view, so every id is looked up across the whole window.
   * It must run after the activity has set its content view; otherwise the layout's ids are not in
   * the tree and the first lookup throws IllegalStateException.
   */
  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs every lookup and listener registration in one pass. source can be any view whose subtree
   * holds all the ids below. Because each lookup is required, a layout missing any one id makes
   * this constructor throw. The activity fields assigned before that point stay set, and no
   * Unbinder reaches the caller to clear them.
   */
  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    // Stored first so that unbind can later tell whether the binding is still live. Its null check
    // depends on this being set by a completed constructor.
    this.target = target;

    // Reused scratch variable. Each clickable view is found into it, optionally cast into an
    // activity field, saved in its holder field, and then given a listener. It is reassigned many
    // times, so each listener must be set before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType combines the id lookup with a cast to the given class. The quoted
    // description only feeds the exception message, so a missing view or a wrong widget type in
    // the layout fails at bind time with the field named, not later with a ClassCastException or
    // NullPointerException elsewhere.
    target.ll_waitLoading = Utils.findRequiredViewAsType(source, R.id.ll_waitLoading, "field 'll_waitLoading'", LoadingLayout.class);
    target.down_img = Utils.findRequiredViewAsType(source, R.id.down_img, "field 'down_img'", ImageView.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
    target.game_name_fu = Utils.findRequiredViewAsType(source, R.id.game_name_fu, "field 'game_name_fu'", TextView.class);
    target.gameIntro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'gameIntro'", TextView.class);
    target.welfareParent = Utils.findRequiredViewAsType(source, R.id.welfare_parent, "field 'welfareParent'", LinearLayout.class);
    target.featureParent = Utils.findRequiredViewAsType(source, R.id.feature_parent, "field 'featureParent'", LinearLayout.class);
    target.rl_leixing = Utils.findRequiredViewAsType(source, R.id.rl_leixing, "field 'rl_leixing'", RelativeLayout.class);
    // ImageFilterView is a ConstraintLayout utility widget. If the layout declares this id with a
    // different view class, castView throws here.
    target.chooseKf = Utils.findRequiredViewAsType(source, R.id.choose_kf, "field 'chooseKf'", ImageFilterView.class);
    // For clickable views the lookup and cast are separate steps. The uncast View can then go into
    // the holder field, while the typed reference goes into the activity field. The description
    // mentions both the field and the handler method so that the error identifies either use.
    view = Utils.findRequiredView(source, R.id.image_kefu, "field 'image_kefu' and method 'onViewClicked'");
    target.image_kefu = Utils.castView(view, R.id.image_kefu, "field 'image_kefu'", ImageView.class);
    // Saved before the listener is attached so that unbind can reach this exact view again. unbind
    // dereferences the holder without checking, so it relies on every holder being assigned here.
    imageKefuClick = view;
    // ButterKnife's DebouncingOnClickListener keeps one static enabled flag shared by all its
    // instances. A click clears the flag and posts its re-enable to the view's queue, so a second
    // click on any debounced view before that post runs is dropped, not delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls this same handler with the clicked view. The activity
        // must therefore branch on the view's id to tell the buttons apart, and a new clickable id
        // needs a case there as well as a binding here.
        target.onViewClicked(p0);
      }
    });
    target.chooseGift = Utils.findRequiredViewAsType(source, R.id.choose_gift, "field 'chooseGift'", ImageFilterView.class);
    target.chooseActivity = Utils.findRequiredViewAsType(source, R.id.choose_activity, "field 'chooseActivity'", ImageView.class);
    target.gameServiceQq = Utils.findRequiredViewAsType(source, R.id.game_service_qq, "field 'gameServiceQq'", TextView.class);
    // Bound as a LinearLayout although the field name suggests a button. The click handler
    // receives the view itself, so any clickable container works the same way.
    view = Utils.findRequiredView(source, R.id.game_service_btn, "field 'gameServiceBtn' and method 'onViewClicked'");
    target.gameServiceBtn = Utils.castView(view, R.id.game_service_btn, "field 'gameServiceBtn'", LinearLayout.class);
    gameServiceBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.grpupQq = Utils.findRequiredViewAsType(source, R.id.grpup_qq, "field 'grpupQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grounp_qq_btn, "field 'grounpQqBtn' and method 'onViewClicked'");
    // Unlike most clickable views here, this one is cast to Button. If the layout changes it to
    // another widget class, the cast fails at bind time.
    target.grounpQqBtn = Utils.castView(view, R.id.grounp_qq_btn, "field 'grounpQqBtn'", Button.class);
    grounpQqBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.downBtn = Utils.findRequiredViewAsType(source, R.id.down_btn, "field 'downBtn'", RelativeLayout.class);
    target.downText = Utils.findRequiredViewAsType(source, R.id.down_text, "field 'downText'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.downText1 = Utils.findRequiredViewAsType(source, R.id.down_text1, "field 'downText1'", TextView.class);
    target.tv_size1 = Utils.findRequiredViewAsType(source, R.id.tv_size1, "field 'tv_size1'", TextView.class);
    target.downProgress = Utils.findRequiredViewAsType(source, R.id.down_progress, "field 'downProgress'", ProgressBar.class);
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadProgress'", ProgressBar.class);
    target.recommendTitle = Utils.findRequiredViewAsType(source, R.id.recommend_title, "field 'recommendTitle'", RelativeLayout.class);
    target.recommendParent = Utils.findRequiredViewAsType(source, R.id.recommend_parent, "field 'recommendParent'", RelativeLayout.class);
    // Only the reference is stored. Adapters and data for this grid and the lists below are set up
    // by the activity, not by this binding.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.fanliParent = Utils.findRequiredViewAsType(source, R.id.fanli_parent, "field 'fanliParent'", LinearLayout.class);
    target.featureText = Utils.findRequiredViewAsType(source, R.id.feature_text, "field 'featureText'", TextView.class);
    target.gameInroText = Utils.findRequiredViewAsType(source, R.id.game_inro_text, "field 'gameInroText'", TextView.class);
    target.kfText = Utils.findRequiredViewAsType(source, R.id.kf_text, "field 'kfText'", TextView.class);
    target.commentNumText = Utils.findRequiredViewAsType(source, R.id.comment_num_text, "field 'commentNumText'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.giftText = Utils.findRequiredViewAsType(source, R.id.gift_text, "field 'giftText'", TextView.class);
    target.activityText = Utils.findRequiredViewAsType(source, R.id.activity_text, "field 'activityText'", TextView.class);
    target.gameIntroContentText = Utils.findRequiredViewAsType(source, R.id.game_intro_content_text, "field 'gameIntroContentText'", TextView.class);
    target.gameIntroContentParent = Utils.findRequiredViewAsType(source, R.id.game_intro_content_parent, "field 'gameIntroContentParent'", LinearLayout.class);
    // MyListView is a project widget. The cast only checks that the layout declares exactly this
    // class or a subclass of it.
    target.giftListContentParent = Utils.findRequiredViewAsType(source, R.id.gift_list_content_parent, "field 'giftListContentParent'", MyListView.class);
    target.tradeListContentParent = Utils.findRequiredViewAsType(source, R.id.trade_list_content_parent, "field 'tradeListContentParent'", ListView.class);
    target.tradeNumText = Utils.findRequiredViewAsType(source, R.id.trade_num_text, "field 'tradeNumText'", TextView.class);
    target.mTvTrasnferCount = Utils.findRequiredViewAsType(source, R.id.tv_trasnfer_count, "field 'mTvTrasnferCount'", TextView.class);
    target.mTvOpenServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_open_service_count, "field 'mTvOpenServiceCount'", TextView.class);
    target.libao_nums_text = Utils.findRequiredViewAsType(source, R.id.libao_nums_text, "field 'libao_nums_text'", TextView.class);
    target.tv_libaots = Utils.findRequiredViewAsType(source, R.id.tv_libaots, "field 'tv_libaots'", TextView.class);
    target.ll_gift_title = Utils.findRequiredViewAsType(source, R.id.ll_gift_title, "field 'll_gift_title'", LinearLayout.class);
    // The comment list is bound as the platform ExpandableListView. The trade list further down
    // uses the project's ExpandListView, so the two are separate types and fields.
    target.commentListContentParent = Utils.findRequiredViewAsType(source, R.id.comment_list_content_parent, "field 'commentListContentParent'", ExpandableListView.class);
    target.commentListParent = Utils.findRequiredViewAsType(source, R.id.comment_list_parent, "field 'commentListParent'", LinearLayout.class);
    // The id is add_comment_img, but the view is a LinearLayout and the activity field is
    // addCommentImage. Lookups go by the R.id constant, never by the field name.
    view = Utils.findRequiredView(source, R.id.add_comment_img, "field 'addCommentImage' and method 'onViewClicked'");
    target.addCommentImage = Utils.castView(view, R.id.add_comment_img, "field 'addCommentImage'", LinearLayout.class);
    addCommentImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_more, "field 'commentMore' and method 'onViewClicked'");
    target.commentMore = Utils.castView(view, R.id.comment_more, "field 'commentMore'", TextView.class);
    commentMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    target.noCommentDataView = Utils.findRequiredViewAsType(source, R.id.no_comment_data_view, "field 'noCommentDataView'", LinearLayout.class);
    target.aParent = Utils.findRequiredViewAsType(source, R.id.a_parent, "field 'aParent'", LinearLayout.class);
    target.fanliContentText = Utils.findRequiredViewAsType(source, R.id.fanli_content_text, "field 'fanliContentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yy, "field 'll_yy' and method 'onViewClicked'");
    target.ll_yy = Utils.castView(view, R.id.ll_yy, "field 'll_yy'", LinearLayout.class);
    llYyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_xz = Utils.findRequiredViewAsType(source, R.id.ll_xz, "field 'll_xz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top' and method 'onViewClicked'");
    target.ll_top = Utils.castView(view, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    llTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_fanli_btn, "field 'applyFanliBtn' and method 'onViewClicked'");
    target.applyFanliBtn = Utils.castView(view, R.id.apply_fanli_btn, "field 'applyFanliBtn'", TextView.class);
    applyFanliBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Several ids differ from their field names: game_activity_listview goes into gameActListView,
    // and game_kaifu_listview goes into gameKFListView below. Renaming a field does not change
    // which view it receives.
    target.gameActListView = Utils.findRequiredViewAsType(source, R.id.game_activity_listview, "field 'gameActListView'", ListView.class);
    target.picsListView = Utils.findRequiredViewAsType(source, R.id.picsListView, "field 'picsListView'", HorizontalView.class);
    target.actTitle = Utils.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", TextView.class);
    target.tv_yy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tv_yy'", TextView.class);
    target.tv_yytime = Utils.findRequiredViewAsType(source, R.id.tv_yytime, "field 'tv_yytime'", TextView.class);
    target.disDisTag = Utils.findRequiredViewAsType(source, R.id.dis_dis_tag, "field 'disDisTag'", TextView.class);
    target.disTag = Utils.findRequiredViewAsType(source, R.id.dis_tag, "field 'disTag'", TextView.class);
    target.chooseGameInfo = Utils.findRequiredViewAsType(source, R.id.choose_game_info, "field 'chooseGameInfo'", ImageFilterView.class);
    target.choose_game_libao = Utils.findRequiredViewAsType(source, R.id.choose_game_libao, "field 'choose_game_libao'", ImageFilterView.class);
    // AppBarLayout comes from the Material Components library. The layout must use that class for
    // this id or the cast throws.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
    target.tsjsParent = Utils.findRequiredViewAsType(source, R.id.tsjs_parent, "field 'tsjsParent'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.goldHintParent = Utils.findRequiredViewAsType(source, R.id.gold_hint_parent, "field 'goldHintParent'", LinearLayout.class);
    target.ll_xiazai = Utils.findRequiredViewAsType(source, R.id.ll_xiazai, "field 'll_xiazai'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gold_hint_img, "field 'goldHintImg' and method 'onViewClicked'");
    target.goldHintImg = Utils.castView(view, R.id.gold_hint_img, "field 'goldHintImg'", ImageView.class);
    goldHintImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The NestedScrollView from androidx.core is stored so the activity can read or drive its
    // scroll position. This binding attaches no scroll listener to it.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.introText = Utils.findRequiredViewAsType(source, R.id.intro_text, "field 'introText'", TextView.class);
    target.ll_fankui = Utils.findRequiredViewAsType(source, R.id.ll_fankui, "field 'll_fankui'", LinearLayout.class);
    target.ll_download = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'll_download'", LinearLayout.class);
    target.gameKFListView = Utils.findRequiredViewAsType(source, R.id.game_kaifu_listview, "field 'gameKFListView'", ListView.class);
    target.chooseKaifu = Utils.findRequiredViewAsType(source, R.id.choose_kaifu, "field 'chooseKaifu'", ImageFilterView.class);
    target.kaifuText = Utils.findRequiredViewAsType(source, R.id.kaifu_text, "field 'kaifuText'", TextView.class);
    target.game_libao_text = Utils.findRequiredViewAsType(source, R.id.game_libao_text, "field 'game_libao_text'", TextView.class);
    target.ll_viptable = Utils.findRequiredViewAsType(source, R.id.ll_viptable, "field 'll_viptable'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_mylibao, "field 'rl_mylibao' and method 'onViewClicked'");
    target.rl_mylibao = Utils.castView(view, R.id.rl_mylibao, "field 'rl_mylibao'", RelativeLayout.class);
    rlMylibaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_rewshu = Utils.findRequiredViewAsType(source, R.id.tv_rewshu, "field 'tv_rewshu'", TextView.class);
    target.tv_tongji = Utils.findRequiredViewAsType(source, R.id.tv_tongji, "field 'tv_tongji'", TextView.class);
    target.tv_huida = Utils.findRequiredViewAsType(source, R.id.tv_huida, "field 'tv_huida'", TextView.class);
    // The three tab-like text views game_type_text, game_rank_text and game_new_text are each
    // bound both to a field and to the shared click handler. Their underline views are found
    // separately just below.
    view = Utils.findRequiredView(source, R.id.game_type_text, "field 'game_type_text' and method 'onViewClicked'");
    target.game_type_text = Utils.castView(view, R.id.game_type_text, "field 'game_type_text'", TextView.class);
    gameTypeTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'game_rank_text' and method 'onViewClicked'");
    target.game_rank_text = Utils.castView(view, R.id.game_rank_text, "field 'game_rank_text'", TextView.class);
    gameRankTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_kfts = Utils.findRequiredViewAsType(source, R.id.tv_kfts, "field 'tv_kfts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_new_text, "field 'game_new_text' and method 'onViewClicked'");
    target.game_new_text = Utils.castView(view, R.id.game_new_text, "field 'game_new_text'", TextView.class);
    gameNewTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found with plain findRequiredView and no cast, so any View subclass is accepted under these
    // ids. The activity fields must be declared as View.
    target.game_type_view = Utils.findRequiredView(source, R.id.game_type_view, "field 'game_type_view'");
    target.game_rank_view = Utils.findRequiredView(source, R.id.game_rank_view, "field 'game_rank_view'");
    target.game_new_view = Utils.findRequiredView(source, R.id.game_new_view, "field 'game_new_view'");
    // Bound like the other plain View fields. A missing view still throws, even though no type is
    // checked.
    target.vvvvv = Utils.findRequiredView(source, R.id.vvvvv, "field 'vvvvv'");
    view = Utils.findRequiredView(source, R.id.ll_gm, "field 'll_gm' and method 'onViewClicked'");
    target.ll_gm = Utils.castView(view, R.id.ll_gm, "field 'll_gm'", LinearLayout.class);
    llGmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bt_qingjiao = Utils.findRequiredViewAsType(source, R.id.bt_qingjiao, "field 'bt_qingjiao'", TextView.class);
    target.tv_sdfl = Utils.findRequiredViewAsType(source, R.id.tv_sdfl, "field 'tv_sdfl'", TextView.class);
    target.tv_djj_zongjin = Utils.findRequiredViewAsType(source, R.id.tv_djj_zongjin, "field 'tv_djj_zongjin'", TextView.class);
    target.tv_jizhang = Utils.findRequiredViewAsType(source, R.id.tv_jizhang, "field 'tv_jizhang'", TextView.class);
    target.ll_djj = Utils.findRequiredViewAsType(source, R.id.ll_djj, "field 'll_djj'", LinearLayout.class);
    target.ll_sdfl = Utils.findRequiredViewAsType(source, R.id.ll_sdfl, "field 'll_sdfl'", LinearLayout.class);
    // The player id is cast to the VideoView from the dueeeke player library, a different class
    // from the platform's android.widget.VideoView. The layout must use the library class.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoView'", VideoView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // Three open/close pairs follow, each with its own id, activity field and holder. All six go
    // to the same onViewClicked, so pairing open with close, and showing or hiding each side, is
    // up to the activity.
    view = Utils.findRequiredView(source, R.id.feature_open_parent, "field 'featureOpenParent' and method 'onViewClicked'");
    target.featureOpenParent = Utils.castView(view, R.id.feature_open_parent, "field 'featureOpenParent'", LinearLayout.class);
    featureOpenParentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feature_close_parent, "field 'featureCloseParent' and method 'onViewClicked'");
    target.featureCloseParent = Utils.castView(view, R.id.feature_close_parent, "field 'featureCloseParent'", LinearLayout.class);
    featureCloseParentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feature_open_parent1, "field 'featureOpenParent1' and method 'onViewClicked'");
    target.featureOpenParent1 = Utils.castView(view, R.id.feature_open_parent1, "field 'featureOpenParent1'", LinearLayout.class);
    featureOpenParent1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feature_close_parent1, "field 'featureCloseParent1' and method 'onViewClicked'");
    target.featureCloseParent1 = Utils.castView(view, R.id.feature_close_parent1, "field 'featureCloseParent1'", LinearLayout.class);
    featureCloseParent1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feature_open_parent2, "field 'featureOpenParent2' and method 'onViewClicked'");
    target.featureOpenParent2 = Utils.castView(view, R.id.feature_open_parent2, "field 'featureOpenParent2'", LinearLayout.class);
    featureOpenParent2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feature_close_parent2, "field 'featureCloseParent2' and method 'onViewClicked'");
    target.featureCloseParent2 = Utils.castView(view, R.id.feature_close_parent2, "field 'featureCloseParent2'", LinearLayout.class);
    featureCloseParent2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RecyclerView from androidx. No adapter or layout manager is set here, so the activity must
    // supply both before the list shows items.
    target.recyclerView_daijinjuan = Utils.findRequiredViewAsType(source, R.id.recyclerView_daijinjuan, "field 'recyclerView_daijinjuan'", RecyclerView.class);
    // ExpandListView is a project widget, distinct from the ExpandableListView bound earlier for
    // comments.
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ExpandListView.class);
    view = Utils.findRequiredView(source, R.id.text_zhankai, "field 'text_zhankai' and method 'onViewClicked'");
    target.text_zhankai = Utils.castView(view, R.id.text_zhankai, "field 'text_zhankai'", TextView.class);
    textZhankaiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image_more = Utils.findRequiredViewAsType(source, R.id.image_more, "field 'image_more'", ImageView.class);
    target.rel_zhankai = Utils.findRequiredViewAsType(source, R.id.rel_zhankai, "field 'rel_zhankai'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_lishihuodong, "field 'rl_lishihuodong' and method 'onViewClicked'");
    target.rl_lishihuodong = Utils.castView(view, R.id.rl_lishihuodong, "field 'rl_lishihuodong'", RelativeLayout.class);
    rlLishihuodongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clickable ConstraintLayout container. The cast checks for the androidx ConstraintLayout
    // class specifically.
    view = Utils.findRequiredView(source, R.id.cloud_game, "field 'cloud_game' and method 'onViewClicked'");
    target.cloud_game = Utils.castView(view, R.id.cloud_game, "field 'cloud_game'", ConstraintLayout.class);
    cloudGameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is spelled cl_donwload while the field is clDownload. The binding follows the R.id
    // constant, so the layout's spelling must match the constant used here.
    target.clDownload = Utils.findRequiredViewAsType(source, R.id.cl_donwload, "field 'clDownload'", ConstraintLayout.class);
    // Field and id names differ again: tv_coupon_count feeds tvVoucherUnUseCount, and
    // tv_gift_box_count feeds tvGiftBoxUnUseCount two lines below.
    target.tvVoucherUnUseCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tvVoucherUnUseCount'", TextView.class);
    target.tvVoucherPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_voucher_price_value, "field 'tvVoucherPriceValue'", TextView.class);
    target.tvGiftBoxUnUseCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_box_count, "field 'tvGiftBoxUnUseCount'", TextView.class);
    target.clTip = Utils.findRequiredViewAsType(source, R.id.cl_tip, "field 'clTip'", ConstraintLayout.class);
    // vCloseTip is stored as a plain View and gets no listener here. Any click behaviour for it
    // has to be attached by the activity, and unbind only nulls the field.
    target.vCloseTip = Utils.findRequiredView(source, R.id.v_close_tip, "field 'vCloseTip'");
    // iv_1 to iv_3 are bound as non-clickable images. The separate ifv_1 to ifv_3 ids near the end
    // of the constructor are the ones that get click listeners.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.get_fu_li, "field 'get_fu_li' and method 'onViewClicked'");
    target.get_fu_li = Utils.castView(view, R.id.get_fu_li, "field 'get_fu_li'", RelativeLayout.class);
    getFuLiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fuli_btn = Utils.findRequiredViewAsType(source, R.id.fuli_btn, "field 'fuli_btn'", TextView.class);
    // The view goes into the activity field with no cast, so gift_parent is typed as View. It also
    // gets a click holder, like the cast views.
    view = Utils.findRequiredView(source, R.id.gift_parent, "field 'gift_parent' and method 'onViewClicked'");
    target.gift_parent = view;
    giftParentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound only for clicks. The description names just the method and no
    // activity field, so the holder field is the only reference kept, and unbind still detaches
    // each one.
    view = Utils.findRequiredView(source, R.id.game_info_parent, "method 'onViewClicked'");
    gameInfoParentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kf_parent, "method 'onViewClicked'");
    kfParentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_backs and rl_back are separate ids with separate holders. Both reach onViewClicked, so
    // the activity has to handle each id it wants to act on.
    view = Utils.findRequiredView(source, R.id.rl_backs, "method 'onViewClicked'");
    rlBacksClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "method 'onViewClicked'");
    llActivityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaifu_info_parent, "method 'onViewClicked'");
    kaifuInfoParentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_libao_parent, "method 'onViewClicked'");
    gameLibaoParentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_search and rl_searchs are likewise two ids bound in the same way, each with its own
    // holder and listener.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_searchs, "method 'onViewClicked'");
    rlSearchsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huanyihuan, "method 'onViewClicked'");
    tvHuanyihuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zdfl, "method 'onViewClicked'");
    llZdflClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three click bindings. They finish the constructor, so a layout without ifv_3 throws
    // only after every earlier field and listener has already been set.
    view = Utils.findRequiredView(source, R.id.ifv_1, "method 'onViewClicked'");
    ifv1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ifv_2, "method 'onViewClicked'");
    ifv2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ifv_3, "method 'onViewClicked'");
    ifv3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding: it clears the activity's view fields, then removes every listener this
   * constructor attached. After it returns, the activity's bound fields are null, so code that
   * runs later, such as delayed callbacks, must not use them.
   */
  @Override
  public void unbind() {
    // The field is copied to a local so that it can be nulled at once while the local is used to
    // clear the activity's fields below.
    GameDetailActivity target = this.target;
    // A second call finds the field already null and throws IllegalStateException rather than
    // silently doing nothing. Callers must ensure unbind runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other work, so even if a later step threw, a repeated call would still be
    // rejected by the check above.
    this.target = null;

    // Every activity field the constructor assigned is nulled, including those for clickable
    // views. Fields the activity sets itself are left alone, and so are the click-only ids, which
    // never had activity fields.
    target.ll_waitLoading = null;
    target.down_img = null;
    target.gameIcon = null;
    target.gameName = null;
    target.game_name_fu = null;
    target.gameIntro = null;
    target.welfareParent = null;
    target.featureParent = null;
    target.rl_leixing = null;
    target.chooseKf = null;
    target.image_kefu = null;
    target.chooseGift = null;
    target.chooseActivity = null;
    target.gameServiceQq = null;
    target.gameServiceBtn = null;
    target.grpupQq = null;
    target.grounpQqBtn = null;
    target.downBtn = null;
    target.downText = null;
    target.tv_size = null;
    target.downText1 = null;
    target.tv_size1 = null;
    target.downProgress = null;
    target.loadProgress = null;
    target.recommendTitle = null;
    target.recommendParent = null;
    target.gridview = null;
    target.fanliParent = null;
    target.featureText = null;
    target.gameInroText = null;
    target.kfText = null;
    target.commentNumText = null;
    target.mTvCommentCount = null;
    target.giftText = null;
    target.activityText = null;
    target.gameIntroContentText = null;
    target.gameIntroContentParent = null;
    target.giftListContentParent = null;
    target.tradeListContentParent = null;
    target.tradeNumText = null;
    target.mTvTrasnferCount = null;
    target.mTvOpenServiceCount = null;
    target.libao_nums_text = null;
    target.tv_libaots = null;
    target.ll_gift_title = null;
    target.commentListContentParent = null;
    target.commentListParent = null;
    target.addCommentImage = null;
    target.commentMore = null;
    target.noDataView = null;
    target.noCommentDataView = null;
    target.aParent = null;
    target.fanliContentText = null;
    target.ll_yy = null;
    target.ll_xz = null;
    target.ll_top = null;
    target.applyFanliBtn = null;
    target.gameActListView = null;
    target.picsListView = null;
    target.actTitle = null;
    target.tv_yy = null;
    target.tv_yytime = null;
    target.disDisTag = null;
    target.disTag = null;
    target.chooseGameInfo = null;
    target.choose_game_libao = null;
    target.appBar = null;
    target.tv_vip_name = null;
    target.tsjsParent = null;
    target.titleText = null;
    target.goldHintParent = null;
    target.ll_xiazai = null;
    target.goldHintImg = null;
    target.nestedScrollView = null;
    target.introText = null;
    target.ll_fankui = null;
    target.ll_download = null;
    target.gameKFListView = null;
    target.chooseKaifu = null;
    target.kaifuText = null;
    target.game_libao_text = null;
    target.ll_viptable = null;
    target.rl_mylibao = null;
    target.tv_rewshu = null;
    target.tv_tongji = null;
    target.tv_huida = null;
    target.game_type_text = null;
    target.game_rank_text = null;
    target.tv_kfts = null;
    target.game_new_text = null;
    target.game_type_view = null;
    target.game_rank_view = null;
    target.game_new_view = null;
    target.vvvvv = null;
    target.ll_gm = null;
    target.bt_qingjiao = null;
    target.tv_sdfl = null;
    target.tv_djj_zongjin = null;
    target.tv_jizhang = null;
    target.ll_djj = null;
    target.ll_sdfl = null;
    target.mVideoView = null;
    target.iv_video = null;
    target.ll_bottom = null;
    target.featureOpenParent = null;
    target.featureCloseParent = null;
    target.featureOpenParent1 = null;
    target.featureCloseParent1 = null;
    target.featureOpenParent2 = null;
    target.featureCloseParent2 = null;
    target.recyclerView_daijinjuan = null;
    target.tradeListView = null;
    target.text_zhankai = null;
    target.image_more = null;
    target.rel_zhankai = null;
    target.rl_lishihuodong = null;
    target.cloud_game = null;
    target.clDownload = null;
    target.tvVoucherUnUseCount = null;
    target.tvVoucherPriceValue = null;
    target.tvGiftBoxUnUseCount = null;
    target.clTip = null;
    target.vCloseTip = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.get_fu_li = null;
    target.fuli_btn = null;
    // The last activity field. Listener removal below goes through the holder fields, because the
    // activity references are already null at this point.
    target.gift_parent = null;

    // Each holder is used once to detach its listener and then dropped. The order matches the
    // order the constructor attached them, and every holder is dereferenced without a null check,
    // which relies on the constructor having completed.
    imageKefuClick.setOnClickListener(null);
    imageKefuClick = null;
    gameServiceBtnClick.setOnClickListener(null);
    gameServiceBtnClick = null;
    grounpQqBtnClick.setOnClickListener(null);
    grounpQqBtnClick = null;
    addCommentImgClick.setOnClickListener(null);
    addCommentImgClick = null;
    commentMoreClick.setOnClickListener(null);
    commentMoreClick = null;
    llYyClick.setOnClickListener(null);
    llYyClick = null;
    llTopClick.setOnClickListener(null);
    llTopClick = null;
    applyFanliBtnClick.setOnClickListener(null);
    applyFanliBtnClick = null;
    goldHintImgClick.setOnClickListener(null);
    goldHintImgClick = null;
    rlMylibaoClick.setOnClickListener(null);
    rlMylibaoClick = null;
    gameTypeTextClick.setOnClickListener(null);
    gameTypeTextClick = null;
    gameRankTextClick.setOnClickListener(null);
    gameRankTextClick = null;
    gameNewTextClick.setOnClickListener(null);
    gameNewTextClick = null;
    llGmClick.setOnClickListener(null);
    llGmClick = null;
    featureOpenParentClick.setOnClickListener(null);
    featureOpenParentClick = null;
    featureCloseParentClick.setOnClickListener(null);
    featureCloseParentClick = null;
    featureOpenParent1Click.setOnClickListener(null);
    featureOpenParent1Click = null;
    featureCloseParent1Click.setOnClickListener(null);
    featureCloseParent1Click = null;
    featureOpenParent2Click.setOnClickListener(null);
    featureOpenParent2Click = null;
    featureCloseParent2Click.setOnClickListener(null);
    featureCloseParent2Click = null;
    textZhankaiClick.setOnClickListener(null);
    textZhankaiClick = null;
    rlLishihuodongClick.setOnClickListener(null);
    rlLishihuodongClick = null;
    cloudGameClick.setOnClickListener(null);
    cloudGameClick = null;
    getFuLiClick.setOnClickListener(null);
    getFuLiClick = null;
    giftParentClick.setOnClickListener(null);
    giftParentClick = null;
    gameInfoParentClick.setOnClickListener(null);
    gameInfoParentClick = null;
    kfParentClick.setOnClickListener(null);
    kfParentClick = null;
    rlBacksClick.setOnClickListener(null);
    rlBacksClick = null;
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    llActivityClick.setOnClickListener(null);
    llActivityClick = null;
    kaifuInfoParentClick.setOnClickListener(null);
    kaifuInfoParentClick = null;
    gameLibaoParentClick.setOnClickListener(null);
    gameLibaoParentClick = null;
    rlSearchClick.setOnClickListener(null);
    rlSearchClick = null;
    rlSearchsClick.setOnClickListener(null);
    rlSearchsClick = null;
    tvHuanyihuanClick.setOnClickListener(null);
    tvHuanyihuanClick = null;
    llZdflClick.setOnClickListener(null);
    llZdflClick = null;
    ifv1Click.setOnClickListener(null);
    ifv1Click = null;
    ifv2Click.setOnClickListener(null);
    ifv2Click = null;
    // Removing this listener as well means no debounced click posted before unbind can reach
    // onViewClicked on an activity whose fields are now null.
    ifv3Click.setOnClickListener(null);
    ifv3Click = null;
  }
}
