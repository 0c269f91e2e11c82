/*
 * Shows one category of tasks, chosen by the "type" extra, as a pull-to-refresh list and lets the
 * user claim rewards or jump to the place where each task is done. NewTaskPresenter loads the list
 * in onResume and on refresh, and the getTaskDataByName*1 callbacks feed it into Task1Adapter. A
 * tap on a row either claims the reward through DataRequestUtil and reloads, or routes on the task
 * name to another screen, a tip popup, the sign-in flow or a code-exchange popup. A second
 * presenter fetches an EarnGoldBean at start and again after the sign screen returns;
 * handlerSignIn reads that cached bean to pick the sign mode.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.cyberia.common.base.BaseCActivity;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.GuideBean;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.bean.NewTask2Bean;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.SignCallBack;
import com.cyberia.game.ui.main.adapter.Task1Adapter;
import com.cyberia.game.ui.main.contract.NewTaskContract;
import com.cyberia.game.ui.main.presenter.NewTaskPresenter;
import com.cyberia.game.ui.manager.activity.AccountSafeActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.IdentityCardActivity;
import com.cyberia.game.ui.manager.activity.NickNameActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.manager.activity.adapter.EarnGoldWebContract;
import com.cyberia.game.ui.manager.activity.adapter.EarnWebPresenter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.ToastUtil;
import com.cyberia.game.util.Utils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

/**
 * Implements two view contracts: NewTaskContract.View receives task-list results from the base
 * class's mPresenter, and EarnGoldWebContract.View receives earn-gold data from the separate
 * mEarnGoldPresenter built in initView.
 */
public class Task1Activity extends BaseCActivity<NewTaskPresenter> implements NewTaskContract.View, EarnGoldWebContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.loading)
    LoadingLayout loadingLayout;

    /**
     * Created with the field and given its header in initAdapter; every successful load replaces
     * its whole data set through setNewInstance.
     */
    private Task1Adapter mAdapter = new Task1Adapter();

    /**
     * Holds the latest tip popup; the popup's onCreated callback reads this field, so it is
     * assigned before show() is called.
     */
    private ConfirmPopupView gamePop;

    /**
     * Task category from the "type" extra, sent with every list request; "day" swaps the header
     * image and "novice" enables the automatic guide-task submit.
     */
    private String mCurType = "";

    private View mHeaderView;
    /**
     * Cached earn-gold data, null until the first getEarnGoldSuccess; handlerSignIn takes its
     * fallback path while it is null or has no sign info.
     */
    private EarnGoldBean earnGoldBeans;
    private EarnWebPresenter mEarnGoldPresenter;
    private InputConfirmPopupView weixinpopup;
    /**
     * Request code for SignInActivity; onActivityResult matches it to refresh earnGoldBeans.
     */
    private int REQUEST_CODE = 1001;

    @Override
    public int getLayoutId() {
        return R.layout.task_1;
    }


    @Override
    public void initView() {
        // Makes the status bar transparent and uses iv_back as the title bar, so the bar library
        // pads it below the status bar.
        ImmersionBar.with(this).transparentStatusBar().titleBar(R.id.iv_back).init();
        // The earn-gold request fires at start so the sign state is usually cached before the user
        // taps the sign task.
        mEarnGoldPresenter=new EarnWebPresenter(Task1Activity.this);
        mEarnGoldPresenter.getEarnGold();
        loadingLayout.setEmptyImage(R.drawable.no_data_icon);
        loadingLayout.setEmptyText("咦～什么都没有…");

        // startAc always puts this extra; initAdapter calls equals on the value right away.
        mCurType = getIntent().getStringExtra("type");

        // Inflated with no parent; the adapter attaches it as the list header in initAdapter.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.header_task_1, null);
        //--------------------      刷新--------------------------------------
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the same category; both result callbacks call finishRefresh, so the
                // spinner stops on success and on failure.
                mPresenter.getTaskDataByName1(mCurType);
            }
        });
        // Runs after mHeaderView is inflated, because it attaches the header and may change its
        // image.
        initAdapter();
    }


    private void initAdapter() {
        mAdapter.setHeaderView(mHeaderView);
        // Only "day" changes the header background; every other type keeps the layout's default
        // image.
        if (mCurType.equals("day")) {
            ImageView iv = mHeaderView.findViewById(R.id.iv_top_bg);
            iv.setImageResource(R.mipmap.ic_daily_task_top_bg);
        }
        // Keeps the header visible while the empty view shows.
        mAdapter.setHeaderWithEmptyEnable(true);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NewTask2Bean.TaskInfoDTO model = (NewTask2Bean.TaskInfoDTO) adapter.getData().get(position);
                // A completed but unclaimed task is claimed whatever its name. Example:
                // completed=1, taked=0 claims; completed=1, taked=1 or completed=0 falls through
                // to the name switch, so a claimed "sign" task still opens the sign flow.
                if (model.getTaked() != 1 && model.getCompleted() == 1) {// 领取
                    receiveGrowthValue(model);
                } else {
                    // Names with no case do nothing on tap.
                    switch (model.getName()) {
                        case "loginGame":// 每日登录
                            showDialogTip("每日登陆游戏就可领");
                            break;
                        case "sign":// 去签到
                            handlerSignIn(model);
                            break;
                        case "nickname":// 修改昵称
                            startActivity(NickNameActivity.class);
                            break;
                        case "avatar":// 上传头像
                        case "mobile":// 绑定手机号
                            startActivity(AccountSafeActivity.class);
                            break;
                        case "reserve":// 去预约内测
                            startActivity(NewGameStartActivity1.class);
                            break;
                        case "weixin":// 添加微信
                            showAttentionWechatDialog();
                            break;
                        case "gift648":// 双648活动
                            AdWebViewActivity.startAction(mContext, "https://sys.example/home/welfare648", null, "双648");
                            break;
                        case "recharge":// 任意金额充值
                            showDialogTip("今日内现金充值任意金额即可完成任务\n（包括游戏内使用微信/支付宝支付、现金充值平台币、购买省钱卡、会员卡）");
                            break;
                        case "meetRecharge":// 现金充值满50元
                            showDialogTip("今日内现金充值满50元即可完成任务\n（包括游戏内使用微信/支付宝支付、现金充值平台币、购买省钱卡、会员卡）");
                            break;
                        case "trade":// 去出售小号
                            startActivity(OfficialSelectionActivity.class);
                            break;
                        case "playGame":// 下载并登录新游戏
                            showDialogTip("下载任意一款之前没有下载过的游戏，并登录即可完成任务");
                            break;
                        case "voucher":// 领取代金券
                            showDialogTip("今日内在游戏内领取任意一张代金券即可完成任务\n（盒子游戏详情、游戏内都可领取）");
                            break;
                        case "comment":// 发表评论
                            showDialogTip("今日内完成任意一款游戏评论，并且平台审核通过之后即可完成任务");
                            break;
                        case "weixinBind":// 微信绑定
                            WebViewActivity.startAction(mContext, 6);
                            break;
                        case "weixinAdd":// 微信添加
                            WebViewActivity.startAction(mContext, 7);
                            break;
                        case "guide":// 教学任务-首页
                            // The guide is started by whoever subscribes to GuideBean on the
                            // EventBus; this screen closes at once so that screen is visible.
                            EventBus.getDefault().post(new GuideBean());
                            finish();
                            break;
                        case "authentication":// 进行实名认证
                            startActivity(IdentityCardActivity.class);
                        default:
                            break;
                    }
                }
            }
        });
        rv.setAdapter(mAdapter);
    }


    /**
     * 提示框
     */
    private void showDialogTip(String msg) {
        // Each call builds a new popup and overwrites gamePop; isDestroyOnDismiss(false) keeps the
        // popup's views after it closes.
        gamePop = new XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void onCreated(BasePopupView pv) {
                        // Restyles the built popup: colours for the message and the confirm
                        // button, and the cancel button is hidden so only the confirm button is
                        // left.
                        gamePop.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                        gamePop.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                        TextView cancelTextView = gamePop.getCancelTextView();
                        cancelTextView.setVisibility(View.GONE);
                        // Reports the visibility change to VdsAgent to match the setVisibility
                        // call above.
                        VdsAgent.onSetViewVisibility(cancelTextView,View.GONE);
                    }
                })
                .asConfirm("温馨提示", msg,
                        "",
                        "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        }, null, false);
        gamePop.show();
    }

    /**
     * 领取成长值
     */
    private void receiveGrowthValue(NewTask2Bean.TaskInfoDTO model) {
        // Claims the reward for this task name; only a result of "1" reloads the list, and any
        // other result leaves the rows as they were with no message here.
        DataRequestUtil.getInstance(mContext).takeBalance(model.getName(), new FileCallBack() {
            @Override
            public void getCallBack(String result) {
                if (result.equals("1")) {
                    mPresenter.getTaskDataByName1(mCurType);
                }
            }
        });
    }

    private void showAttentionWechatDialog() {
        // The popup ignores back presses and outside touches; it closes through its buttons or a
        // tap on the content text.
        weixinpopup = new XPopup.Builder(Task1Activity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        TextView viewById = popupView.getPopupContentView().findViewById(R.id.gongzhong_hao);
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public void onCreated(BasePopupView pv) {
                        // Runs once the popup's views exist, which is when the confirm text and
                        // content text can be styled and wired.
                        weixinpopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.white));
                        weixinpopup.getContentTextView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);

                                weixinpopup.dismiss();
                            }
                        });
                    }
                })
                .asInputConfirm("1.打开微信点击右上角+，选择添加好友", " ", "", "请输入兑换码", new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        // Empty input shows a toast and sends no request.
                        if (!TextUtils.isEmpty(text)) {
                            // Exchanges the code under the "weixin" task; on "1" it shows a
                            // success toast and reloads so the task row shows its new state.
                            DataRequestUtil.getInstance(Task1Activity.this.mContext).getExchange("weixin", text, new FileCallBack() {
                                @Override
                                public void getCallBack(String result) {
                                    if ("1".equals(result)) {
                                        Toast toast =Toast.makeText(Task1Activity.this.mContext, "兑换成功", Toast.LENGTH_SHORT);
                                        toast.show();
                                        VdsAgent.showToast(toast);
                                        mPresenter.getTaskDataByName1(mCurType);
                                    }

                                }
                            });
                        } else {
                            ToastUtil.showToast("兑换码不得为空");
                        }
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        String copyString = "";
                        StringUtil.copyContents(mContext, copyString, "微信公众号已复制到剪切板");
                        Intent intent1 = new Intent();
                        intent1.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse("weixin://");
                        intent1.setData(uri);
                        Task1Activity.this.startActivity(intent1);
                    }
                }, R.layout.pop_weixin);

        // Fills the second instruction line from getGongZhong after the popup is built and before
        // it is shown.
        TextView gongzhong_hao = (TextView) weixinpopup.findViewById(R.id.gongzhong_hao);
        gongzhong_hao.setText(getGongZhong());
        weixinpopup.show();
    }

    /**
     * Picks the instruction text from the device brand string: a brand starting with "97" gets the
     * first text, every other brand the second.
     */
    private String getGongZhong() {
        String brand = Utils.getBrand();
        if(brand.startsWith("97")){
            return "2.选择公众号搜索“星河乐园”";
        }else{
            return "2.选择公众号搜索“青松官方”";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list on first display and on every return from a task
        // screen, e.g. after NickNameActivity closes.
        mPresenter.getTaskDataByName1(mCurType);
    }

    /**
     * Bound by ButterKnife to the back icon; the id check keeps other views from closing the
     * screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    /**
     * Left empty; this screen uses the numbered getTaskDataByNameSuccess1 and
     * getTaskDataByNameFail1 results.
     */
    @Override
    public void getTaskDataByNameSuccess(NewTakBean newTakBean) {

    }

    @Override
    public void getTaskDataByNameFail() {

    }

    @Override
    public void getTaskDataByNameSuccess1(NewTask2Bean newTakBean) {
        // Stops the refresh spinner before either branch runs.
        srl.finishRefresh();
        if (newTakBean != null && newTakBean.getTask_info() != null && !newTakBean.getTask_info().isEmpty()) {
            loadingLayout.showContent();
            // 新手任务：引导已完成但未领取时自动提交
            if (mCurType.equals("novice")) {
                for (int i = 0; i < newTakBean.getTask_info().size(); i++) {
                    NewTask2Bean.TaskInfoDTO model = newTakBean.getTask_info().get(i);
                    if (model.getName().equals("guide")) {
                        if (model.getTaked() != 1 && !SPUtils.getSharedBooleanData(Task1Activity.this, "sp_newbie_guide", true)) {
                            DataRequestUtil.getInstance(Task1Activity.this).userTask(new CommonCallBack() {
                                @Override
                                public void getCallBack() {
                                    mPresenter.getTaskDataByName1(mCurType);
                                }
                            });
                        }
                    }
                }
            }

            // Replaces all rows with the new list; the header is kept.
            mAdapter.setNewInstance(newTakBean.getTask_info());

        } else {
            // A null or empty response keeps rows from earlier loads. Example: a first load
            // returning no tasks shows the empty view, while a later empty refresh after rows were
            // shown leaves those rows in place.
            if (mAdapter.getData().isEmpty()) {
                loadingLayout.showEmpty();
            } else {
                loadingLayout.showContent();
            }
        }
    }

    @Override
    public void getTaskDataByNameFail1() {
        // Same rule as an empty response: keep earlier rows, or show the empty view only if
        // nothing was loaded.
        srl.finishRefresh();
        if (mAdapter.getData().isEmpty()) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
        }
    }

    /**
     * 去签到
     */
    private void handlerSignIn(NewTask2Bean.TaskInfoDTO model) {

        // With sign info cached: if today_issign is 1, the sign screen opens as type "2" without a
        // day list. If it is not 1, a bound mobile is needed to fetch the day list and open type
        // "1". With no mobile, the bind-phone screen opens with a toast.
        if (earnGoldBeans != null && earnGoldBeans.getSign_info() != null) {
            if (earnGoldBeans.getSign_info().getToday_issign() == 1) {
                Intent intent = new Intent(mContext, SignInActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("earnGoldBeans", earnGoldBeans);
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                // The mobile number is read from the member info held by the application context.
                if (!StringUtil.isEmpty(DataUtil.getMemberInfo(GameApplication.getAppContext()).getMobile())) {
                    DataRequestUtil.getInstance(Task1Activity.this).getSign(new SignCallBack() {
                        @Override
                        public void getCallBack(QianDaoBean qianDaoBean) {
                            Intent intent = new Intent(mContext, SignInActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("earnGoldBeans", earnGoldBeans);
                            intent.putExtra("signDaylist", qianDaoBean);
                            startActivityForResult(intent, REQUEST_CODE);
                        }
                    });
                } else {
                    // Opens the bind-phone screen with the current mobile value, and the toast
                    // explains why the reward needs it.
                    BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                    Toast toast =Toast.makeText(mContext, getString(R.string.gybdcnlq), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        } else {
            // With no cached sign info, only the mobile check decides; earnGoldBeans is passed as
            // it is, possibly null.
            if (!StringUtil.isEmpty(DataUtil.getMemberInfo(GameApplication.getAppContext()).getMobile())) {
                DataRequestUtil.getInstance(Task1Activity.this).getSign(new SignCallBack() {
                    @Override
                    public void getCallBack(QianDaoBean qianDaoBean) {
                        Intent intent = new Intent(mContext, SignInActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("earnGoldBeans", earnGoldBeans);
                        intent.putExtra("signDaylist", qianDaoBean);
                        // Starts the sign screen for a result so onActivityResult can refresh the
                        // cached sign state.
                        startActivityForResult(intent, REQUEST_CODE);


                    }
                });

            } else {
                BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                Toast toast =Toast.makeText(mContext, getString(R.string.gybdcnlq), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }
    }

    @Override
    public void getEarnGoldSuccess(EarnGoldBean earnGoldBean) {
        // Replaced on every successful response, including the reload after the sign screen
        // returns.
        earnGoldBeans = earnGoldBean;
    }

    /**
     * On failure the earlier cached bean, or null, stays in place.
     */
    @Override
    public void getEarnGoldFail() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs both codes for every result, including ones this screen did not request.
        LogUtils.loge("requestCode  " + requestCode + " resultCode  " + resultCode);
        // REQUEST_CODE is used here as the request code, and resultCode is ignored. Any return from
        // the sign screen reloads earnGoldBeans so the next tap sees the current sign state.
        if (REQUEST_CODE == requestCode) {
            Log.e("lazy", "onActivityResult load");
            mEarnGoldPresenter.getEarnGold();
        }
    }

    /**
     * The type becomes mCurType. Example: startAc(ctx, "day") shows the daily tasks with the daily
     * header image.
     */
    public static void startAc(Context c,String type){
        Intent intent = new Intent(c, Task1Activity.class);
        intent.putExtra("type",type);
        c.startActivity(intent);
    }

}
