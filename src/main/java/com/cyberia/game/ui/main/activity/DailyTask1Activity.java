/*
 * Daily task screen with two rows, sign-in and login-game. Each time the screen resumes, it asks
 * NewTaskPresenter for the "day" task data; getTaskDataByNameSuccess1 wraps the reply in a
 * NewTask1Bean.TaskInfoDTO and restyles the rows. Separately, EarnWebPresenter loads sign-in info
 * into earnGoldBeans at start and again after SignInActivity returns. handlerSignIn reads that
 * info to choose which SignInActivity mode to open, after checking login and a bound phone number.
 * Both presenters report back through the two View contracts this class implements.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.cyberia.common.base.BaseCActivity;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.bean.NewTask1Bean;
import com.cyberia.game.bean.NewTask2Bean;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.interfaces.SignCallBack;
import com.cyberia.game.ui.main.contract.NewTaskContract;
import com.cyberia.game.ui.main.presenter.NewTaskPresenter;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.adapter.EarnGoldWebContract;
import com.cyberia.game.ui.manager.activity.adapter.EarnWebPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

public class DailyTask1Activity extends BaseCActivity<NewTaskPresenter> implements NewTaskContract.View, EarnGoldWebContract.View {


    @BindView(R.id.ifv_daily_sign_in_bg)
    ImageFilterView ifvSignInBg;

    @BindView(R.id.tv_daily_sign_in_status)
    TextView tvSignInStatus;

    @BindView(R.id.ifv_daily_login_game_bg)
    ImageFilterView ifvLoginGameBg;

    @BindView(R.id.tv_daily_login_game_status)
    TextView tvLoginGame;


    /**
     * Colours for the two row states: orange background with white text while there is an action
     * to take, grey background with dark text once done.
     */
    private int defBgColor = Color.parseColor("#F35606");
    private int completeBgColor = Color.parseColor("#D1D1D1");

    private int defTvColor = Color.parseColor("#ffffff");
    private int completeTvColor = Color.parseColor("#3D3D3d");

    /**
     * Created here rather than supplied like mPresenter, and shared by initView and
     * onActivityResult.
     */
    private EarnWebPresenter mEarnGoldPresenter;
    /**
     * Null until the first getEarnGoldSuccess; handlerSignIn treats null the same as missing sign
     * info.
     */
    private EarnGoldBean earnGoldBeans;
    private NewTask1Bean.TaskInfoDTO taskInfoDTO;

    /**
     * Used only to recognise SignInActivity's result in onActivityResult.
     */
    private int REQUEST_CODE = 1001;


    @Override
    public int getLayoutId() {
        return R.layout.activity_daily_task_1;
    }

    @Override
    public void initView() {
        // titleBar(R.id.iv_back) keeps the back view clear of the status bar, which
        // transparentStatusBar makes see-through.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBar(R.id.iv_back)
                .init();
        mEarnGoldPresenter = new EarnWebPresenter(this);
        mEarnGoldPresenter.getEarnGold();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume rather than once in initView, so the rows pick up changes made
        // on screens opened from here when the user comes back.
        mPresenter.getTaskDataByName1("day");
    }

    @OnClick({R.id.iv_back, R.id.v_daily_sign_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_daily_sign_in:

                handlerSignIn();

                break;
        }
    }

    @Override
    public void getTaskDataByNameSuccess(NewTakBean newTakBean) {

    }

    @Override
    public void getTaskDataByNameSuccess1(NewTask2Bean newTakBean) {

        if (newTakBean != null) {
            // A null reply leaves both rows as they were.
            taskInfoDTO = new NewTask1Bean.TaskInfoDTO(newTakBean.getTask_info());
            showSignInData(taskInfoDTO.getSign());
            showLoginGameData(taskInfoDTO.getLoginGame());
        }
    }

    @Override
    public void getTaskDataByNameFail1() {

    }

    @Override
    public void getTaskDataByNameFail() {

    }


    private void showLoginGameData(NewTask1Bean.TaskInfoDTO.LoginGameDTO dto) {
        // Only the not-yet-taken state is styled; when taked is 1 the row keeps its current look.
        if (dto == null || dto.getTaked() != 1) {
            tvLoginGame.setText("去完成");
            tvLoginGame.setTextColor(defTvColor);
            ifvLoginGameBg.setBackgroundColor(defBgColor);
        }
    }


    private void showSignInData(NewTask1Bean.TaskInfoDTO.SignDTO dto) {
        // Three outcomes, with taked checked before completed. No data, or neither flag equal to
        // 1, gives "去完成" in action colours. taked 1 gives "已完成" greyed out, even if completed is
        // also 1. completed 1 alone, for example taked 0 and completed 1, gives "领取".
        if (dto == null || (dto.getTaked() != 1 && dto.getCompleted() != 1)) {
            tvSignInStatus.setText("去完成");
            tvSignInStatus.setTextColor(defTvColor);
            ifvSignInBg.setBackgroundColor(defBgColor);
        } else {
            if (dto.getTaked() == 1) {
                tvSignInStatus.setText("已完成");
                tvSignInStatus.setTextColor(completeTvColor);
                ifvSignInBg.setBackgroundColor(completeBgColor);
            } else if (dto.getCompleted() == 1) {
                //可以领取
                tvSignInStatus.setText("领取");
                tvSignInStatus.setTextColor(defTvColor);
                ifvSignInBg.setBackgroundColor(defBgColor);
            }
        }
    }

    /**
     * Not logged in opens LoginActivity. Otherwise, with no sign info or today_issign not 1, a
     * bound phone is required: with one, mode "1" opens after getSign returns; without one,
     * BindPhoneActivity opens with a toast. With today_issign equal to 1, mode "2" opens at once.
     */
    private void handlerSignIn() {
        if (DataUtil.isLogin(mContext)) {

            if (earnGoldBeans == null || earnGoldBeans.getSign_info() == null) {
                if (!StringUtil.isEmpty(DataUtil.getMemberInfo(GameApplication.getAppContext()).getMobile())) {
                    // The launch waits for getSign's callback so the day list can go in
                    // "signDaylist"; earnGoldBeans may still be null here and is passed as is.
                    DataRequestUtil.getInstance(this).getSign(new SignCallBack() {
                        @Override
                        public void getCallBack(QianDaoBean qianDay) {
                            Intent intent = new Intent(mContext, SignInActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("earnGoldBeans", earnGoldBeans);
                            intent.putExtra("signDaylist", qianDay);
                            startActivityForResult(intent, REQUEST_CODE);
                        }
                    });
                } else {
                    // Passes the stored mobile, which the check above found empty.
                    BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                    Toast toast = Toast.makeText(mContext, getString(R.string.gybdcnlq), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            } else {
                if (earnGoldBeans.getSign_info().getToday_issign() == 1) {
                    // Already signed today: mode "2" opens straight away, with no phone check and
                    // no day list.
                    Intent intent = new Intent(mContext, SignInActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("earnGoldBeans", earnGoldBeans);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    if (!StringUtil.isEmpty(DataUtil.getMemberInfo(GameApplication.getAppContext()).getMobile())) {
                        DataRequestUtil.getInstance(this).getSign(new SignCallBack() {
                            @Override
                            public void getCallBack(QianDaoBean qianDay) {
                                Intent intent = new Intent(mContext, SignInActivity.class);
                                intent.putExtra("type", "1");
                                intent.putExtra("earnGoldBeans", earnGoldBeans);
                                intent.putExtra("signDaylist", qianDay);
                                startActivityForResult(intent, REQUEST_CODE);
                            }
                        });
                    } else {
                        BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                        Toast toast = Toast.makeText(mContext, getString(R.string.gybdcnlq), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                }
            }
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    @Override
    public void getEarnGoldSuccess(EarnGoldBean earnGoldBean) {
        earnGoldBeans = earnGoldBean;
    }

    @Override
    public void getEarnGoldFail() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.loge("requestCode  " + requestCode + "" + " resultCode  " + resultCode);

        // Any result code counts, so backing out of SignInActivity also reloads the sign info. The
        // task rows are refreshed by onResume, which runs after this.
        if (REQUEST_CODE == requestCode) {
            Log.e("lazy", "onActivityResult load");
            mEarnGoldPresenter.getEarnGold();
        }
    }
}
