/*
 * Shows one game's detail screen with five pages: base info, comments, activities, hang-up and
 * trading. initView builds the pages, wires the tab and action buttons, and then calls loadData,
 * which asks the presenter for the game detail and may record the game name in the search history.
 * The presenter answers through the get...Success and get...Fail callbacks. getGameDetailSuccess
 * keeps the result in gameDetailInfo, feeds it to the pages and the download bar, and then calls
 * showView, which requests the comment list and fills the tab badges. Favourite and reservation
 * requests take their state from views passed in by callers and update those same views on
 * success.
 */
package com.cyberia.game.ui.game;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.google.gson.Gson;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameDetailDownloadStatusBean;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.XHUserNameCallBack;
import com.cyberia.game.ui.dialog.DialogUtils;
import com.cyberia.game.ui.dialog.GameDownLoadDialog;
import com.cyberia.game.ui.game.adapter.GamePageAdapter;
import com.cyberia.game.ui.game.bean.CloudHangingUp;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.game.fragment.GameDetailActiveFragment;
import com.cyberia.game.ui.game.fragment.GameDetailBaseInfoFragment;
import com.cyberia.game.ui.game.fragment.GameDetailCommentFragment;
import com.cyberia.game.ui.game.fragment.GameDetailGjFragment;
import com.cyberia.game.ui.game.fragment.GameDetailJiaoYiFragment;
import com.cyberia.game.ui.game.holder.GameDetailDownloadHolder;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.manager.activity.GMPayWebActivity;
import com.cyberia.game.ui.manager.activity.GameCommentActivity;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.ui.manager.presenter.GameDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.DouyinReport;
import com.cyberia.game.util.JpushUtil;
import com.cyberia.game.util.UiUtils;
import com.cyberia.game.util.xdownload.DownloadManager;
import com.cyberia.game.xutils.x;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.XExecutor;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view, receiving every callback for detail, comments, alt-account list,
 * favourite and reservation; it is also the click listener for all wired buttons and the download
 * engine's all-tasks-end listener.
 */
public class GameDetailActivityNew extends BasefActivity<GameDetailPresenter> implements GameDetailContract.View, OnRefreshListener,
        OnLoadMoreListener, View.OnClickListener, XExecutor.OnAllTaskEndListener {
    @BindView(R.id.game_detail_back)
    ImageView game_detail_back;
    @BindView(R.id.vp_fragment)
    ViewPager2 vp_fragment;
    @BindView(R.id.rb_detail_img)
    ImageView rb_detail_img;
    @BindView(R.id.rb_detail_txt)
    TextView rb_detail_txt;
    @BindView(R.id.rb_detail_layout)
    LinearLayout rb_detail_layout;
    @BindView(R.id.rb_comment_img)
    ImageView rb_comment_img;
    @BindView(R.id.rb_comment_txt)
    TextView rb_comment_txt;
    @BindView(R.id.rb_comment_layout)
    LinearLayout rb_comment_layout;
    @BindView(R.id.rb_active_img)
    ImageView rb_active_img;
    @BindView(R.id.rb_active_txt)
    TextView rb_active_txt;
    @BindView(R.id.rb_active_layout)
    LinearLayout rb_active_layout;
    @BindView(R.id.rb_gj_layout)
    LinearLayout rb_gj_layout;
    @BindView(R.id.rb_gj_img)
    ImageView rb_gj_img;
    @BindView(R.id.rb_gj_txt)
    TextView rb_gj_txt;
    @BindView(R.id.rb_gj_num)
    TextView rb_gj_num;
    @BindView(R.id.add_comment_img)
    LinearLayout addCommentImage;
    @BindView(R.id.rb_comment_num)
    TextView mTvCommentCount;
    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @BindView(R.id.rotatingImage)
    ImageView rotatingImage;
    @BindView(R.id.ll_download)
    LinearLayout ll_download;
    @BindView(R.id.cl_donwload)
    ConstraintLayout clDownload;
    @BindView(R.id.cloud_game)
    ConstraintLayout cloud_game;
    @BindView(R.id.download_fl)
    FrameLayout download_fl;

    @BindView(R.id.down_btn)
    RelativeLayout downBtn;
    @BindView(R.id.down_progress)
    ProgressBar downProgress;
    @BindView(R.id.down_text)
    TextView downText;
    @BindView(R.id.down_text1)
    TextView downText1;
    @BindView(R.id.fuli_btn)
    TextView fuli_btn;
    /**
     * Set by shoucang; its selected state records whether the game is favourited, and the
     * favourite callbacks flip it.
     */
    ImageView down_img;
    /**
     * Set together with tv_yytime by shoufaTip; the reservation callbacks change its text and
     * size.
     */
    TextView tv_yy;
    /**
     * Its visibility records reservation state: GONE means reserved, so the next tap cancels, and
     * VISIBLE means not reserved, so the next tap reserves.
     */
    TextView tv_yytime;
    @BindView(R.id.ll_gm)
    LinearLayout ll_gm;
    @BindView(R.id.get_fu_li)
    RelativeLayout get_fu_li;
    @BindView(R.id.ll_xz)
    LinearLayout ll_xz;
    @BindView(R.id.ll_xiazai)
    LinearLayout ll_xiazai;
    @BindView(R.id.game_service_btn)
    LinearLayout gameServiceBtn;
    /**
     * Indicator images and titles for the first four tabs only, indexed like the pager positions 0
     * to 3; page 4 has no tab views.
     */
    ImageView[] imageViews;
    TextView[] textViews;
    /**
     * Pager pages by position, created in initView before the adapter; the success callbacks cast
     * each slot to its known fragment type, so the order must match those casts.
     */
    Fragment[] fragments = new Fragment[5];
    /**
     * Null until the first getGameDetailSuccess; showView and the add-comment click return early
     * while it is null.
     */
    GameDetailInfo gameDetailInfo;
    /**
     * Shared download engine; this activity registers as its all-tasks-end listener in initView
     * and unregisters in onDestroy.
     */
    private OkDownload okDownload;

    private Animation animation;
    /**
     * Percent formatter with at least two fraction digits, so 0.5 formats as 50.00%.
     */
    private NumberFormat numberFormat;
    /**
     * Set only when the welfare tip's callback fires, so it is null until then.
     */
    GameDownLoadDialog gameDownLoadDialog;
    /** Each load's download bar; they leave the download manager's observers on destroy. */
    private final List<GameDetailDownloadHolder> downloadHolders = new ArrayList<>();

    /**
     * This screen's own gameId and gameName, set by initView and loadData.
     */
    private String gameId = "", gameName = "";
    /**
     * Request type from the intent extras; loadData and the favourite callbacks compare it against
     * "11" and "12".
     */
    public String type = "";

    /**
     * Static registry of video players keyed by game id; a second registration for the same id
     * replaces the first, and entries persist across instances of this activity.
     */
    private static Map<String, VideoPlayLisener> map = new HashMap<>();


    /**
     * Opens the detail by game id and name with type "0"; CLEAR_TOP reuses an existing instance
     * higher in the stack, and NEW_TASK allows a non-activity context.
     */
    public static void startAction(Context mContext, String gameId, String gameName) {
        Intent intent = new Intent(mContext, GameDetailActivityNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        intent.putExtra("type", "0");
        mContext.startActivity(intent);
    }

    /**
     * 搜索跳转需要带上标记判断是来自哪个页面.
     */
    public static void startActionFromSearch(Context mContext, String gameId, String gameName) {
        // Same as the two-argument-plus-name start, but adds fromActivty "Search", which makes
        // loadData add gameName to the saved search history.
        Intent intent = new Intent(mContext, GameDetailActivityNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        intent.putExtra("type", "0");
        intent.putExtra("fromActivty", "Search");
        mContext.startActivity(intent);
    }

    /**
     * Sets no flags and no name, so gameName is null in loadData; with no fromActivty extra the
     * history step is skipped.
     */
    public static void startAction(Context mContext, String gameId) {
        Intent intent = new Intent(mContext, GameDetailActivityNew.class);
        intent.putExtra("gameId", gameId);
        intent.putExtra("type", "0");
        mContext.startActivity(intent);
    }

    /**
     * Passes the caller's type; if it is "11" or "12", loadData looks up maiyou_gameid, which this
     * variant does not send.
     */
    public static void startAction(Context mContext, String gameId, String gameName, String type) {
        Intent intent = new Intent(mContext, GameDetailActivityNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    /**
     * Sends both ids, so types "11" and "12" look up maiyou_gameid and any other type looks up
     * gameId.
     */
    public static void startAction(Context mContext, String gameId, String maiyou_gameid, String gameName, String type) {
        Intent intent = new Intent(mContext, GameDetailActivityNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("gameId", gameId);
        intent.putExtra("maiyou_gameid", maiyou_gameid);
        intent.putExtra("gameName", gameName);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }


    /**
     * Sends only maiyou_gameid plus isDownload, which getGameDetailSuccess passes to the download
     * bar; any type other than "11" or "12" leaves gameId null for the request.
     */
    public static void startAction(Context mContext, String maiyou_gameid, String type, boolean download) {
        Intent intent = new Intent(mContext, GameDetailActivityNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("maiyou_gameid", maiyou_gameid);
        intent.putExtra("type", type);
        intent.putExtra("isDownload", download);
        mContext.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_game_detail_layout;
    }


    @Override
    public void initView() {

        // A limit of 4 puts all five pages within reach of any position, so no page is dropped
        // when switching tabs.
        vp_fragment.setOffscreenPageLimit(4);
        fragments[0] = new GameDetailBaseInfoFragment();
        fragments[1] = new GameDetailCommentFragment();
        fragments[2] = new GameDetailActiveFragment();
        fragments[3] = new GameDetailGjFragment();
        fragments[4] = new GameDetailJiaoYiFragment();
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.loading_rotate);
        rotatingImage.startAnimation(animation);
        // gameDetailInfo is still null here; pages receive the detail later through the success
        // callback.
        GamePageAdapter adapter = new GamePageAdapter(this, gameDetailInfo, fragments);
        vp_fragment.setAdapter(adapter);
        // gameId must be read before loadData runs, because loadData sends it for types other than
        // "11" and "12".
        gameId = getIntent().getStringExtra("gameId");
        imageViews = new ImageView[]{rb_detail_img, rb_comment_img, rb_active_img, rb_gj_img};
        textViews = new TextView[]{rb_detail_txt, rb_comment_txt, rb_active_txt, rb_gj_txt};

        game_detail_back.setOnClickListener(this); //返回
        rb_detail_layout.setOnClickListener(this); //详情
        rb_comment_layout.setOnClickListener(this); //评论
        rb_active_layout.setOnClickListener(this);  //活动
        rb_gj_layout.setOnClickListener(this);//挂机
        addCommentImage.setOnClickListener(this); //添加评论
        cloud_game.setOnClickListener(this); //云游戏
        ll_gm.setOnClickListener(this);  //购买
        get_fu_li.setOnClickListener(this);  //福利
        gameServiceBtn.setOnClickListener(this);  //客服
        // With swiping disabled, pages change only through tab clicks or jiaoYiFragment, which
        // keeps setTabView in step with the pager.
        vp_fragment.setUserInputEnabled(false);

        //百分比格式，后面不足2位的用0补齐 ##.00%
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        // The download engine is obtained and listened to here, and onDestroy uses this same
        // reference to unregister.
        okDownload = OkDownload.getInstance();
        okDownload.addOnAllTaskEndListener(this);

        //测试开已关闭app内所有下载按钮
        if (BTwPreferenceManager.getInstance(this).getisDownload() == 1) {
            ll_download.setVisibility(View.GONE);
        } else {
            ll_download.setVisibility(View.VISIBLE);
        }

        // type must be set before loadData, which branches on it to choose the id for the request.
        type = getIntent().getStringExtra("type");

        //tgm上报
        MemberInfo memberInfo = DataUtil.getMemberInfo(this);
        // Null or empty member name and registration time are sent as empty strings.
        DataRequestUtil.tgmReport(2, TextUtils.isEmpty(memberInfo.getMember_name()) ? "" : memberInfo.getMember_name(),
                TextUtils.isEmpty(memberInfo.getReg_time()) ? "" : memberInfo.getReg_time());
        DouyinReport.reportPurchase();

        loadData();

    }


    /**
     * Starts the detail request, then, only when fromActivty is present, updates the comma-joined
     * recent-search list in shared preferences; onActivityResult calls it again for request code
     * 300.
     */
    private void loadData() {

        // Types "11" and "12" look the game up by maiyou_gameid; every other type uses gameId.
        if ("11".equals(type) || "12".equals(type)) {
            mPresenter.getGameDetail(getIntent().getStringExtra("maiyou_gameid"), type);
        } else {
            mPresenter.getGameDetail(gameId, type);
        }

        Log.d(TAG, "loadData: detail ");


        // Read here rather than in initView because this is the value added to the search history
        // below.
        gameName = getIntent().getStringExtra("gameName");
        //记录搜索框点击进来的游戏名称，保存到SharedPreferences.
        String fromActivty = getIntent().getStringExtra("fromActivty");
        // Callers without fromActivty leave the stored history untouched.
        if (StringUtil.isEmpty(fromActivty)) return;
        String contents = SPUtils.getSharedStringData(mContext, "sp_key_search_game_contents");
        Log.d("GameDetailActivity", "loadData contents: " + contents);
        List<String> nameList = new ArrayList<>();
        if (!StringUtil.isEmpty(contents)) {
            // Each stored entry is one game name separated by commas; the list keeps insertion
            // order, with the oldest first.
            String[] split = contents.split(",");
            for (String string : split) {
                nameList.add(string);
            }

            // A name already present is not moved or repeated; a new name from Search is appended,
            // and past 12 entries the oldest is dropped, so 12 stored names plus one new name
            // gives 13, and index 0 goes.
            if (!nameList.contains(gameName) && fromActivty.equals("Search")) {
                nameList.add(gameName);
                if (nameList.size() > 12) {
                    nameList.remove(0);
                }
            }

        } else {
            if (!nameList.contains(gameName) && fromActivty.equals("Search")) {
                nameList.add(gameName);
                if (nameList.size() > 12) {
                    nameList.remove(0);
                }
            }
        }

        // Writes the list back even when nothing was added, so the stored value is rejoined in the
        // same order.
        String allName = String.join(",", nameList);
        SPUtils.setSharedStringData(mContext, "sp_key_search_game_contents", allName);
        Log.d("GameDetailActivity", "loadData allName : " + allName);
    }


    /**
     * Runs after getGameDetailSuccess has stored the detail; it sets the purchase button, requests
     * the comments, sets the comment badge, starts the download-config check and finally hides the
     * loading overlay.
     */
    private void showView() {
        if (gameDetailInfo == null) {
            return;
        }
        gameDetailInfo.getGame_info();

        // Only species type 4 shows the purchase entry.
        if (gameDetailInfo.getGame_info().getGame_species_type() == 4) {
            ll_gm.setVisibility(View.VISIBLE);
        } else {
            ll_gm.setVisibility(View.GONE);
        }
        // Comments load with the comment page's own pagination; the answer arrives in
        // getCommentListSuccess.
        mPresenter.getCommentList(gameDetailInfo.getComment_topic_id(), ((GameDetailCommentFragment) fragments[1]).commentPagination);


        // An empty count or "0" hides the badge; the count must otherwise be digits, because it is
        // parsed as an int.
        if (!StringUtil.isEmpty(gameDetailInfo.getGame_comment_num()) && !"0".equals(gameDetailInfo.getGame_comment_num())) {
            mTvCommentCount.setVisibility(View.VISIBLE);

            int commentNum = Integer.parseInt(gameDetailInfo.getGame_comment_num());
            // Counts above two digits collapse to "99+" in a smaller font, so "150" shows 99+ and
            // "42" shows 42.
            if (commentNum > 99) {
                mTvCommentCount.setText("99+");
                mTvCommentCount.setTextSize(7);
            } else {
                mTvCommentCount.setText(commentNum + "");
            }
        } else {
            mTvCommentCount.setVisibility(View.GONE);
        }

        resetDownloadStatus();
        // The overlay is hidden only here, so a failed detail load leaves it showing.
        loadingLayout.setVisibility(View.GONE);

    }


    /**
     * For one specific package name only, fetches a remote JSON setting that decides whether the
     * download button is shown; other builds keep the layout's own visibility.
     */
    private void resetDownloadStatus() {
        //仅对指定包名的应用按远端配置切换下载按钮
        if (!getPackageName().equals("com.zhangjian.shenqibox")) return;

        // Tagged with this activity so the request can be grouped and cancelled by that tag.
        OkGo.<String>get("http://config.example/1.1/classes/621f88066f77474716d61193")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e("lazy", body);

                        GameDetailDownloadStatusBean bean = new Gson().fromJson(body, GameDetailDownloadStatusBean.class);

                        // Every branch hides the cloud-game entry and the download layout; only
                        // isShow equal to "1" shows the download button, and a missing body or an
                        // empty value hides it.
                        if (bean == null || TextUtils.isEmpty(bean.getIsShow())) {

                            cloud_game.setVisibility(View.GONE);
                            clDownload.setVisibility(View.GONE);
                            downBtn.setVisibility(View.GONE);

                        } else if (bean.getIsShow().equals("1")) {
                            cloud_game.setVisibility(View.GONE);
                            clDownload.setVisibility(View.GONE);
                            downBtn.setVisibility(View.VISIBLE);

                        } else {
                            cloud_game.setVisibility(View.GONE);
                            clDownload.setVisibility(View.GONE);
                            downBtn.setVisibility(View.GONE);
                        }
                    }
                });

    }

    /**
     * 跳转交易页面
     */
    public void jiaoYiFragment() {
        // Switches to the trading page; setTabView(4) matches none of the four tab indexes, so all
        // four tabs show as unselected.
        vp_fragment.setCurrentItem(4, false);
        setTabView(4);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.game_detail_back:
                finish();
                break;
            case R.id.rb_detail_layout:
                vp_fragment.setCurrentItem(0, false);

                setTabView(0);

                break;
            case R.id.rb_comment_layout:
                vp_fragment.setCurrentItem(1, false);
                setTabView(1);
                break;
            case R.id.rb_active_layout:
                vp_fragment.setCurrentItem(2, false);
                setTabView(2);
                break;
            case R.id.rb_gj_layout:
                vp_fragment.setCurrentItem(3, false);
                setTabView(3);
                break;
            case R.id.add_comment_img:
                // Logged-in users with a loaded detail open the comment editor after an analytics
                // event; logged-out users go to login.
                if (DataUtil.isLogin(mContext)) {
                    if (gameDetailInfo == null) {
                        return;
                    }
                    Map<String, Object> mapMob = new HashMap<String, Object>();
                    mapMob.put("age1", String.valueOf(Constants.age));
                    mapMob.put("sex", Constants.sex);
                    mapMob.put("level", Constants.level);
                    mapMob.put("username", Constants.username);
                    mapMob.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                    mapMob.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                    mapMob.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                    MobclickAgent.onEventObject(mContext, "ClickToReviewTheGame", mapMob);
                    // Only requestCode 300 reloads in onActivityResult, so this request's result
                    // does not trigger a reload here.
                    GameCommentActivity.startAction(mContext, gameDetailInfo.getComment_topic_id(), gameDetailInfo.getGame_info().getGame_name(), 1000);

                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;


            case R.id.ll_gm:
                if (DataUtil.isLogin(mContext)) {
                    // Asks for the first 100 alt accounts of this game; the result arrives in
                    // getXHListSuccess, which shows the picker.
                    mPresenter.getSelfXhUserNameList(false, gameDetailInfo.getGame_info().getMaiyou_gameid(), new Pagination(1, 100));
                } else {
                    startActivity(LoginActivity.class);
                }
                break;

            //客服按钮
            case R.id.game_service_btn:
            // Both ids open the same support screen.
            case R.id.image_kefu:
                startActivity(new Intent(mContext, HomeKFActivity.class));
                break;

            case R.id.get_fu_li:
                // Confirming the welfare tip opens the download dialog for this game and keeps it
                // in gameDownLoadDialog.
                Dialog dialog = DialogUtils.showFuLiGetTip(this, gameDetailInfo.getGame_info().getSpecialized(), new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        gameDownLoadDialog = new GameDownLoadDialog(GameDetailActivityNew.this, gameDetailInfo.getGame_info());
                        gameDownLoadDialog.show();
                    }
                });
                dialog.show();
                break;

            case R.id.ll_yy:
                // Reuses the views saved by the last shoufaTip call.
                shoufaTip(tv_yy, tv_yytime);
                break;

            default:
                break;
        }
    }

    /**
     * Saves the two views so the reservation callbacks can update them, then reserves or cancels
     * depending on tv_yytime's visibility; logged-out users go to login.
     */
    public void shoufaTip(TextView tv_yy, TextView tv_yytime) {

        this.tv_yy = tv_yy;
        this.tv_yytime = tv_yytime;

        if (DataUtil.isLogin(mContext)) {
            if (this.tv_yytime.getVisibility() == View.GONE) {
                mPresenter.getcancelReserveGame(gameDetailInfo.getGame_info().getMaiyou_gameid(), "");
            } else {
                mPresenter.getreserveGame(gameDetailInfo.getGame_info().getMaiyou_gameid(), "");
            }

        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Saves the favourite icon so the success callbacks can flip its selected state; an unselected
     * icon requests a favourite and a selected one cancels it.
     */
    public void shoucang(ImageView down_img) {
        this.down_img = down_img;
        if (DataUtil.isLogin(mContext)) {
            if (!this.down_img.isSelected()) {
                //未被收藏，请求收藏
                mPresenter.getCollectGame(gameDetailInfo.getGame_info().getMaiyou_gameid());
            } else {
                //已被收藏，请求取消收藏
                mPresenter.getCancelCollectGame(gameDetailInfo.getGame_info().getMaiyou_gameid());
            }
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 300 re-runs loadData, which fetches the detail again and so repeats
        // getGameDetailSuccess.
        if (requestCode == 300) {
            loadData();
        }
    }

    /**
     * 上拉加载更多.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * 下拉刷新.
     */
    @Override
    public void onRefresh() {

    }


    /**
     * Stores the detail first, because showView returns on null, then passes it to every page
     * except comments, which gets it in getCommentListSuccess.
     */
    @Override
    public void getGameDetailSuccess(GameDetailInfo gameDetailInfo) {
        this.gameDetailInfo = gameDetailInfo;
        ((GameDetailBaseInfoFragment) fragments[0]).setViewData(gameDetailInfo);
        ((GameDetailActiveFragment) fragments[2]).loadData(gameDetailInfo);
        ((GameDetailGjFragment) fragments[3]).loadData(gameDetailInfo);
        ((GameDetailJiaoYiFragment) fragments[4]).setViewData(gameDetailInfo);
        CloudHangingUp cloudHanging = gameDetailInfo.getGame_info().getCloud_hanging_up();
        // The hang-up tab hides when there is no hang-up data or its list is empty; otherwise its
        // badge shows the count.
        if (cloudHanging == null) {
            rb_gj_layout.setVisibility(View.GONE);
        } else {
            if (cloudHanging.getList().isEmpty()) {
                rb_gj_layout.setVisibility(View.GONE);
            } else {
                rb_gj_num.setText(cloudHanging.getNum() + "");
            }
        }


        // Each successful load inflates a new download bar and adds it to the frame, so a reload
        // stacks another one; the list keeps every bar so onDestroy can unregister each.
        GameDetailDownloadHolder holder = new GameDetailDownloadHolder(View.inflate(this, R.layout.game_detail_download_layout, null), getIntent().getBooleanExtra("isDownload", false));
        downloadHolders.add(holder);
        holder.setData(gameDetailInfo, this);
        download_fl.addView(holder.convertView);

        showView();
        // Runs after showView so the channel check can hide the hang-up tab even when hang-up data
        // exists.
        if (!UiUtils.getJiaoYiState(DeviceUtil.getChannel(x.app()))) {
            rb_gj_layout.setVisibility(View.GONE);
        }

    }

    @Override
    public void getGameDetailFail() {

    }

    @Override
    public void getCommentListSuccess(CommentInfo commentInfo) {
        ((GameDetailCommentFragment) fragments[1]).setGameDetail(gameDetailInfo);
        ((GameDetailCommentFragment) fragments[1]).setViewData(commentInfo);
    }

    @Override
    public void getCommentListFail() {

    }

    /**
     * Latest alt-account list, replaced on each success and read by showXHUserNameListData.
     */
    List<XHUserNameInfo.XhListBean> xhList = null;

    @Override
    public void getXHListSuccess(XHUserNameInfo xhUserNameInfo) {

        xhList = xhUserNameInfo.getXh_list();
        showXHUserNameListData();
    }

    private void showXHUserNameListData() {
        // A null or empty list shows a toast instead of the picker.
        if (xhList != null && xhList.size() > 0) {
            DialogUtil.showSelectXHListDialogView(mContext, xhList, new XHUserNameCallBack() {
                @Override
                public void getCallBack(XHUserNameInfo.XhListBean xhuser) {
                    // The chosen account name and the game's ids go to the payment web screen.
                    Intent intent = new Intent();
                    intent.putExtra("Xh_username", xhuser.getXh_username());
                    intent.putExtra("cp_game_id", gameDetailInfo.getGame_info().getCp_game_id());
                    intent.putExtra("cp_channel_id", gameDetailInfo.getGame_info().getCp_channel_id());
                    intent.putExtra("maiyou_gameid", gameDetailInfo.getGame_info().getMaiyou_gameid());
                    intent.setClass(GameDetailActivityNew.this, GMPayWebActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            showShortToast(getString(R.string.yyzwxhlb));
        }
    }

    @Override
    public void getCollectGameSuccess() {
        showShortToast(getString(R.string.yycollectioned));
        down_img.setSelected(true);

        Map<String, Object> mapMOb = new HashMap<>();
        mapMOb.put("age1", String.valueOf(Constants.age));
        mapMOb.put("sex", Constants.sex);
        mapMOb.put("level", Constants.level);
        mapMOb.put("gameName", gameDetailInfo.getGame_info().getGame_name());
        mapMOb.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        mapMOb.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        mapMOb.put("username", Constants.username);
        MobclickAgent.onEventObject(GameDetailActivityNew.this, "CollectionGame", mapMOb);
        // Only type "11" broadcasts the refresh event, so a listing opened with that type can
        // update.
        if ("11".equals(type)) {
            EventBus.getDefault().post("收藏刷新");
        }
    }

    @Override
    public void getCancelCollectGameSuccess() {
        showShortToast(getString(R.string.yyqxsc));
        down_img.setSelected(false);

        if ("11".equals(type)) {
            EventBus.getDefault().post("收藏刷新");
        }
    }

    @Override
    public void getreserveGameSuccess() {
        showShortToast(getString(R.string.yyyycg));

        // starting_time is seconds, so it is scaled to milliseconds and a 30-minute lead is
        // subtracted: 7200 s gives 7,200,000 − 1,800,000 = 5,400,000 ms for the local
        // notification.
        Long reserveTime = Long.decode(gameDetailInfo.getGame_info().getStarting_time()) * 1000 - 1000 * 60 * 30;

        Long distance = TimeUtil.getOffectMinutesS(System.currentTimeMillis(),
                Long.decode(gameDetailInfo.getGame_info().getStarting_time()) * 1000);
        // The local notification is keyed by game_id, which getcancelReserveGameSuccess uses to
        // remove it.
        JpushUtil.addLocalJush(mContext, gameDetailInfo.getGame_info().getGame_id(), gameId, gameDetailInfo.getGame_info().getGame_name(),
                getString(R.string.yyzjdyhyyyx) + gameDetailInfo.getGame_info().getGame_name() + getString(R.string.yyjjkfjsxz), reserveTime,
                gameDetailInfo.getGame_info().getGame_image().getThumb());

        tv_yy.setText(getString(R.string.yyqxtx));
        tv_yy.setTextSize(17);
        // Hiding the time view marks the game as reserved, so the next shoufaTip call cancels.
        tv_yytime.setVisibility(View.GONE);


    }

    @Override
    public void getreserveGameFail() {
    }

    @Override
    public void getcancelReserveGameSuccess() {
        showShortToast(getString(R.string.yyyqxyy));
        // Removes the notification scheduled under the same game_id.
        JpushUtil.removeLocalJush(mContext, gameDetailInfo.getGame_info().getGame_id());
        tv_yy.setText(getString(R.string.yykqsftx));
        tv_yy.setTextSize(14);
        tv_yytime.setVisibility(View.VISIBLE);
        // Showing the start time again marks the game as not reserved; seconds are scaled to
        // milliseconds before formatting.
        tv_yytime.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHMS, Long.decode(gameDetailInfo.getGame_info().getStarting_time()) * 1000) + getString(R.string.yyshoufa));

    }

    @Override
    public void getcancelReserveGameFail() {
    }

    /**
     * 点击切换Tab页面.
     */
    private void setTabView(int position) {
        // The selected tab gets a visible indicator, 16 sp bold text; others get INVISIBLE, which
        // keeps their space, and 14 sp normal text.
        Typeface type_bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        Typeface type_normal = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        // Loops over the four tab views only; a position of 4 or more clears every highlight.
        for (int i = 0; i < 4; i++) {
            if (position == i) {
                imageViews[i].setVisibility(View.VISIBLE);
                textViews[i].setTextSize(16);
                textViews[i].setTypeface(type_bold);

            } else {
                imageViews[i].setVisibility(View.INVISIBLE);
                textViews[i].setTextSize(14);
                textViews[i].setTypeface(type_normal);
            }
        }
    }


    @Override
    public void onAllTaskEnd() {

    }

    /**
     * Keyed by game id; the registered player is stopped in onPause and onDestroy.
     */
    public static void registerLisener(VideoPlayLisener lisener, String gameId) {
        map.put(gameId, lisener);
    }

    public interface VideoPlayLisener {
        void stopPlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every registered player, including ones registered for other game ids, since the
        // map is static.
        for (String key : map.keySet()) {
            VideoPlayLisener videoPlayLisener = map.get(key);
            videoPlayLisener.stopPlayer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the download engine and removes each download bar's observer, so none
        // outlives this screen.
        okDownload.removeOnAllTaskEndListener(this);
        for (GameDetailDownloadHolder holder : downloadHolders) {
            DownloadManager.getInstance().unregisterObserver(holder);
        }
        for (String key : map.keySet()) {
            VideoPlayLisener videoPlayLisener = map.get(key);
            videoPlayLisener.stopPlayer();
        }
    }
}
