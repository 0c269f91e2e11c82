/*
 * Shows four daily tasks (loginGame, recharge, wxshare and qqkongjian) as rows and lets the user
 * claim each task's reward. The presenter is asked for the "day" task data on initView and on
 * every resume. Its answer arrives in getTaskDataByNameSuccess, which stores it in newTakBeans and
 * repaints each row from that task's completed and taked flags. Taps on a row read only that
 * stored data. For an unfinished task a tap explains the task or opens a page to do it. For a
 * finished task that has not yet been taken, a tap calls takeBalance with the task key, and a
 * reply of "1" triggers another fetch, which repaints the row.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseCActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.bean.NewTask2Bean;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.ui.main.contract.NewTaskContract;
import com.cyberia.game.ui.main.presenter.NewTaskPresenter;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * 日常任务
 */
public class DailyTaskActivity extends BaseCActivity<NewTaskPresenter> implements NewTaskContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_yx_lingqu)
    TextView tvYxLingqu;
    @BindView(R.id.rl_yx_lingqu)
    RelativeLayout rlYxLingqu;
    @BindView(R.id.tv_sc_lingqu)
    TextView tvScLingqu;
    @BindView(R.id.rl_sc_lingqu)
    RelativeLayout rlScLingqu;
    @BindView(R.id.tv_wx_lingqu)
    TextView tvWxLingqu;
    @BindView(R.id.rl_wx_lingqu)
    RelativeLayout rlWxLingqu;
    @BindView(R.id.tv_qq_lingqu)
    TextView tvQqLingqu;
    @BindView(R.id.rl_qq_lingqu)
    RelativeLayout rlQqLingqu;
    /**
     * Tappable rows, matched in onViewClicked to loginGame, recharge, wxshare and qqkongjian in
     * that order; the tv/rl *_lingqu pairs above are the status label and background painted for
     * each row.
     */
    @BindView(R.id.rl_yi)
    RelativeLayout rlYi;
    @BindView(R.id.rl_er)
    RelativeLayout rlEr;
    @BindView(R.id.rl_san)
    RelativeLayout rlSan;
    @BindView(R.id.rl_si)
    RelativeLayout rlSi;

    /**
     * These are fields because each popup's onCreated callback reads the popup back through them;
     * every tap on an unfinished row builds and assigns a new popup.
     */
    ConfirmPopupView gamePop;
    ConfirmPopupView ScPop;

    /**
     * Last task data received. Click handling reads only this, so taps made before the first
     * response arrives do nothing.
     */
    NewTakBean newTakBeans;

    @Override
    public void initView() {
        mPresenter.getTaskDataByName("day");
    }

    @Override
    public void getTaskDataByNameFail() {

    }

    @Override
    public void getTaskDataByNameSuccess(NewTakBean newTakBean) {
        // Stored before the null check, so a null result clears the data. Later taps then do
        // nothing, while the rows keep their last look. So does a share row whose entry is missing.
        newTakBeans = newTakBean;
        if (newTakBean != null) {
            if (newTakBean.getTask_info().getLoginGame().getCompleted() == 1) {
                if (newTakBean.getTask_info().getLoginGame().getTaked() == 1) {
                    tvYxLingqu.setText("已完成");
                    tvYxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlYxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));

                } else {
                    tvYxLingqu.setText("领取");
                    tvYxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlYxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));

                }
            } else {
                rlYxLingqu.setBackground(null);
                tvYxLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvYxLingqu.setText("去完成>");
            }
            if (newTakBean.getTask_info().getRecharge().getCompleted() == 1) {
                if (newTakBean.getTask_info().getRecharge().getTaked() == 1) {
                    tvScLingqu.setText("已完成");
                    tvScLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlScLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));

                } else {
                    tvScLingqu.setText("领取");
                    tvScLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlScLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));

                }
            } else {
                rlScLingqu.setBackground(null);
                tvScLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvScLingqu.setText("去完成>");
            }
            // wxshare and qqkongjian may be absent. The repeated null test on the else branch
            // keeps a missing entry from falling into the 去完成> look.
            if (newTakBean.getTask_info().getWxshare() != null && newTakBean.getTask_info().getWxshare().getCompleted() == 1) {
                if (newTakBean.getTask_info().getWxshare().getTaked() == 1) {
                    tvWxLingqu.setText("已完成");
                    tvWxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlWxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));

                } else {
                    tvWxLingqu.setText("领取");
                    tvWxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlWxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));

                }
            } else if (newTakBean.getTask_info().getWxshare() != null) {
                rlWxLingqu.setBackground(null);
                tvWxLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvWxLingqu.setText("去完成>");
            }
            if (newTakBean.getTask_info().getQqkongjian() != null && newTakBean.getTask_info().getQqkongjian().getCompleted() == 1) {
                if (newTakBean.getTask_info().getQqkongjian().getTaked() == 1) {
                    tvQqLingqu.setText("已完成");
                    tvQqLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlQqLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));

                } else {
                    tvQqLingqu.setText("领取");
                    tvQqLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlQqLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));

                }
            } else if (newTakBean.getTask_info().getQqkongjian() != null) {
                rlQqLingqu.setBackground(null);
                tvQqLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvQqLingqu.setText("去完成>");
            }
        }

    }

    @Override
    public void getTaskDataByNameFail1() {

    }

    @Override
    public void getTaskDataByNameSuccess1(NewTask2Bean newTakBean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_daily_task;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on each resume repaints the rows when the user comes back, for instance
        // from the page a share row opens, so a share finished there can then show as 领取.
        mPresenter.getTaskDataByName("day");
    }

    @OnClick({R.id.rl_back, R.id.rl_yi, R.id.rl_er, R.id.rl_san, R.id.rl_si})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_yi:
                if (newTakBeans != null) {
                    if (newTakBeans.getTask_info().getLoginGame().getCompleted() != 1) {
                        // gamePop is assigned before show() is called, so onCreated finds it set.
                        // The confirm listener is empty, so the dialog only informs.
                        gamePop = new XPopup.Builder(this)
                                .isDestroyOnDismiss(false)
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onCreated(BasePopupView pv) {
                                        // 隐藏取消按钮，只保留确定
                                        gamePop.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                                        gamePop.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                                        TextView cancelText = gamePop.getCancelTextView();
                                        cancelText.setVisibility(View.GONE);
                                        // Reports the visibility change to the GrowingIO SDK as
                                        // well as making it.
                                        VdsAgent.onSetViewVisibility(cancelText, View.GONE);
                                    }

                                    @Override
                                    public void onShow(BasePopupView popupView) {

                                    }

                                    @Override
                                    public void onDismiss(BasePopupView popupView) {

                                    }

                                    @Override
                                    public void beforeDismiss(BasePopupView popupView) {

                                    }
                                })
                                .asConfirm("温馨提示", "每日登录游戏就可领", "",
                                        "确定", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {


                                            }
                                        }, null, false);
                        gamePop.show();
                    } else {
                        // Claims only when taked is exactly 0, so tapping a row already at 已完成
                        // sends nothing.
                        if (newTakBeans.getTask_info().getLoginGame().getTaked() == 0) {
                            // Only a result of exactly "1" triggers the reload, which repaints the
                            // row from fresh flags. Any other result leaves the row at 领取, so it
                            // can be tapped again.
                            DataRequestUtil.getInstance(mContext).takeBalance("loginGame", new FileCallBack() {
                                @Override
                                public void getCallBack(String result) {
                                    if (result.equals("1")) {
                                        mPresenter.getTaskDataByName("day");
                                    }
                                }
                            });
                        }

                    }
                }

                break;
            case R.id.rl_er:
                if (newTakBeans != null) {
                    if (newTakBeans.getTask_info().getRecharge().getCompleted() != 1) {
                        // Same one-button popup as the loginGame row, with its own text and its
                        // own field for onCreated to read.
                        ScPop = new XPopup.Builder(this)
                                .isDestroyOnDismiss(false)
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onCreated(BasePopupView pv) {
                                        // 隐藏取消按钮，只保留确定
                                        ScPop.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                                        ScPop.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                                        TextView cancelText = ScPop.getCancelTextView();
                                        cancelText.setVisibility(View.GONE);
                                        VdsAgent.onSetViewVisibility(cancelText, View.GONE);
                                    }

                                    @Override
                                    public void onShow(BasePopupView popupView) {

                                    }

                                    @Override
                                    public void onDismiss(BasePopupView popupView) {

                                    }

                                    @Override
                                    public void beforeDismiss(BasePopupView popupView) {

                                    }
                                })
                                .asConfirm("温馨提示", "仅计算现金/平台币充值游戏", "",
                                        "确定", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {


                                            }
                                        }, null, false);
                        ScPop.show();
                    } else {
                        if (newTakBeans.getTask_info().getRecharge().getTaked() == 0) {
                            // Same claim flow as loginGame, under the key recharge.
                            DataRequestUtil.getInstance(mContext).takeBalance("recharge", new FileCallBack() {
                                @Override
                                public void getCallBack(String result) {
                                    if (result.equals("1")) {
                                        mPresenter.getTaskDataByName("day");
                                    }
                                }
                            });
                        }

                    }
                }
                break;
            case R.id.rl_san:
                // Unlike the first two rows, an unfinished share task opens WebViewActivity with
                // argument 2 instead of a popup. A missing entry makes the tap do nothing.
                if (newTakBeans != null && newTakBeans.getTask_info().getWxshare() != null) {
                    if (newTakBeans.getTask_info().getWxshare().getCompleted() != 1) {
                        WebViewActivity.startAction(mContext, 2);
                    } else {
                        if (newTakBeans.getTask_info().getWxshare().getTaked() == 0) {
                            // Claims under the key wxshare and fetches again on "1".
                            DataRequestUtil.getInstance(mContext).takeBalance("wxshare", new FileCallBack() {
                                @Override
                                public void getCallBack(String result) {
                                    if (result.equals("1")) {
                                        mPresenter.getTaskDataByName("day");
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.rl_si:

                // Same flow as the wxshare row, keyed qqkongjian; both share rows open
                // WebViewActivity with the same argument 2.
                if (newTakBeans != null && newTakBeans.getTask_info().getQqkongjian() != null) {
                    if (newTakBeans.getTask_info().getQqkongjian().getCompleted() != 1) {
                        WebViewActivity.startAction(mContext, 2);
                    } else {
                        if (newTakBeans.getTask_info().getQqkongjian().getTaked() == 0) {
                            DataRequestUtil.getInstance(mContext).takeBalance("qqkongjian", new FileCallBack() {
                                @Override
                                public void getCallBack(String result) {
                                    if (result.equals("1")) {
                                        mPresenter.getTaskDataByName("day");
                                    }
                                }
                            });
                        }
                    }
                }
                break;
        }
    }
}
