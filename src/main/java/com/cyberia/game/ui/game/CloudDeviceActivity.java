/*
 * Runs the cloud hang-up device screen: loadData asks the presenter whether the user is new, and
 * each presenter callback either shows a panel or starts the next request. The chain runs from
 * checkUserIsNew to checkCloudHangingUpUsable, then to getCloudHangingUp, whose result drives
 * initDeviceView. The fields deviceId, recordId and info hold the device on display. Every later
 * action reads them: rename, stop, renew, opening the cloud page, and reloading one device.
 * deviceInfoList is the same list object the dropdown Adapter reads, so refilling it and calling
 * notifyDataSetChanged updates the rows.
 */
package com.cyberia.game.ui.game;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StatusBarUtil;
import com.cyberia.game.R;
import com.cyberia.game.api.H5UrlConstants;
import com.cyberia.game.ui.game.bean.DeviceInfo;
import com.cyberia.game.ui.game.bean.DeviceListInfo;
import com.cyberia.game.ui.game.bean.UserStatusInfo;
import com.cyberia.game.ui.game.data.CloudPresentTer;
import com.cyberia.game.ui.game.dialog.CloudGameSearchDialog;
import com.cyberia.game.ui.game.dialog.ExitTipDialog;
import com.cyberia.game.ui.game.dialog.NewUserTipDialog;
import com.cyberia.game.ui.game.dialog.UpdateDeviceNameDialog;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.contract.CloudDeviceContract;
import com.cyberia.game.util.DateTimeUtils;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.ScreenUtils;
import com.cyberia.game.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备管理界面
 */
public class CloudDeviceActivity extends BaseActivity<CloudPresentTer> implements CloudDeviceContract.View, View.OnClickListener {


    /**
     * Log tag used by the debug calls in the user-status and usable-check callbacks.
     */
    private static final String TAG = "CloudDeviceActivity";
    /**
     * Made visible only while the shown device has status "2" and hidden when it has status "1".
     */
    @BindView(R.id.bg_garden)
    ImageView bg_garden;
    @BindView(R.id.rotatingImage)
    ImageView rotatingImage;
    /**
     * Covers the screen with the spinner until a callback hides it: the new-user branch, the
     * no-usable-device branch, or initDeviceView.
     */
    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;
    private Animation animation;
    /**
     * Also held as Adapter.list, so it is refilled in place rather than replaced, which keeps the
     * adapter pointing at the current devices.
     */
    List<DeviceInfo> deviceInfoList = new ArrayList<>();
    /**
     * Id of the device on display, set by initDeviceView and by
     * getCloudHangingUpUsableInfoSuccess; rename, stop, the renewal URL and the reload after
     * request 777 all use it.
     */
    public String deviceId;
    private RelativeLayout payDevice;
    private UpdateDeviceNameDialog updateDeviceNameDialog;
    private LinearLayout devices;
    private RelativeLayout cloudRefresh;
    private RelativeLayout cloudPay;
    private RelativeLayout cloudExit;
    /**
     * Name sent in the latest rename request; the success callback copies it into the labels and
     * the matching list entry.
     */
    public String deviceName;
    private LinearLayout shebeiLayout;
    private LinearLayout newStateLayout;
    private LinearLayout stateLayout;
    private ImageView bg_image;
    /**
     * Record id of the shown device, sent with deviceId when stopping and put into the cloud page
     * URL.
     */
    public String recordId;
    private TextView devicesState;
    private TextView daoqiTime;
    private TextView game_name;
    private TextView choosed_device_name;
    private TextView shebeiName;
    private TextView seeJiaocheng;
    private TextView userStatus;

    private ImageView cloudExplian;
    private TextView chooseGame;
    private ImageView edit;
    private ImageView dakai_devices;
    private ListView device_name_list;
    private Adapter deviceNameAdapter;
    /**
     * Set true in the new-user branch, and false for existing users and after the free trial is
     * granted.
     */
    public boolean isNew = false;
    /**
     * Kept so onPause can dismiss whichever search dialog is open.
     */
    private CloudGameSearchDialog cloudGameSearchDialog;
    /**
     * Device last shown; the bg_image click reads its status and game info, and it stays null
     * until the first device result arrives.
     */
    private DeviceInfo info;
    private boolean isUseAble = false;


    /**
     * Binds the views, wires the listeners and the adapter, and only then calls loadData, so the
     * callbacks that follow find every view ready.
     */
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarDarkFont(true)
                .statusBarColorTransform(R.color.color_0)
                .init();

        // The spinner keeps rotating until loadingLayout is hidden by one of the callbacks.
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.loading_rotate);
        rotatingImage.startAnimation(animation);

        device_name_list = findViewById(R.id.device_name_list);


        devices = (LinearLayout) findViewById(R.id.devices);
        newStateLayout = (LinearLayout) findViewById(R.id.new_state_layout);
        shebeiLayout = (LinearLayout) findViewById(R.id.shebei_layout);
        userStatus = (TextView) findViewById(R.id.user_status);
        seeJiaocheng = (TextView) findViewById(R.id.see_jiaocheng);
        shebeiName = (TextView) findViewById(R.id.shebei_name);
        game_name = (TextView) findViewById(R.id.game_name);
        choosed_device_name = (TextView) findViewById(R.id.choosed_device_name);
        daoqiTime = (TextView) findViewById(R.id.daoqi_time);
        devicesState = (TextView) findViewById(R.id.devices_state);
        chooseGame = (TextView) findViewById(R.id.choose_game);
        payDevice = (RelativeLayout) findViewById(R.id.pay_device);
        edit = (ImageView) findViewById(R.id.edit);
        dakai_devices = (ImageView) findViewById(R.id.dakai_devices);
        cloudExplian = (ImageView) findViewById(R.id.cloud_explian);
        cloudRefresh = (RelativeLayout) findViewById(R.id.cloud_refresh);
        cloudPay = (RelativeLayout) findViewById(R.id.cloud_pay);
        cloudExit = (RelativeLayout) findViewById(R.id.cloud_exit);
        bg_image = (ImageView) findViewById(R.id.bg_image);
        stateLayout = (LinearLayout) findViewById(R.id.state_layout);

        userStatus.setOnClickListener(this);
        chooseGame.setOnClickListener(this);
        seeJiaocheng.setOnClickListener(this);
        edit.setOnClickListener(this);
        cloudPay.setOnClickListener(this);
        cloudExit.setOnClickListener(this);
        payDevice.setOnClickListener(this);
        cloudExplian.setOnClickListener(this);
        cloudRefresh.setOnClickListener(this);
        bg_image.setOnClickListener(this);
        devices.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.see_yun).setOnClickListener(this);

        deviceNameAdapter = new Adapter(deviceInfoList);
        device_name_list.setAdapter(deviceNameAdapter);
        // Picking a name in the dropdown loads that single device rather than the whole list.
        device_name_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's tag is the device id stored in Adapter.getView; the result arrives in
                // getCloudHangingUpUsableInfoSuccess, and the dropdown closes at once.
                mPresenter.getCloudHangingUpUsableInfo((String) view.getTag());
                device_name_list.setVisibility(View.GONE);
            }
        });

        loadData();
    }


    /**
     * Start of the request chain; the answer arrives in getUserStatusSuccess or getUserStatusFail.
     */
    private void loadData() {
        mPresenter.checkUserIsNew();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_game_cloud_guaji;
    }

    @Override
    public void getCloudHangingUpFaild() {

    }

    /**
     * An is_new value of "1" shows the new-user panel. Any other value hands off to the
     * usable-device check, and the loading cover stays up until that answers.
     */
    @Override
    public void getUserStatusSuccess(UserStatusInfo status) {
        Log.d(TAG, "getUserStatusSuccess() called with: status = [" + status + "]");

        if ("1".equals(status.getIs_new())) {//新用户流程

            isNew = true;

            newStateLayout.setVisibility(View.VISIBLE);
            shebeiLayout.setVisibility(View.GONE);
            devices.setVisibility(View.GONE);
            // With free_hour 3 this reads "新人免费使用(3小时)". The text has no "购买", so a click on it
            // opens NewUserTipDialog instead of the purchase page.
            userStatus.setText("新人免费使用(" + status.getFree_hour() + "小时)");
            loadingLayout.setVisibility(View.GONE);


        } else {//老用户判断是否有设备

            isNew = false;
            mPresenter.checkCloudHangingUpUsable();

        }

    }

    @Override
    public void getUserStatusFail(String message) {
        ToastUtil.showToast(message);

        finish();
    }


    /**
     * The free trial grants a device, so the list is fetched directly without first running the
     * usable check.
     */
    @Override
    public void userFreeSuccess(UserStatusInfo status) {
        // 新用户免费使用成功后，请求设备列表
        isNew = false;
        mPresenter.getCloudHangingUp();
    }

    @Override
    public void userFreeFail(String message) {
        ToastUtil.showToast(message);
    }

    /**
     * A usable_num above zero shows the device panel and fetches the list; the loading cover stays
     * until initDeviceView.
     */
    @Override
    public void checkCloudHangingUpUsableSuccess(UserStatusInfo status) {
        if (status.usable_num > 0) {
            shebeiLayout.setVisibility(View.VISIBLE);
            newStateLayout.setVisibility(View.GONE);
            mPresenter.getCloudHangingUp();
            devices.setVisibility(View.VISIBLE);
        } else {
            devices.setVisibility(View.GONE);
            shebeiLayout.setVisibility(View.GONE);
            newStateLayout.setVisibility(View.VISIBLE);
            // This label switches the user_status click to the purchase page (request 10000). On
            // return, onActivityResult reruns the usable check.
            userStatus.setText("购买设备");
            loadingLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void checkCloudHangingUpUsableFaild(String message) {
        Log.d(TAG, "checkCloudHangingUpUsableFaild() called with: message = [" + message + "]");

        ToastUtil.showToast(message);

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();


        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#F5F5F5"));
        StatusBarUtil.setCommonUI(this, true);

    }

    @Override
    public void getCloudHangingUpSuccess(DeviceListInfo data) {
        initDeviceView(data);
    }

    /**
     * Two steps run in order. First, the current device's status picks the running ("2") or idle
     * ("1") look; any other status leaves the views as they were. Then the size of the device list
     * picks between the dropdown and the purchase panel.
     */
    private void initDeviceView(DeviceListInfo info) {

        loadingLayout.setVisibility(View.GONE);
        DeviceInfo userCloudHangingUpInfo = info.getUserCloudHangingUpInfo();

        // deviceId is taken from the current device whatever its status; recordId is set only in
        // the running branch below.
        deviceId = userCloudHangingUpInfo.getId();

        shebeiName.setText(userCloudHangingUpInfo.getEquipment_name());

        this.info = info.userCloudHangingUpInfo;

        // Running state: game name, expiry time, white text, the screenshot as background and the
        // exit button. Here stateLayout is hidden.
        if (userCloudHangingUpInfo.getStatus().equals("2")) {

            game_name.setText("游戏名称:" + userCloudHangingUpInfo.getGame_info().name);
            daoqiTime.setText("过期时间：" + DateTimeUtils.getTimeCloud(userCloudHangingUpInfo.getExpiration_time()));
            devicesState.setText("挂机中");
            game_name.setTextColor(getResources().getColor(R.color.white));
            daoqiTime.setTextColor(getResources().getColor(R.color.white));
            shebeiName.setTextColor(getResources().getColor(R.color.white));
            devicesState.setTextColor(getResources().getColor(R.color.guaji_color));


            // In the idle branch recordId is not touched, so it keeps its earlier value.
            recordId = userCloudHangingUpInfo.getRecord_id();

            stateLayout.setVisibility(View.GONE);
            cloudExit.setVisibility(View.VISIBLE);
            game_name.setVisibility(View.VISIBLE);

            ImageLoaderUtils.displayCorners(this, bg_image, userCloudHangingUpInfo.getScreenshot().image);
            bg_garden.setVisibility(View.VISIBLE);
            cloudExplian.setImageResource(R.mipmap.cloud_white_wenhao);//挂机中
            edit.setImageResource(R.mipmap.cloud_update_name_white);//挂机中

        } else if ("1".equals(userCloudHangingUpInfo.getStatus())) {//闲置中显示
            devicesState.setText("闲置中");
            devicesState.setTextColor(getResources().getColor(R.color.xianzhi_color));
            stateLayout.setVisibility(View.VISIBLE);
            game_name.setVisibility(View.GONE);
            daoqiTime.setText("过期时间：" + DateTimeUtils.getTimeCloud(userCloudHangingUpInfo.getExpiration_time()));
            game_name.setTextColor(getResources().getColor(R.color.black1));
            daoqiTime.setTextColor(getResources().getColor(R.color.black1));
            shebeiName.setTextColor(getResources().getColor(R.color.black1));
            bg_image.setImageDrawable(getDrawable(R.mipmap.zhan_banner));
            cloudExit.setVisibility(View.GONE);
            cloudExit.setVisibility(View.GONE);
            bg_image.setImageResource(R.drawable.game_cloud_tip_shebei_bg);
            bg_garden.setVisibility(View.GONE);
            cloudExplian.setImageResource(R.mipmap.cloud_wenhao);//闲置中
            edit.setImageResource(R.mipmap.edit_shebei_name);//闲置中
        }


        // With at least one device, the dropdown header shows the current device's name, and the
        // list is copied so the adapter can show every device.
        if (info.getList().size() > 0) {//有设备的流程
            newStateLayout.setVisibility(View.GONE);
            devices.setVisibility(View.VISIBLE);
            shebeiLayout.setVisibility(View.VISIBLE);
            choosed_device_name.setText(userCloudHangingUpInfo.getEquipment_name());


            if (info.getList().size() > 0) {//有设备的流程
                // Cleared and refilled in place because the adapter holds this same list object.
                deviceInfoList.clear();
                deviceInfoList.addAll(info.getList());
                dakai_devices.setVisibility(View.VISIBLE);
                upDateDeviceAdapter();
            } else {
                dakai_devices.setVisibility(View.GONE);
            }


        } else {
            // An empty list shows the purchase panel; its "购买设备" label routes the user_status
            // click to the purchase page.
            devices.setVisibility(View.GONE);
            shebeiLayout.setVisibility(View.GONE);
            newStateLayout.setVisibility(View.VISIBLE);
            userStatus.setText("购买设备");
        }


        // Turns the refresh button back on after a refresh click removed its listener, so a second
        // tap does nothing until a list has been shown.
        cloudRefresh.setOnClickListener(this);
    }

    /**
     * Width of the dropdown, from the longest equipment name (at least 1 character). Each
     * character counts 16 dp, plus 30 dp, converted to pixels. Names of length 2 and 6 give 6 × 16
     * + 30 = 126 dp; an empty list gives 46 dp.
     */
    public int getwidth(List<DeviceInfo> list) {
        int maxLength = 1;//由于设备名字长度不相等，设置一个最长的的设备名字
        for (int i = 0; i < list.size(); i++) {
            // Uses >=, so of equal lengths the later one wins; the result is the same.
            if (list.get(i).getEquipment_name().length() >= maxLength) {
                maxLength = list.get(i).getEquipment_name().length();
            }
        }

        int width = maxLength * 16 + 30;

        return ScreenUtils.dpToPxInt(this, width);
    }

    /**
     * Resizes the ListView before notifying, so the rebuilt rows are laid out at the new width.
     */
    private void upDateDeviceAdapter() {

        //根据设备名字的最长的长度设置listview的宽度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) device_name_list.getLayoutParams();
        layoutParams.width = getwidth(deviceInfoList);
        device_name_list.setLayoutParams(layoutParams);


        //刷新设别列表数据
        deviceNameAdapter.notifyDataSetChanged();
    }

    /**
     * Shows one device, picked from the dropdown or reloaded after the cloud page (request 777). A
     * null result changes nothing. Here only status "1" counts as idle, and every other status
     * gets the running look.
     */
    @Override
    public void getCloudHangingUpUsableInfoSuccess(DeviceInfo info) {


        if (info != null) {
            // Replacing info here changes what the bg_image click checks and which ids it puts
            // into the cloud page URL.
            this.info = info;

            shebeiLayout.setVisibility(View.VISIBLE);
            newStateLayout.setVisibility(View.GONE);
            shebeiName.setText(info.getEquipment_name());

            // deviceId and recordId switch to the chosen device, so later stop, rename and renew
            // calls act on it.
            deviceId = info.getId();
            recordId = info.getRecord_id();
            choosed_device_name.setText(info.getEquipment_name());
            daoqiTime.setText("过期时间：" + DateTimeUtils.getTimeCloud(info.getExpiration_time()));


            if ("1".equals(info.getStatus())) {
                devicesState.setText("闲置中");
                stateLayout.setVisibility(View.GONE);
                game_name.setVisibility(View.GONE);
                game_name.setTextColor(getResources().getColor(R.color.black1));
                daoqiTime.setTextColor(getResources().getColor(R.color.black1));
                shebeiName.setTextColor(getResources().getColor(R.color.black1));

                devicesState.setTextColor(getResources().getColor(R.color.xianzhi_color));

                cloudExit.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                bg_image.setImageResource(R.drawable.game_cloud_tip_shebei_bg);
                bg_garden.setVisibility(View.GONE);

                cloudExplian.setImageResource(R.mipmap.cloud_wenhao);//闲置中
                edit.setImageResource(R.mipmap.edit_shebei_name);//闲置中
            } else {
                devicesState.setText("挂机中");
                recordId = info.getRecord_id();
                devicesState.setTextColor(getResources().getColor(R.color.guaji_color));
                game_name.setTextColor(getResources().getColor(R.color.white));
                daoqiTime.setTextColor(getResources().getColor(R.color.white));
                shebeiName.setTextColor(getResources().getColor(R.color.white));
                stateLayout.setVisibility(View.GONE);
                cloudExit.setVisibility(View.VISIBLE);
                game_name.setText("游戏名称:" + info.getGame_info().name);
                game_name.setVisibility(View.VISIBLE);

                // The screenshot is read without a null check, so a running device needs
                // screenshot data.
                ImageLoaderUtils.displayCorners(this, bg_image, info.getScreenshot().image);
                bg_garden.setVisibility(View.VISIBLE);


                cloudExplian.setImageResource(R.mipmap.cloud_white_wenhao);//挂机中
                edit.setImageResource(R.mipmap.cloud_update_name_white);//挂机中
            }
        }


    }


    @Override
    public void getCloudHangingUpUsableInfosFaild() {

    }

    /**
     * resultCode 2000 is checked first, whatever the request. Request 10000 comes back from the
     * purchase and renewal pages and reruns the usable check. Request 777 comes back from the
     * cloud page and reloads only the shown device, while 666 reloads the full list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2000) {
            mPresenter.checkCloudHangingUpUsable();
        } else if (requestCode == 10000) {
            mPresenter.checkCloudHangingUpUsable();
        } else if (requestCode == 666) {
            mPresenter.getCloudHangingUp();
        } else if (requestCode == 777) {

            mPresenter.getCloudHangingUpUsableInfo(deviceId);
        }
    }

    /**
     * Applies the rename only when is_success is "1". It updates both name labels, and the list
     * entry whose id equals deviceId, using the deviceName stored by upDateDeviceName.
     */
    @Override
    public void geditCloudHangingUpNameSuccess(UserStatusInfo status) {
        if ("1".equals(status.getIs_success())) {
            shebeiName.setText(deviceName);
            choosed_device_name.setText(deviceName);
            for (int i = 0; i < deviceInfoList.size(); i++) {
                // Skipped when deviceId is empty, which leaves the list unchanged while both
                // labels still update.
                if (!TextUtils.isEmpty(deviceId) && deviceId.equals(deviceInfoList.get(i).getId())) {
                    deviceInfoList.get(i).setEquipment_name(deviceName);
                    deviceNameAdapter.notifyDataSetChanged();
                }
            }
            ToastUtil.showToast("修改成功");
        }
    }

    @Override
    public void editCloudHangingUpNameFaild() {
        ToastUtil.showToast("修改失败");
    }

    @Override
    public void startCloudHangingUpSuccess(UserStatusInfo info) {
        mPresenter.getCloudHangingUp();
    }

    @Override
    public void startCloudHangingUpFaild() {

    }

    @Override
    public void stopCloudHangingUpSuccess(UserStatusInfo info) {
        mPresenter.getCloudHangingUp();
    }

    @Override
    public void stopCloudHangingUpFaild() {

    }

    /**
     * Asks the presenter for the free trial; the result comes back in userFreeSuccess or
     * userFreeFail.
     */
    public void newUserStart() {
        mPresenter.newUserFreeUse();
    }

    /**
     * Stops the shown device using the ids last set by initDeviceView or by the single-device
     * load.
     */
    public void exitGame() {
        mPresenter.stopCloudHangingUp(deviceId, recordId);
    }

    /**
     * The name is stored before the request, because the success callback reads deviceName rather
     * than the server response.
     */
    public void upDateDeviceName(String name) {
        deviceName = name;
        mPresenter.editCloudHangingUpName(name, deviceId);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (cloudGameSearchDialog != null) {
            cloudGameSearchDialog.dismissBottomView();
            cloudGameSearchDialog = null;
        }

    }

    /**
     * A single click handler for every wired view. The whole switch is inside a try so that any
     * exception thrown here, for example from reading info before it is set, is printed instead of
     * ending the activity.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.edit://修改设备名字
                    // The rename dialog is created on first use and reused after that.
                    if (updateDeviceNameDialog == null) {
                        updateDeviceNameDialog = new UpdateDeviceNameDialog(this);
                    }
                    updateDeviceNameDialog.showBottomView(true);

                    break;

                case R.id.user_status://新人使用

                    // Branches on the label text set earlier: "购买设备" opens the purchase page with
                    // request 10000, and the new-user label opens the tip dialog.
                    if (userStatus.getText().toString().contains("购买")) {
                        IntentUtils.startAtyForResult(this, AdWebViewActivity.class, "url", H5UrlConstants.cloud_pay, "title", "购买云挂机", 10000);
                    } else {
                        NewUserTipDialog newUserTipDialog = new NewUserTipDialog(this);
                        newUserTipDialog.showBottomView(true);
                    }


                    break;

                case R.id.see_yun:
                    // A fresh dialog for each open, stored so onPause can dismiss it.
                    cloudGameSearchDialog = new CloudGameSearchDialog(this);
                    cloudGameSearchDialog.showBottomView(true);
                    break;

                case R.id.see_jiaocheng://查看教程
                    IntentUtils.startAty(this, AdWebViewActivity.class, "url", H5UrlConstants.cloud_fqa, "title", "云挂机FAQ");
                    break;

                case R.id.choose_game://挂机游戏
                    cloudGameSearchDialog = new CloudGameSearchDialog(this);
                    cloudGameSearchDialog.showBottomView(true);

                    break;


                case R.id.pay_device://购买设备
                    IntentUtils.startAtyForResult(this, AdWebViewActivity.class, "url", H5UrlConstants.cloud_pay, "title", "购买云挂机", 10000);
                    break;
                case R.id.cloud_exit://点击退出游戏
                    ExitTipDialog exitTipDialog = new ExitTipDialog(this);
                    exitTipDialog.showBottomView(true);
                    break;
                case R.id.cloud_explian://查看FAQ
                    IntentUtils.startAty(this, AdWebViewActivity.class, "url", H5UrlConstants.cloud_fqa, "title", "云挂机FAQ");
                    break;
                case R.id.cloud_pay://点击租费
                    // The renewal page gets equId with the current deviceId appended. Request
                    // 10000 makes onActivityResult rerun the usable check on return.
                    IntentUtils.startAtyForResult(this, AdWebViewActivity.class, "url", H5UrlConstants.cloud_pay + "equId=" + deviceId, "title", "续费云挂机", 10000);
                    break;
                case R.id.cloud_refresh://刷新设备
                    mPresenter.getCloudHangingUp();
                    // The listener stays removed until initDeviceView adds it again.
                    cloudRefresh.setOnClickListener(null);
                    break;


                case R.id.bg_image://挂机中进入云游戏
                    // Only a running device opens the cloud page. The URL is filled from its game
                    // ids, its device id and recordId, and request 777 reloads that device on
                    // return.
                    if ("2".equals(info.getStatus())) {
                        IntentUtils.startAtyForResult(this, AdWebViewActivity.class, "url", String.format(H5UrlConstants.cloud_guaji, info.getGame_info().maiyou_gameid, info.getId(), info.getGame_info().getYs_id(), recordId)
                                , 777);
                    }


                    break;

                case R.id.devices://设备名字展示列表

                    // The arrow is visible only after a non-empty list was shown, so the dropdown
                    // toggles only then.
                    if (dakai_devices.getVisibility() == View.VISIBLE) {
                        if (device_name_list.getVisibility() == View.VISIBLE) {
                            device_name_list.setVisibility(View.GONE);
                        } else {
                            device_name_list.setVisibility(View.VISIBLE);
                        }
                    }


                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Builds one row per device name for the dropdown, tagging each row with the device id that
     * the item-click listener sends to the presenter.
     */
    public class Adapter extends BaseAdapter {

        List<DeviceInfo> list;

        public Adapter(List<DeviceInfo> list) {
            this.list = list;
        }


        @Override
        public int getCount() {
            // Size of the shared deviceInfoList, so the count follows its in-place refills.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call.
            View inflate = View.inflate(CloudDeviceActivity.this, R.layout.cloud_devicename_item, null);
            ((TextView) inflate.findViewById(R.id.device_name)).setText(list.get(position).getEquipment_name());
            // The item-click listener reads this id back to load the picked device.
            inflate.setTag(list.get(position).getId());
            return inflate;
        }
    }

}
