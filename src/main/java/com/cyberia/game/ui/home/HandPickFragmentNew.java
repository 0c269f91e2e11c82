/*
 * Builds and drives the home "hand-pick" screen. Setup configures the top auto-playing banner,
 * runs onResume once by hand, shows any pending notice dialog and asks the presenter for the home
 * list. Its success callback fills the entrance strip, the banner data, the recommend list, the
 * capsule area and the floating ad. Each resume redraws the sign image from stored activity data
 * and, after 2 seconds, fetches notice and member info, which set noNoticePending, isFinishNewtask
 * and the secondsLeft countdown that timeRunnable shows on handler. Pull-to-refresh and two
 * EventBus events re-fetch or redraw the activity entry point, and clicks on banners, capsules,
 * the ad, entrance items and the sign image are routed by type strings to other screens, with a
 * login gate where a check flag says so.
 */
package com.cyberia.game.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.transformer.ScaleInTransformer;

import com.dueeeke.videoplayer.player.VideoView;
import com.cyberia.common.base.BaseVideoFragment;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.baserx.RxManager;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.NewBieWelfareEvent;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.bean.RecommendNoticeBean;
import com.cyberia.game.bean.RefreshHomeNewBieWelfareEvent;
import com.cyberia.game.bean.WyActivityInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.NoticeCallBack;
import com.cyberia.game.ui.fragment.adapter.RecyclerViewIndicator;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.home.adapter.FirstEntranceAdapter;
import com.cyberia.game.ui.home.adapter.FirstRemAdapter;
import com.cyberia.game.ui.home.adapter.GameEntranceAdapter;
import com.cyberia.game.ui.home.adapter.HomeRotationAdapterNew;
import com.cyberia.game.ui.home.bean.HomeAdBean;
import com.cyberia.game.ui.home.bean.HomeBannerBean;
import com.cyberia.game.ui.home.bean.HomeCapsuleBean;
import com.cyberia.game.ui.home.bean.HomeEntranceBean;
import com.cyberia.game.ui.home.bean.HomeListBeanNew;
import com.cyberia.game.ui.home.bean.HomeListTypeBean;
import com.cyberia.game.ui.home.holder.HomePageRotationHolderNew;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.OfficialSelectionActivity;
import com.cyberia.game.ui.main.activity.NewGameStartActivity1;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.main.adapter.HomeHotGameAdapter;
import com.cyberia.game.ui.main.contract.HandPickContract;
import com.cyberia.game.ui.main.presenter.HandPickPresenter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BringStockCenterActivity;
import com.cyberia.game.ui.manager.activity.GiftCenterActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.AppUtils;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.ParamUtils;
import com.cyberia.game.util.SessionUtils;
import com.cyberia.game.util.UiUtils;
import com.cyberia.game.widget.SmoothScrollLayoutManager;
import com.cyberia.game.xutils.AnimUtils;
import com.cyberia.game.xutils.x;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.BannerViewPager;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Acts as the capsule banner's image adapter (fillBannerItem), the presenter's view (the get...
 * success and fail callbacks), an OkDownload all-tasks-end listener and the entrance adapter's
 * click target (onClickInfo).
 */
public class HandPickFragmentNew extends BaseVideoFragment<HandPickPresenter> implements
        BGABanner.Adapter<ImageView, String>, HandPickContract.View,
        XExecutor.OnAllTaskEndListener,
        GameEntranceAdapter.StartFavClick {

    /**
     * Holds the same text as the literal tag passed to the Log calls in Refresh and
     * getHomeGameListNewSuccess.
     */
    private static final String TAG = "getHomeGameListNewSu";
    public static List<GameBannerInfo.AdListBean> gameBannerInfoList = new ArrayList<>();
    public static List<GameBannerInfo.AdListBean> gameDisBannerInfoList = new ArrayList<>();

    /**
     * Shows the newbie-welfare countdown written by timeRunnable.
     */
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    /**
     * Despite the view id, this is a RecyclerView; initViewPagerList gives it a horizontal
     * SmoothScrollLayoutManager and the entrance adapter after each successful home load.
     */
    @BindView(R.id.viewpager)
    RecyclerView mPager;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Linked to mPager in initViewPagerList; its container hIndicator_layout is hidden in onResume
     * when abilityNavigation is 2.
     */
    @BindView(R.id.hIndicator)
    RecyclerViewIndicator hIndicator;
    /**
     * Hidden when member info reports the novice welfare as not shown.
     */
    @BindView(R.id.rl_flk)
    RelativeLayout rl_flk;
    @BindView(R.id.rl_quanbu)
    RelativeLayout rl_quanbu;
    /**
     * Container for the capsule area; ShowView shows it when there is at least one capsule and
     * hides it when there are none.
     */
    @BindView(R.id.rl_zbtj)
    RelativeLayout rl_zbtj;
    /**
     * Floating ad; ShowView shows it only when the home data has an ad image, the session ad tag
     * is true and abilityNavigation is not 2, and the close button hides it.
     */
    @BindView(R.id.adv_layout)
    RelativeLayout adv_layout;
    /**
     * Used when exactly one capsule exists; banner_main_zbtj is used for two or more.
     */
    @BindView(R.id.iv_bga_one)
    ImageFilterView iv_bga_one;
    @BindView(R.id.banner_main_zbtj)
    BGABanner banner_main_zbtj;
    @BindView(R.id.adv_image)
    ImageView adv_image;
    @BindView(R.id.adv_close)
    ImageView adv_close;
    @BindView(R.id.hIndicator_layout)
    RelativeLayout hIndicator_layout;
    @BindView(R.id.loading)
    LoadingLayout loadingLayout;
    /**
     * Entry point for the activity popup; its visibility follows the stored activity thumbnail in
     * onResume, Refresh and the refresh event, and abilityNavigation 2 always hides it in those
     * three places.
     */
    @BindView(R.id.sign_image)
    ImageView signImage;
    /**
     * Not bound by annotation; initView looks it up with getView() before setHomeViewPager
     * configures it.
     */
    BannerViewPager<HomeBannerBean, HomePageRotationHolderNew> rotation_home;

    /**
     * Passed to HomeHotGameAdapter when initViewPage builds it, so setGameClassifyType only
     * affects that adapter if called before initView.
     */
    private int gameClassifyType = 1;


    public void setGameClassifyType(int type) {
        this.gameClassifyType = type;
    }

    LinearLayout ll_bottom;
    HomeHotGameAdapter gameHotAdapter;
    VideoView mVideoView;

    /**
     * Starts true and is set false by the delayed notice callback in onResume when a ban notice,
     * or a general notice outside the activity case, is waiting.
     */
    private boolean noNoticePending = true;
    protected int mCurPos = -1;
    /**
     * Cast from getActivity(), so the host must be a HomeActivityNew or initView throws; the
     * scroll listener and home-data callback drive its title bar and top options.
     */
    HomeActivityNew mainActivity;
    private OkDownload okDownload;

    /**
     * The unregister before register keeps a repeated initView from leaving this fragment
     * subscribed twice to the NewBieWelfareEvent and RefreshHomeNewBieWelfareEvent handlers.
     */
    @Override
    public void initView() {
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        mainActivity = (HomeActivityNew) getActivity();

        // Must run before setHomeViewPager, which configures this banner and calls create on it.
        rotation_home = getView().findViewById(R.id.rotation_home);

        setHomeViewPager();
        initDataBeforeLazyLoad();
        DataRequestUtil.getInstance(mContext).getActivity();
    }

    /**
     * Gives mPager a horizontal layout, filters the entrance list and binds it with its indicator.
     * The list from the bean is edited in place, and getHomeGameListNewSuccess has already stored
     * that same list in mDatas, so a removal here also shortens mDatas.
     */
    private void initViewPagerList(HomeListBeanNew homeListBean) {
        SmoothScrollLayoutManager mLayoutManager = new SmoothScrollLayoutManager(getActivity());
        mPager.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        List<HomeEntranceBean> entrance = homeListBean.getEntrance();
        // When the channel's state check returns false, the first entrance whose trimmed name
        // equals the fixed label is removed; the break stops after one removal, which also keeps
        // the loop index valid after the list shrinks.
        if (!UiUtils.getJiaoYiState(DeviceUtil.getChannel(x.app()))) {
            for (int i = 0; i < entrance.size(); i++) {
                if (entrance.get(i).getName().trim().equals("账号交易")) {
                    entrance.remove(i);
                    break;
                }
            }
        }

        // The adapter gets the possibly shortened list, so adapter positions match indexes in
        // mDatas.
        final FirstEntranceAdapter adapter = new FirstEntranceAdapter(entrance, getActivity());
        mPager.setAdapter(adapter);
        // The indicator is attached after the adapter is set, so it tracks the strip's current
        // content.
        hIndicator.setWithRecyclerView(mPager, 0);
    }

    /**
     * Setup sequence called from initView. The direct onResume shows the sign image and schedules
     * the delayed checks, initViewPage shows notice dialogs and wires the hot-game adapter,
     * downloads and scroll listener, then the home list is requested and pull-to-refresh is wired.
     */
    private void initDataBeforeLazyLoad() {
        // This calls onResume by hand, so its notice, sign-image and delayed checks run during
        // setup. It also adds one to resumeCount.
        onResume();
        // Shows the ban or general notice dialog at once; the delayed check in onResume fetches
        // notices again but only sets noNoticePending.
        initViewPage();


        // The result comes back through getHomeGameListNewSuccess or getHomeGameListFail.
        mPresenter.getHomeGameListNew();


        // Every analytics event in this class carries the same four user fields from Constants,
        // with age turned into a String; some click events add type, id or game fields.
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(getActivity(), "HomeViewAppear", map);

        // Only sets the refresh listener; no refresh is started here.
        ToRefresh();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recommend_new;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This check hides only the indicator container; the sign image gets its own
        // abilityNavigation check further down.
        if (SPUtils.getSharedIntData(getActivity(), "abilityNavigation") == 2) {
            hIndicator_layout.setVisibility(View.GONE);
        }
        // An empty stored thumbnail hides the sign image and clears it to transparent, so an old
        // picture is not left behind.
        if (!StringUtil.isEmpty(DataUtil.getActivity2Thumb(getActivity()))) {
            signImage.setVisibility(View.VISIBLE);
            signImage.setAnimation(AnimUtils.shakeAnimation(2));
            ImageLoaderUtils.displayCorners(mContext, signImage, DataUtil.getActivity2Thumb(getActivity()), 0);
        } else {
            signImage.setVisibility(View.GONE);
            signImage.setImageResource(R.color.transparent);
        }
        // This must come after the show/hide block above, so abilityNavigation 2 wins even when a
        // thumbnail exists.
        if (SPUtils.getSharedIntData(getActivity(), "abilityNavigation") == 2) {
            signImage.setVisibility(View.GONE);
        }


        // A new Handler is made on each resume and the 2000 ms task is posted on it; the countdown
        // uses the separate handler field.
        resumeHandler = new Handler();
        resumeHandler.postDelayed(new Runnable() {
            public void run() {
                // Rebuilds download tasks from the stored download records; the result is only
                // null-checked here.
                List<DownloadTask> downloadTaskList = OkDownload.restore(DownloadManager.getInstance().getAll());
                if (downloadTaskList != null) {
                    downloadTaskList.size();
                }
                // For a logged-out user whose first-open key is not today's date string, the flag
                // is reset to true and showShouChongView clears isFinishNewtask; logged-in users
                // get their check in the member-info callback below.
                if (!DataUtil.isLogin(mContext) && !TimeUtil.getCurrentDay3().equals(SPUtils.getSharedStringData(mContext, "sp_key_first_open"))) {
                    noNoticePending = true;

                    showShouChongView();
                }

                // mVideoView and gameHotAdapter are null-checked, so the delayed task does nothing
                // with them if they were never set.
                if (mVideoView != null)
                    mVideoView.resume();
                if (gameHotAdapter != null) {
                    gameHotAdapter.updateData(0);
                }


                // Records a browse task for this screen with DataRequestUtil.
                DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "gm");

                // Runs inside the delayed task, so notice state is fetched 2 seconds after each
                // resume; the callback order below matters because the member-info check reads
                // noNoticePending set at its start.
                DataRequestUtil.getInstance(mContext).getNoticInfo(new NoticeCallBack() {
                    @Override
                    public void getCallBack(final NoticeInfo info) {
                        // noNoticePending is false when a ban notice or a general notice is waiting. The
                        // check below uses it to hold back the other prompt.
                        if (info.getReject().getContent() != null) {
                            //封号公告
                            noNoticePending = false;

                        } else {
                            // While DataUtil.getIsActivity is true, noNoticePending keeps its earlier value,
                            // because neither branch below runs.
                            if (!DataUtil.getIsActivity(getActivity())) {
                                //一般公告
                                if (info.getNotice().getContent() != null) {
                                    noNoticePending = false;

                                } else {
                                    //不需要显示公告
                                    noNoticePending = true;

                                }
                            }
                        }

                        // The stored flag defaults to true, so the pop-up analytics event is sent
                        // on every resume until something else stores false under that key.
                        if (SPUtils.getSharedBooleanData(mContext, "sp_key_is_get_activity_first_open", true)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(Constants.age));
                            map.put("sex", Constants.sex);
                            map.put("level", Constants.level);
                            map.put("username", Constants.username);
                            MobclickAgent.onEventObject(mContext, "ShowPop-upAds", map);

                        }
                        // Member info is fetched only for logged-in users, so the welfare
                        // countdown and the second showShouChongView check run only for them.
                        if (DataUtil.isLogin(mContext)) {
                            DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                                @Override
                                public void getCallBack(MemberInfo info) {
                                    try {
                                        // A value of 1 starts the countdown from the server's
                                        // expiry seconds; any other value hides rl_flk and leaves
                                        // secondsLeft as it was.
                                        if (info.getNovice_fuli_show() == 1) {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("age1", String.valueOf(Constants.age));
                                            map.put("sex", Constants.sex);
                                            map.put("level", Constants.level);
                                            map.put("username", Constants.username);
                                            MobclickAgent.onEventObject(getActivity(), "ShowNewPeopleWelfare", map);
                                            secondsLeft = info.getNovice_fuli_expire_time();
                                            // run() is called directly, so the first tick happens
                                            // at once and later ticks follow every second. secondsLeft
                                            // must be set on the line above first, or the
                                            // countdown uses the old value. A countdown already
                                            // running from an earlier resume is dropped first.
                                            handler.removeCallbacks(timeRunnable);
                                            timeRunnable.run();

                                        } else {
                                            rl_flk.setVisibility(View.GONE);
                                        }

                                        // Read before the check below, which treats a finished
                                        // new-user task as a reason to skip showShouChongView.
                                        isFinishNewtask = info.getIs_finish_newtask();
                                        // showShouChongView runs only if none of these hold: the
                                        // welfare countdown is live and not yet opened today; a
                                        // ban or general notice is pending (noNoticePending false); the
                                        // new-user task is done; or the first-open key already
                                        // equals today.
                                        if ((info.getNovice_fuli_show() == 1 && (secondsLeft != 0 && !TimeUtil.getCurrentDay3().equals(SPUtils.getSharedStringData(mContext, "sp_key_first_newfl_open_day")))) || (!noNoticePending || isFinishNewtask || TimeUtil.getCurrentDay3().equals(SPUtils.getSharedStringData(mContext, "sp_key_first_open")))) {

                                        } else {
                                            // Reached only when every skip condition in the if
                                            // above is false; an exception anywhere in this
                                            // callback is caught and ignored, so neither branch
                                            // runs.
                                            showShouChongView();
                                        }
                                    } catch (Exception e) {

                                    }


                                }
                            });
                        }

                    }
                });
                // This only clears the resumeHandler queue. The network callbacks started above still
                // run later.
                resumeHandler.removeCallbacksAndMessages(null);
            }
        }, 2000);
        // resumeCount counts onResume calls, including the direct call from initDataBeforeLazyLoad. The
        // isNeedShow refresh is only considered from the third call on. The flag is cleared right
        // after, so one request gives one refresh.
        if (resumeCount > 1) {
            // The flag defaults to false, so Refresh runs only after something stored true under
            // isNeedShow.
            if (SPUtils.getSharedBooleanData(getActivity(), "isNeedShow", false)) {
                Refresh();
                SPUtils.setSharedBooleanData(getActivity(), "isNeedShow", false);

            }
        }
        resumeCount++;

    }

    /**
     * Scrolls the page back to the top; ShowView calls it after each rebuild.
     */
    public void Istop() {
        scrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Re-requests the home list and posts an empty JSON object to the activity API. On success the
     * response is stored under the activity key, then the sign image is redrawn and the activity
     * dialog may be shown; on error the sign image is hidden.
     */
    public void Refresh() {
        mPresenter.getHomeGameListNew();
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        // A new RxManager is made for each refresh and the request subscription is added to it.
        RxManager manager = new RxManager();
        manager.addSubscription(Api.getDefault().getActivity(requestBody),
                new RxSubscriber<BaseResponse<WyActivityInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<WyActivityInfo> wyActivityInfoBaseResponse) {

                        // Saved before the DataUtil reads below, so the thumbnail, image and
                        // activity checks that follow run after the new response is in storage.
                        SPUtils.setSharedObjectData(mContext, "sp_key_is_get_activity2", wyActivityInfoBaseResponse.data);
                        if (!StringUtil.isEmpty(DataUtil.getActivity2Thumb(getActivity()))) {
                            ImageLoaderUtils.displayCorners(mContext, signImage, DataUtil.getActivity2Thumb(getActivity()), 0);
                            signImage.setAnimation(AnimUtils.shakeAnimation(2));
                            signImage.setVisibility(View.VISIBLE);
                        } else {
                            signImage.setImageResource(R.color.transparent);
                            signImage.setVisibility(View.GONE);
                        }
                        if (SPUtils.getSharedIntData(getActivity(), "abilityNavigation") == 2) {
                            signImage.setVisibility(View.GONE);
                        }
                        // The dialog needs both the activity check and a non-empty popup image;
                        // confirming it goes through openActivityTwo, which still enforces the
                        // login rule.
                        if (DataUtil.isActivity(mContext)) {
                            if (!StringUtil.isEmpty(DataUtil.getActivity2Img(mContext))) {

                                DialogUtil.showWuYiActivityView2(mContext, new CommonCallBack() {
                                    @Override
                                    public void getCallBack() {
                                        openActivityTwo(DataUtil.getActivityData2(getContext()));
                                    }
                                });

                            }
                        }
                    }

                    // A failed activity request hides and clears the sign image, even if an
                    // earlier thumbnail was showing.
                    @Override
                    protected void _onError(String message) {
                        Log.e("getHomeGameListNewSu", "_onError: " + message);

                        signImage.setVisibility(View.GONE);
                        signImage.setImageResource(R.color.transparent);
                        Log.e("getHomeGameListNewSu", "_onError2: " + message);

                    }
                });
    }


    /**
     * Only clears isFinishNewtask. The member-info callback in onResume sets that field again
     * before it reads it, so there it only matters after the logged-out path, which calls this
     * method without the callback.
     */
    private void showShouChongView() {


        isFinishNewtask = false;
    }

    /**
     * The 2000 ms delay is posted on the recycler view, so the dialog opens on the main thread two
     * seconds after the event arrives.
     */
    public void onEventMainThread(NewBieWelfareEvent event) {
        recyclerview.postDelayed(new Runnable() {
            @Override
            public void run() {
                showNewbieWelfareDialog();
            }
        }, 2000);
    }

    /**
     * Repeats the sign-image logic from onResume and the activity-dialog logic from Refresh
     * without a network call, so it redraws from whatever activity data is already stored.
     */
    public void onEventMainThread(RefreshHomeNewBieWelfareEvent event) {
        if (!StringUtil.isEmpty(DataUtil.getActivity2Thumb(getActivity()))) {
            if (signImage != null) {
                signImage.setVisibility(View.VISIBLE);
                signImage.setAnimation(AnimUtils.shakeAnimation(2));
                ImageLoaderUtils.displayCorners(mContext, signImage, DataUtil.getActivity2Thumb(getActivity()), 0);
            }
        } else {
            signImage.setVisibility(View.GONE);
            signImage.setImageResource(R.color.transparent);
        }

        if (SPUtils.getSharedIntData(getActivity(), "abilityNavigation") == 2) {
            signImage.setVisibility(View.GONE);
        }
        if (DataUtil.isActivity(mContext)) {
            if (!StringUtil.isEmpty(DataUtil.getActivity2Img(mContext))) {
                DialogUtil.showWuYiActivityView2(mContext, new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        openActivityTwo(DataUtil.getActivityData2(getContext()));
                    }
                });
            }
        }
    }

    /**
     * Shows the activity dialog at most once per fragment instance; the flag is set before the
     * dialog opens and nothing in this class resets it.
     */
    private void showNewbieWelfareDialog() {


        if (isShowNewBieDialog) {
            return;
        }
        isShowNewBieDialog = true;


        DialogUtil.showWuYiActivityView(mContext, new CommonCallBack() {
            @Override
            public void getCallBack() {
                Log.e("lazy", "show activityDialog");
                openActivityTwo(DataUtil.getActivityData2(mContext));
            }
        });
    }

    /**
     * One-time setup from initDataBeforeLazyLoad. A ban notice takes priority over a general
     * notice, and a general notice is shown only when DataUtil.getIsActivity is false and its
     * content is not null.
     */
    private void initViewPage() {
        DataRequestUtil.getInstance(mContext).getNoticInfo(new NoticeCallBack() {
            @Override
            public void getCallBack(final NoticeInfo info) {
                if (info.getReject().getContent() != null) {
                    //封号公告
                    DialogUtil.showNoticeViews(mContext, info.getReject());
                } else {
                    if (!DataUtil.getIsActivity(getActivity())) {
                        //一般公告
                        if (info.getNotice().getContent() != null) {
                            DialogUtil.showNoticeView(mContext, info.getNotice());
                        }
                    }
                }
            }
        });
        // The hot-game adapter is built with the classify type, primed with updateData(0), and its
        // item callback opens the game detail screen unless the item is null.
        gameHotAdapter = new HomeHotGameAdapter(mContext, true, gameClassifyType);
        gameHotAdapter.updateData(0);
        gameHotAdapter.setGameInfoCallBack(new GameInfoCallBack() {
            @Override
            public void getCallBack(GameInfo.GameListBean item) {
                if (item != null) {
                    GameDetailActivityNew.startAction(mContext, item.getGame_id(), item.getGame_name());
                }
            }
        });
        // This fragment is registered as an all-tasks-end listener here and removed in onDestroy;
        // every download is paused when the page is set up.
        okDownload = OkDownload.getInstance();
        okDownload.addOnAllTaskEndListener(HandPickFragmentNew.this);
        okDownload.pauseAll();

        // View.setOnScrollChangeListener exists only from API 23, so older devices get no
        // title-bar movement.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {


                    // Worked example, assuming 75, 170 and 245 dp come to 150, 340 and 490 px:
                    // scrollY 100 gives offset -100 in mode 0; 200 gives -150 in mode 1; 400 gives
                    // -(490 - 400) = -90; 500, when the previous scroll was below 490, gives 0 in
                    // mode 1.
                    if (scrollY <= DisplayUtil.dip2px(75)) {
                        mainActivity.setTitleBarPosition(-scrollY, 0);
                    } else if (DisplayUtil.dip2px(75) < scrollY && scrollY < DisplayUtil.dip2px(170)) {

                        // Between 75 and 170 dp the bar stays fully pushed up at -75 dp; at 170 dp
                        // the next band also gives -(245 - 170) = -75 dp, so the offset is
                        // continuous there.
                        mainActivity.setTitleBarPosition(-DisplayUtil.dip2px(75), 1);
                    } else if (DisplayUtil.dip2px(170) <= scrollY && scrollY < DisplayUtil.dip2px(245)) {
                        mainActivity.setTitleBarPosition(-(DisplayUtil.dip2px(245) - scrollY), 1);
                    } else if (scrollY >= DisplayUtil.dip2px(245) && oldScrollY < DisplayUtil.dip2px(245)) {
                        mainActivity.setTitleBarPosition(0, 1);
                    }
                }
            });
        }

    }


    /**
     * Logs and posts the Integer 16 on EventBus, the same event ShowView posts when the
     * interest-choice flag is false.
     */
    @Override
    public void getHomeGameListFail() {

        Log.e("dasdascd", "getHomeGameListFail: ");
        EventBus.getDefault().post(16);
    }


    @Override
    public void onAllTaskEnd() {

    }

    /**
     * Called by banner_main_zbtj for each capsule image URL; the banner_photo mipmap is passed to
     * the loader with the URL.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        ImageLoaderUtils.displayFITXY(mContext, itemView, model, R.mipmap.banner_photo);
    }

    @OnClick({R.id.adv_close, R.id.sign_image, R.id.adv_image, R.id.ll_zbtj_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.adv_image:
                // ad is set on each successful home load; before that it is null and advJump
                // returns at once.
                advJump(ad);
                break;

            case R.id.adv_close:
                adv_layout.setVisibility(View.GONE);

                // Storing false makes ShowView keep the ad hidden on later reloads for as long as
                // the session tag stays false.
                SessionUtils.putAdvTag(false);
                break;
            case R.id.sign_image:
                // Login is required first when the stored verify-login value is non-empty and not
                // "2"; in either branch a stored popup image puts the dialog in front of
                // openActivityTwo, otherwise it opens directly.
                if (!StringUtil.isEmpty(DataUtil.getActivity2VerifyLogin(getActivity())) && !"2".equals(DataUtil.getActivity2VerifyLogin(getActivity()))) {
                    if (DataUtil.isLogin(mContext)) {//已登录
                        if (!StringUtil.isEmpty(DataUtil.getActivity2Img(getActivity()))) {
                            DialogUtil.showWuYiActivityView2(mContext, new CommonCallBack() {
                                @Override
                                public void getCallBack() {
                                    openActivityTwo(DataUtil.getActivityData2(getActivity()));
                                }
                            });
                        } else {
                            openActivityTwo(DataUtil.getActivityData2(getActivity()));
                        }

                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else {
                    if (!StringUtil.isEmpty(DataUtil.getActivity2Img(getActivity()))) {
                        DialogUtil.showWuYiActivityView2(mContext, new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                openActivityTwo(DataUtil.getActivityData2(getActivity()));
                            }
                        });
                    } else {
                        openActivityTwo(DataUtil.getActivityData2(getActivity()));
                    }
                }

                break;
        }
    }

    /**
     * Opens the target of a WyActivityInfo. It returns early on null data or an empty verify-login
     * or jump-type value; verify-login "2" skips the login gate, any other value sends a
     * logged-out user to LoginActivity.
     */
    private void openActivityTwo(WyActivityInfo activityData) {
        if (activityData == null) {
            return;
        }
        if (TextUtils.isEmpty(activityData.getVerify_login()) || TextUtils.isEmpty(activityData.getJump_type())) {
            return;
        }
        if (!"2".equals(activityData.getVerify_login()) && !DataUtil.isLogin(mContext)) {
            //用户未登录，需要跳转到登录页面
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(mContext, "ClickPop-upAds", map);
            // Jump type "1" opens game detail with the jump value as both id and name; "2" opens
            // AdWebViewActivity with a fixed argument; any other type only records the click
            // event.
            if ("1".equals(activityData.getJump_type())) {
                GameDetailActivityNew.startAction(getActivity(), activityData.getJump_value(), activityData.getJump_value(), "", "11");
            } else if ("2".equals(activityData.getJump_type())) {
                AdWebViewActivity.startAction(mContext, "nulls2");
            }
        }
    }


    /**
     * Unlike openActivityTwo, this one always requires login, does not check for empty fields and
     * starts game detail through IntentUtils with a gameId extra.
     */
    private void openActivityOne(WyActivityInfo activityData) {
        if (DataUtil.isLogin(mContext)) {
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(mContext, "ClickPop-downAds", map);
            if ("1".equals(activityData.getJump_type())) {
                IntentUtils.startAty(getActivity(), GameDetailActivityNew.class, "gameId", activityData.getJump_value());
            } else if ("2".equals(activityData.getJump_type())) {
                AdWebViewActivity.startAction(mContext, "nulls2");
            }
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Load-more is turned off, so only pull-down refresh acts. finishRefresh is called right after
     * Refresh starts its requests, so the spinner ends before any response arrives.
     */
    public void ToRefresh() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                Refresh();
                refreshlayout.finishRefresh();
            }
        });


    }

    /**
     * Returns a new list without the entries that have type "1", an empty details list and ob_type
     * "3" all at once. Example: A(type 1, no details, ob_type 3) and B(type 1, one detail, ob_type
     * 3) give [B]. The input list is not changed.
     */
    public List<HomeListTypeBean> getList(List<HomeListTypeBean> datas) {
        List<HomeListTypeBean> kept = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getType().equals("1") && datas.get(i).getDetails().isEmpty() && datas.get(i).getOb_type().equals("3")) {
                continue;
            }
            kept.add(datas.get(i));
        }
        return kept;

    }

    /**
     * Rebuilds the lower part of the page from one home response: the recommend list, the capsule
     * area (one image, a banner, or hidden), the floating ad, an EventBus post when the
     * interest-choice flag is false, and a scroll to the top.
     */
    private void ShowView(final HomeListBeanNew homeListBean, boolean b) {

        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(getActivity(), "ShowHomeFeaturedBanner", map);

        // The adapter gets the filtered list from getList and the bean's itemize data.
        recyclerview.setAdapter(new FirstRemAdapter(getList(homeListBean.getList()), getActivity(), homeListBean.getItemize()));
        // Capsule count picks the layout: 1 uses iv_bga_one, 2 or more use banner_main_zbtj, 0
        // hides rl_zbtj. getCapsule() must not be null here.
        int capsuleSize = homeListBean.getCapsule().size();
        rl_zbtj.setVisibility(View.VISIBLE);
        if (capsuleSize == 1) {
            iv_bga_one.setVisibility(View.VISIBLE);
            banner_main_zbtj.setVisibility(View.GONE);

            LogUtils.loge("新用户 UM getImg:00   " + homeListBean.getCapsule().get(0).getImg());

            ImageLoaderUtils.displayCorners(mContext, iv_bga_one, homeListBean.getCapsule().get(0).getImg(), R.color.white);
            iv_bga_one.setOnClickListener(new OnNoDoubleClickListener() {

                @Override
                public void onNoDoubleClick(View v) {
                    String param = homeListBean.getCapsule().get(0).getParam();


                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    map.put("type", homeListBean.getCapsule().get(0).getType());
                    map.put("id", param);
                    MobclickAgent.onEventObject(getActivity(), "ClickHomePageActivityBanners", map);
                    String type = homeListBean.getCapsule().get(0).getType();
                    // The stats key is "activity." joined to type and param with no separator, so
                    // type "special" with param "12" sends "activity.special12".
                    DataRequestUtil.getInstance(mContext).statisticsAdv("activity." + type + param);

                    capsuleJump(homeListBean.getCapsule().get(0));


                }
            });

        } else if (capsuleSize > 1) {
            iv_bga_one.setVisibility(View.GONE);
            banner_main_zbtj.setVisibility(View.VISIBLE);
            List<String> zbtjList = new ArrayList<>();
            for (int i = 0; i < homeListBean.getCapsule().size(); i++) {
                zbtjList.add(homeListBean.getCapsule().get(i).getImg());
            }
            // This fragment fills each page through fillBannerItem; the image list is built in
            // capsule order, so a banner position indexes the same capsule below.
            banner_main_zbtj.setAdapter(this);
            banner_main_zbtj.setData(zbtjList, null);
            banner_main_zbtj.setPageTransformer(new ScaleInTransformer());
            banner_main_zbtj.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                @Override
                public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {


                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    map.put("type", homeListBean.getCapsule().get(position).getType());
                    map.put("id", homeListBean.getCapsule().get(position).getParam());
                    MobclickAgent.onEventObject(getActivity(), "ClickHomePageActivitys", map);
                    String type = homeListBean.getCapsule().get(position).getType();
                    DataRequestUtil.getInstance(mContext).statisticsAdv("activity." + type + homeListBean.getCapsule().get(position).getParam());

                    capsuleJump(homeListBean.getCapsule().get(position));

                }
            });
        } else {
            rl_zbtj.setVisibility(View.GONE);
        }
        // All three conditions must hold for the ad to be shown; abilityNavigation 2 still hides
        // it.
        if (homeListBean.getAd() != null && !TextUtils.isEmpty(homeListBean.getAd().getImg_url()) && (SessionUtils.getAdvTag())) {
            if (SPUtils.getSharedIntData(getActivity(), "abilityNavigation") != 2) {
                adv_layout.setVisibility(View.VISIBLE);
                ImageLoaderUtils.display(getActivity(), adv_image, homeListBean.getAd().getImg_url(), R.color.white);
            } else {
                adv_layout.setVisibility(View.GONE);
            }
        } else {
            adv_layout.setVisibility(View.GONE);
        }


        // The flag defaults to true, so the Integer 16 is posted only after false has been stored
        // under that key.
        if (SPUtils.getSharedBooleanData(mContext, "sp_xingqu_xuanze", true) == false) {

            EventBus.getDefault().post(16);

        }
        Istop();
    }


    /**
     * Routes a capsule tap by its type. For the first four types an if_check of "1" sends
     * logged-out users to LoginActivity instead; news_info and outer_web never check login, and an
     * unmatched type does nothing.
     */
    private void capsuleJump(HomeCapsuleBean capsuleBean) {
        switch (capsuleBean.getType()) {
            case "special"://专区
                if ("1".equals(capsuleBean.getIf_check())) {
                    if (DataUtil.isLogin(mContext)) {
                        IntentUtils.startAty(getActivity(), SpecailListsActivity.class, "activeId", capsuleBean.getParam());

                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    IntentUtils.startAty(getActivity(), SpecailListsActivity.class, "activeId", capsuleBean.getParam());
                }

                break;
            case "game_newinfo"://独代游戏
                if ("1".equals(capsuleBean.getIf_check())) {
                    if (DataUtil.isLogin(mContext)) {
                        GameDetailActivityNew.startAction(mContext, capsuleBean.getParam(), capsuleBean.getTitle());
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    GameDetailActivityNew.startAction(mContext, capsuleBean.getParam(), capsuleBean.getTitle());
                }
                break;
            case "outer_h5"://外部链接h5
                if ("1".equals(capsuleBean.getIf_check())) {
                    if (DataUtil.isLogin(mContext)) {
                        AdWebViewActivity.startAction(mContext, capsuleBean.getParam());
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    AdWebViewActivity.startAction(mContext, capsuleBean.getParam());
                }
                break;
            case "outer_contact"://外部链接
                if ("1".equals(capsuleBean.getIf_check())) {
                    if (DataUtil.isLogin(mContext)) {
                        // An ACTION_VIEW intent with the param parsed as a Uri, handled by
                        // whatever app the system picks.
                        getActivity().startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse(capsuleBean.getParam())));
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    getActivity().startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(capsuleBean.getParam())));
                }
                break;

            case "news_info":
                NewsDetailActivity.startAction(mContext, capsuleBean.getParam() + "",
                        "", "", false, false);
                break;

            case "outer_web":
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(capsuleBean.getParam()));
                startActivity(intent);
                break;
        }
    }

    /**
     * Configures the top banner (auto play, 6000 ms interval, 700 ms scroll, rounded corners,
     * indicator look), sets its adapter and click listener, and calls create last; pages come
     * later through refreshData in getHomeGameListNewSuccess.
     */
    private void setHomeViewPager() {
        rotation_home.setAutoPlay(true);
        rotation_home.setRoundCorner(DisplayUtil.dip2px(8));
        rotation_home.setScrollDuration(700);
        rotation_home.setIndicatorStyle(4);
        rotation_home.setIndicatorSlideMode(3);
        // Gives the banner this fragment's lifecycle.
        rotation_home.setLifecycleRegistry(getLifecycle());
        rotation_home.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        rotation_home.setInterval(6000);
        rotation_home.setIndicatorGravity(4);

        // 设置指示器drawable属性
        rotation_home.setIndicatorMargin(0, 0, 15, AppUtils.dp2px(getActivity(), 15));
        rotation_home.setIndicatorSliderRadius(getResources().getDimensionPixelSize(R.dimen.dp_3));
        rotation_home.setIndicatorSliderColor(AppUtils.getColor(getActivity(), R.color.white), AppUtils.getColor(getActivity(), R.color.blue_2));

        //BannerViewPager加载数据
        rotation_home.setAdapter(new HomeRotationAdapterNew());

        rotation_home.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {

                List<HomeBannerBean> data = rotation_home.getData();
                // A banner with if_check "1" tapped by a logged-out user opens login and returns
                // before the stats call, so that tap is not counted.
                if (data.get(position).getIf_check().equals("1") && !DataUtil.isLogin(getActivity())) {
                    IntentUtils.startAty(getActivity(), LoginActivity.class);
                    return;
                }

                // Same key style as capsules, for example type "special" with param "7" gives
                // "banner.special7".
                DataRequestUtil.getInstance(mContext).statisticsAdv("banner." + data.get(position).getType() + data.get(position).getParam());

                if (data.get(position).getType().equals("outer_contact")) {
                    if (!TextUtils.isEmpty(data.get(position).getParam())) {
                        getActivity().startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse(data.get(position).getParam())));

                    }
                } else if (data.get(position).getType().equals("outer_h5")) {
                    // outer_h5 opens AdWebViewActivity in-app with url and title params, while
                    // outer_contact hands the URL to the system; both do nothing when param is
                    // empty.
                    if (!TextUtils.isEmpty(data.get(position).getParam())) {
                        List<ParamUtils.NameValue> params = ParamUtils.build()
                                .put("url", data.get(position).getParam())
                                .put("title", data.get(position).getText())
                                .create();

                        IntentUtils.startAty(mContext, AdWebViewActivity.class, params);

                    }
                } else if ("game_newinfo".equals(data.get(position).getType())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    map.put("game_species_type1", String.valueOf(data.get(position).getDetails().getVersion()));
                    map.put("game_classify_names", data.get(position).getDetails().getBenefits());
                    map.put("gameName", data.get(position).getDetails().getGame_name());
                    MobclickAgent.onEventObject(getActivity(), "ClickHomeFeaturedBanner", map);
                    if (!TextUtils.isEmpty(data.get(position).getDetails().getGame_id())) {
                        GameDetailActivityNew.startAction(getActivity(), data.get(position).getDetails().getGame_id(), data.get(position).getDetails().getGame_name());
                    }
                } else if ("special".equals(data.get(position).getType())) {
                    IntentUtils.startAty(getActivity(), SpecailListsActivity.class, "activeId", data.get(position).getParam());
                }
            }
        });

        rotation_home.create();
    }

    /**
     * Callback for the older list format; left empty, so only the new-format callback fills the
     * page.
     */
    @Override
    public void getHomeGameListSuccess(HomeListBean homeListBean) {
    }

    /**
     * Holds the ad from the latest successful load for the adv_image click.
     */
    HomeAdBean ad;

    @Override
    public void getHomeGameListNewFail( ) {

    }

    /**
     * Applies a new home response in order: ad, content view, entrance strip, banner pages, lower
     * sections, top options, then a short scroll demo. Any exception is caught and printed, so a
     * failure leaves the later steps undone.
     */
    @Override
    public void getHomeGameListNewSuccess(HomeListBeanNew homeListBean) {
        try {
            ad = homeListBean.getAd();
            Log.d("getHomeGameListNewSu", "getHomeGameListNewSuccess() called with: str = [" + homeListBean + "]");
            loadingLayout.showContent();

            // mDatas is the same list object initViewPagerList edits next, so after this call it
            // holds the filtered entrances.
            mDatas = homeListBean.getEntrance();
            initViewPagerList(homeListBean);

            rotation_home.refreshData(homeListBean.getBanner());
            ShowView(homeListBean, false);
            if (mainActivity != null) {
                mainActivity.refreshTopOptionData(homeListBean.getTag());
            }
            // Scrolls the strip to its last entry after 1800 ms and back to the first 1200 ms
            // later, checking mPager again before each scroll.
            if (mPager != null) {
                mPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Guards the mDatas.size() - 1 index; an empty list skips the demo.
                        if (mDatas.size() <= 0) {
                            return;
                        }
                        if (mPager != null) {
                            mPager.smoothScrollToPosition(mDatas.size() - 1);
                            mPager.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mPager != null) {
                                        mPager.smoothScrollToPosition(0);
                                    }
                                }
                            }, 1200);
                        }
                    }
                }, 1800);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getHomeNoticeListFail() {

    }

    @Override
    public void getHomeNoticeListSuccess(RecommendNoticeBean notice) {

    }

    /**
     * Same list object as the entrance strip's data; onClickInfo reads it by position.
     */
    private List<HomeEntranceBean> mDatas;
    /**
     * Used only in the index of the onClickInfo log; with 0 that index is 0 * 5 + position, so it
     * logs the clicked item.
     */
    private int curIndex = 0;
    private GameEntranceAdapter game9917Adapter;


    @Override
    protected void initData() {

    }


    /**
     * Handles an entrance tap. It sends "nav." + type + param to statistics, then dispatches on
     * type: analytics plus a screen for newGame, couponCore, accountTransaction and todayKaifu; a
     * login gate for integral, h5 and giftCenter; a conditional gate for special; and a system
     * view for outer_contact.
     */
    @Override
    public void onClickInfo(HomeEntranceBean info, int position) {


        DataRequestUtil.getInstance(mContext).statisticsAdv("nav." + info.getType() + info.getParam());
        Log.e("onItemClick", "mDatas.get(position).type===" + mDatas.get(curIndex * 5 + position).type);
        if (info.getType().equals("newGame")) {
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "ClickIcon_NewGameFirstRelease", map);
            startActivity(NewGameStartActivity1.class);
        } else if (info.type.equals("couponCore")) {
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "ClickIcon_CouponCenter", map);

            BringStockCenterActivity.startAction(getActivity());

        } else if (info.type.equals("special")) {
            // Login is enforced here only when the entry's verification flag is "1".
            if ("1".equals(info.getIs_verification_login())) {
                if (DataUtil.isLogin(getActivity())) {//已登录
                    IntentUtils.startAty(getActivity(), SpecailListsActivity.class, "activeId", info.getParam());

                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            } else {
                IntentUtils.startAty(getActivity(), SpecailListsActivity.class, "activeId", info.getParam());

            }


        } else if (info.type.equals("integral")) {
            if (DataUtil.isLogin(mContext)) {
                startActivity(PointsMallActivity.class);
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        } else if (info.type.equals("accountTransaction")) {
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "ClickIcon_AccountTransaction", map);
            startActivity(OfficialSelectionActivity.class);
        } else if (info.type.equals("todayKaifu")) {
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "ClickIcon_OpenServiceToday", map);
            HomeKFActivity.startAction(getActivity());
        } else if (info.type.equals("h5")) {
            if (DataUtil.isLogin(mContext)) {
                // Reads param and name from mDatas at the clicked position rather than from info;
                // both come from the same list the adapter shows.
                AdWebViewActivity.startAction(mContext, mDatas.get(position).getParam(), null, mDatas.get(position).getName());
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }


        } else if (info.type.trim().equals("giftCenter")) {
            if (DataUtil.isLogin(mContext)) {
                startActivity(GiftCenterActivity.class);
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        } else if (info.type.trim().equals("outer_contact")) {
            getActivity().startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(info.getParam())));
        }

    }


    /**
     * Routes the floating ad by type with the same rules as capsuleJump: if_check "1" gates the
     * first four types on login, news_info and outer_web go straight through, and a null ad or
     * unknown type does nothing.
     */
    private void advJump(HomeAdBean data) {
        if (data == null) {
            return;
        }
        switch (data.getType()) {
            case "special"://专区
                if ("1".equals(data.getIf_check())) {
                    if (DataUtil.isLogin(mContext)) {
                        IntentUtils.startAty(getActivity(), SpecailListsActivity.class, "activeId", data.getParam());

                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    IntentUtils.startAty(getActivity(), SpecailListsActivity.class, "activeId", data.getParam());
                }
                break;
            case "game_newinfo"://独代游戏
                if ("1".equals(data.getIf_check())) {
                    if (DataUtil.isLogin(mContext)) {
                        GameDetailActivityNew.startAction(mContext, data.getParam(), data.getTitle());
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    GameDetailActivityNew.startAction(mContext, data.getParam(), data.getTitle());
                }
                break;
            case "outer_h5"://外部链接h5
                if ("1".equals(data.getIf_check())) {
                    if (DataUtil.isLogin(mContext)) {
                        AdWebViewActivity.startAction(mContext, data.getParam());
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    AdWebViewActivity.startAction(mContext, data.getParam());
                }
                break;
            case "outer_contact"://外部链接
                if ("1".equals(data.getIf_check())) {
                    if (DataUtil.isLogin(mContext)) {
                        getActivity().startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse(data.getParam())));
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    getActivity().startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(data.getParam())));
                }
                break;

            case "news_info":
                NewsDetailActivity.startAction(mContext, data.getParam() + "",
                        "", "", false, false);
                break;

            case "outer_web":
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(data.getParam()));
                startActivity(intent);
                break;
        }
    }

    /**
     * Pauses the video when the fragment pauses; the delayed task in onResume resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    /**
     * Releases the video, stops the countdown on handler and drops the listener added in
     * initViewPage, so OkDownload no longer calls this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null)
            mVideoView.release();
        handler.removeCallbacks(timeRunnable);
        OkDownload.getInstance().removeOnAllTaskEndListener(this);
    }

    /**
     * Set from member info in onResume and cleared by showShouChongView; true makes the welfare
     * check skip showShouChongView.
     */
    boolean isFinishNewtask;

    /**
     * Replaced on each onResume; its 2000 ms task clears its own queue when it runs.
     */
    private Handler resumeHandler;

    /**
     * Made with the no-argument constructor, so it posts to the looper of the thread that builds
     * the fragment; timeRunnable reposts itself here.
     */
    Handler handler = new Handler() {
    };
    /**
     * Seconds left on the welfare offer, set from member info and lowered by one on each
     * timeRunnable tick.
     */
    int secondsLeft = 0;
    /**
     * Counts onResume calls; the isNeedShow refresh check reads it before the increment.
     */
    int resumeCount = 0;

    // Counts the newbie-welfare expiry down once per second and shows the remaining time
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {

            // Any exception is swallowed; if it is thrown before postDelayed, the countdown stops
            // without a repost.
            try {


                // secondsLeft is decremented before it is shown, so the first tick shows one less than the
                // server value. When secondsLeft reaches 0 the runnable stops reposting itself and the
                // last text stays on screen.
                if (secondsLeft > 0) {
                    secondsLeft -= 1;
                    // Worked example: secondsLeft = 93784 after the decrement gives day 1, hour 2, minute
                    // 3, second 4, shown as "1天 02:03". The last field is dropped once a day or more
                    // remains. Under a day, secondsLeft = 3725 shows "01:02:05".
                    int day = secondsLeft / (60 * 60 * 24);
                    int hour = (secondsLeft - day * 24 * 60 * 60) / (60 * 60);
                    int minute = ((secondsLeft - day * 24 * 60 * 60) - hour * 60 * 60) / 60;
                    int second = secondsLeft - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;
                    if (day == 0) {
                        tv_time.setText(DeviceUtil.frontCompWithZore(2, hour) + ":" + DeviceUtil.frontCompWithZore(2, minute) +
                                ":" + DeviceUtil.frontCompWithZore(2, second));
                    } else {
                        // With a day or more left only days, hours and minutes are shown, so the
                        // text changes once a minute even though the runnable runs every second.
                        tv_time.setText(day + "天 " + DeviceUtil.frontCompWithZore(2, hour) + ":" + DeviceUtil.frontCompWithZore(2, minute));
                    }

                    // The runnable reposts itself every 1000 ms on handler, not on resumeHandler.
                    // Clearing resumeHandler in onResume does not stop this countdown.
                    handler.postDelayed(this, 1000);
                }
            } catch (Exception e) {

            }


        }
    };

    /**
     * 是否展示过新用户福利弹出框
     */
    private boolean isShowNewBieDialog = false;

}
