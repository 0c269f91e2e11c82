/*
 * Drives the download and action area of a game detail screen, choosing which buttons and labels
 * to show from the bound GameDetailInfo and reacting to taps on them. refreshView lays out the
 * controls, finds or builds this game's DownloadInfo, and may start the download flow on its own
 * when the holder was created with the download flag. onClick and refreshView share one flow:
 * check login, check the storage permission, resolve a download URL through EventFenBao, then hand
 * it to downLoad, which acts on the current DownloadState. The holder also observes the
 * DownloadManager singleton, and updateUi redraws the labels whenever a state or progress change
 * arrives for this game id.
 */
package com.cyberia.game.ui.game.holder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.fenbao.EventFenBao;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.popup.SubpackageLoadingPop;
import com.cyberia.game.ui.dialog.DialogUtils;
import com.cyberia.game.ui.dialog.GameDownLoadDialog;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.game.callback.DownloadUrlCallBack;
import com.cyberia.game.ui.manager.activity.GameCommentActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivityLand;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.SessionUtils;
import com.cyberia.game.util.SubpackageUtil;
import com.cyberia.game.util.UiUtils;
import com.cyberia.game.util.xdownload.DownloadInfo;
import com.cyberia.game.util.xdownload.DownloadManager;
import com.cyberia.game.util.xdownload.DownloadState;
import com.cyberia.game.util.xdownload.DownloadViewHolder;
import com.cyberia.game.xutils.common.Callback;
import com.cyberia.game.xutils.view.annotation.ViewInject;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/*
 *
 * 游戏详情对应游戏item
 * */

public class GameDetailDownloadHolder extends DownloadViewHolder<GameDetailInfo> implements View.OnClickListener, DownloadManager.DownloadObserver {
    /**
     * Tag for the Log calls on the URL-fetch path and in the file callbacks.
     */
    private static final String TAG = "EventTest";
    /**
     * Set only in refreshView by casting mActivity, so refreshView must run before any click, or
     * onClick's uses of activityNew fail.
     */
    GameDetailActivityNew activityNew;
    @ViewInject(R.id.down_img)
    ImageView down_img;

    @ViewInject(R.id.game_service_btn)
    LinearLayout gameServiceBtn;
    @ViewInject(R.id.add_comment_img)
    LinearLayout addCommentImage;
    @ViewInject(R.id.down_progress)
    ProgressBar downProgress;
    @ViewInject(R.id.down_text)
    TextView downText;
    @ViewInject(R.id.down_text1)
    TextView downText1;
    @ViewInject(R.id.tv_size)
    TextView tv_size;
    @ViewInject(R.id.tv_size1)
    TextView tv_size1;
    @ViewInject(R.id.ll_yy)
    LinearLayout ll_yy;
    @ViewInject(R.id.ll_xz)
    LinearLayout ll_xz;
    @ViewInject(R.id.ll_download)
    LinearLayout ll_download;
    @ViewInject(R.id.ll_xiazai)
    LinearLayout ll_xiazai;
    @ViewInject(R.id.down_btn)
    RelativeLayout downBtn;
    @ViewInject(R.id.cl_donwload)
    ConstraintLayout clDownload;

    @ViewInject(R.id.cloud_game)
    ConstraintLayout cloud_game;
    @ViewInject(R.id.get_fu_li)
    RelativeLayout get_fu_li;
    @ViewInject(R.id.fuli_btn)
    TextView fuli_btn;
    @ViewInject(R.id.tv_yy)
    TextView tv_yy;
    @ViewInject(R.id.tv_yytime)
    TextView tv_yytime;
    /**
     * When true, refreshView runs the same download flow a tap on the download button would, with
     * no user action.
     */
    private boolean isDownload = false;

    /**
     * Registers with the shared DownloadManager here, so state and progress updates can arrive
     * before refreshView has bound mData.
     */
    public GameDetailDownloadHolder(View itemView, boolean isDownload) {
        super(itemView);
        DownloadManager.getInstance().registerObserver(this);
        this.isDownload = isDownload;
    }

    /**
     * Rebuilds the whole area from mData, sets the click listeners and the DownloadInfo, then, if
     * isDownload is set, runs the download flow.
     */
    @Override
    public void refreshView() {
        activityNew = (GameDetailActivityNew) mActivity;
        // Only a type of "1" shows the reservation row, which also stacks the download column
        // vertically with smaller size text; a null, empty or other type hides the row.
        if (!TextUtils.isEmpty(activityNew.type)) {
            if ("1".equals(activityNew.type)) {
                ll_yy.setVisibility(View.VISIBLE);
                ll_xz.setOrientation(LinearLayout.VERTICAL);
                tv_size.setTextSize(10);
                tv_size.setPadding(0, -5, 0, 0);
            } else {
                ll_yy.setVisibility(View.GONE);
            }
        } else {
            ll_yy.setVisibility(View.GONE);
        }
        // These paddings are set on every path, so both size labels get the same top offset
        // whatever the type is.
        tv_size.setPadding(0, -5, 0, 0);
        tv_size1.setPadding(0, -5, 0, 0);
        // Marks the collect icon as selected for any value but "0", so a null value also counts as
        // collected.
        down_img.setSelected(!"0".equals(mData.getGame_info().getIs_collected()));

        // Species type 3 games open in the H5 web activities rather than being downloaded, so they
        // show the start label and no size.
        if (mData.getGame_info().getGame_species_type() == 3) {
            downText.setText(mActivity.getString(R.string.yybegin));
            downText1.setText(mActivity.getString(R.string.yybegin));

            tv_size.setVisibility(View.GONE);
            tv_size1.setVisibility(View.GONE);
        } else {
            // With no Android URL, both labels show the preview text and the size row is not
            // touched.
            if (StringUtil.isEmpty(mData.getGame_info().getGame_url().getAndroid_url())) {
                downText.setText(mActivity.getString(R.string.yyyugao));
                downText1.setText(mActivity.getString(R.string.yyyugao));
            } else {
                // The size row is hidden when the size object is missing or reads exactly "0M";
                // any other string, such as "120M", is shown as given.
                if (mData.getGame_info().getGame_size() != null && !mData.getGame_info().getGame_size().getAndroid_size().equals("0M")) {
                    ll_xiazai.setVisibility(View.VISIBLE);
                    tv_size.setText(mData.getGame_info().getGame_size().getAndroid_size());
                    tv_size1.setText(mData.getGame_info().getGame_size().getAndroid_size());
                } else {
                    ll_xiazai.setVisibility(View.GONE);
                }
            }
        }
        // For this one package name the cloud-game area alone is shown, and the benefit, combined
        // download and plain button areas are all hidden.
        if (mActivity.getPackageName().equals("com.zhangjian.shenqibox")) {
            cloud_game.setVisibility(View.VISIBLE);
            clDownload.setVisibility(View.GONE);
            downBtn.setVisibility(View.GONE);
            get_fu_li.setVisibility(View.GONE);
        } else if (mData.getGame_info().getSpecialized() != null && !TextUtils.isEmpty(mData.getGame_info().getSpecialized().getContent())) {//显示领福利
            get_fu_li.setVisibility(View.VISIBLE);
            cloud_game.setVisibility(View.GONE);
            clDownload.setVisibility(View.GONE);
            downBtn.setVisibility(View.GONE);
            fuli_btn.setText(mData.getGame_info().getSpecialized().getButton_name());
        } else if ("1".equals(mData.getGame_info().getIs_support_android())) {
            cloud_game.setVisibility(View.VISIBLE);
            clDownload.setVisibility(View.VISIBLE);
            downBtn.setVisibility(View.GONE);
            get_fu_li.setVisibility(View.GONE);
        } else {//普通按钮
            cloud_game.setVisibility(View.GONE);
            clDownload.setVisibility(View.GONE);
            downBtn.setVisibility(View.VISIBLE);
            get_fu_li.setVisibility(View.GONE);
        }

        // When already reserved, the label switches to the cancel text and the launch time is
        // hidden.
        if ("1".equals(mData.getGame_info().getIs_reserved())) {
            tv_yy.setText(mActivity.getString(R.string.yyqxtx));
            tv_yy.setTextSize(17);
            tv_yytime.setVisibility(View.GONE);
        } else {
            tv_yy.setText(mActivity.getString(R.string.yykqsftx));
            tv_yy.setTextSize(14);
            tv_yytime.setVisibility(View.VISIBLE);
            // The start time is taken as seconds and multiplied to milliseconds, so "1700000000"
            // becomes 1700000000000. Long.decode reads a leading 0 as octal and a leading 0x as
            // hex, and throws on a null or non-numeric value.
            tv_yytime.setText((TimeUtil.formatData(TimeUtil.dateFormatMDHMS, (Long.decode(mData.getGame_info().getStarting_time())) * 1000)) + mActivity.getString(R.string.yyshoufa));
        }
        // Both download views share this listener, so onClick handles them as one case.
        downBtn.setOnClickListener(this);
        clDownload.setOnClickListener(this);
        ll_yy.setOnClickListener(this);
        addCommentImage.setOnClickListener(this);
        gameServiceBtn.setOnClickListener(this);
        get_fu_li.setOnClickListener(this);
        // Looks up any download the manager already tracks under this game id, so reopening the
        // page shows its true state.
        downloadInfo = DownloadManager.getInstance().getDownloadInfo(mData.getGame_info().getGame_id());
        if (downloadInfo == null) {
            // Builds a placeholder with an empty URL and state NONE. The real URL is set later in
            // downLoad once EventFenBao returns it.
            downloadInfo = new DownloadInfo();
            downloadInfo.setUrl("");
            downloadInfo.setAutoRename(true);
            downloadInfo.setAutoResume(false);
            downloadInfo.setIconPath(mData.getGame_info().getGame_image().getSource());
            downloadInfo.setLabel(mData.getGame_info().getGame_name_main());
            downloadInfo.setRowId(mData.getGame_info().getGame_id());
            downloadInfo.setPackageName(mData.getGame_info().getPackage_name());
            downloadInfo.setFileSavePath(getFilePath(mData.getGame_info().getGame_id()));
            downloadInfo.setState(DownloadState.NONE);
        }
        updateUi(downloadInfo);
        // Automatic start applies only to games that are not species type 3.
        if (isDownload) {
            if (mData.getGame_info().getGame_species_type() != 3) {
                // A logged-out user may still download when the session download flag is set;
                // otherwise the login screen opens instead.
                if (DataUtil.isLogin(mActivity) || SessionUtils.getDownLoadState()) {
                    // Android R and later need the manage-storage permission, earlier versions the
                    // write-storage one. After the request the method returns, so the flow runs
                    // again only on a later call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!XXPermissions.isGranted(mActivity, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            ApkUtils.getPermission(mActivity, "android.permission.MANAGE_EXTERNAL_STORAGE");
                            return;
                        }
                    } else {
                        if (!XXPermissions.isGranted(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            ApkUtils.getPermission(mActivity);
                            return;
                        }
                    }
                    Log.e("newApi", "onClick: " + downloadInfo.getState());
                    UiUtils.onNotifyDownload("notify_download");
                    MemberInfo memberInfo = DataUtil.getMemberInfo(activityNew.mContext);
                    DataRequestUtil.tgmReport(3, TextUtils.isEmpty(memberInfo.getMember_name()) ? "" : memberInfo.getMember_name(), !TextUtils.isEmpty(memberInfo.getReg_time()) ? memberInfo.getReg_time() : "");

                    // NONE, ERROR and STOPPED show the fetching-address text and fall through to
                    // resolve a fresh URL.
                    if (downloadInfo.getState() == DownloadState.NONE || downloadInfo.getState() == DownloadState.ERROR || downloadInfo.getState() == DownloadState.STOPPED) {
                        downText.setText("正在获取地址...");
                        downText1.setText("正在获取地址...");
                    } else if (downloadInfo.getState() == DownloadState.STARTED && null != downloadInfo.getUrl() && downloadInfo.getUrl().length() > 0) {
                        downloadInfo.setState(DownloadState.WAITING);
                        downLoad(downloadInfo.getUrl());
                        return;
                    } else if (downloadInfo.getState() == DownloadState.FINISHED) {
                        SubpackageUtil.writeApk(new File(downloadInfo.getFileSavePath()), SubpackageUtil.getTag(), mActivity);
                        return;
                    }
                    Log.e(TAG, "refreshView: " + mData.getGame_info().getGame_id());
                    // Shows the shared loading popup, which the URL callback below closes.
                    getLoadingDialog(mActivity);
                    // Resolves the download URL from the maiyou game id. The callback dismisses
                    // the popup only if it is still showing, clears the static field, then passes
                    // the URL to downLoad.
                    EventFenBao.test2(mData.getGame_info().getMaiyou_gameid(), new DownloadUrlCallBack() {
                        @Override
                        public void getUrl(String url) {
                            if (loadingDialog != null && loadingDialog.isShow()) {
                                loadingDialog.smartDismiss();
                                loadingDialog = null;
                            }
                            downLoad(url);
                        }
                    });
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent);
                }
            }
        }
    }

    /**
     * Static, so every holder and both flows share one popup reference. A second getLoadingDialog
     * call replaces the reference before the first popup is closed.
     */
    private static BasePopupView loadingDialog;

    /**
     * Builds the popup to be destroyed on dismiss, so each call makes and shows a new one.
     */
    public static void getLoadingDialog(Context mActivity) {
        loadingDialog = new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .asCustom(new SubpackageLoadingPop(mActivity).setTitle("加载中..."))
                .show();
    }

    /**
     * The file callbacks only log. The UI is driven by the two DownloadManager observer methods at
     * the end.
     */
    @Override
    public void onSuccess(File result) {
        Log.d(TAG, "onSuccess() called with: result = [" + result + "]");
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Log.d(TAG, "onError() called with: ex = [" + ex + "], isOnCallback = [" + isOnCallback + "]");
    }


    /**
     * Sends each view id to its action. The reservation and collect taps are handed to the
     * activity together with the views it updates.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_yy:
                activityNew.shoufaTip(tv_yy, tv_yytime);
                break;
            case R.id.game_service_btn:
                activityNew.shoucang(down_img);
                break;
            case R.id.add_comment_img:
                // Logged-out users go to login. Logged-in users send an analytics event, then open
                // the comment screen with request code 1000.
                if (DataUtil.isLogin(mActivity)) {
                    if (mData == null) {
                        return;
                    }

                    // The event carries user fields from Constants plus the game's species type,
                    // classify type and name. The numeric fields are converted to strings first.
                    Map<String, Object> data = new HashMap<>();
                    data.put("age1", String.valueOf(Constants.age));
                    data.put("sex", Constants.sex);
                    data.put("level", Constants.level);
                    data.put("username", Constants.username);
                    data.put("game_species_type1", String.valueOf(mData.getGame_info().getGame_species_type()));
                    data.put("game_classify_names", mData.getGame_info().getGame_classify_type());
                    data.put("gameName", mData.getGame_info().getGame_name());

                    MobclickAgent.onEventObject(mActivity, "ClickToReviewTheGame", data);  //gameName 游戏详情界面点击我要评论按钮

                    GameCommentActivity.startAction(mActivity, mData.getComment_topic_id(), mData.getGame_info().getGame_name(), 1000);
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent);
                }
                break;
            case R.id.cl_donwload:
            case R.id.down_btn:
                // Species type 3 requires login, then opens the Android URL in a web activity:
                // landscape when the orientation is 2, the portrait one otherwise.
                if (mData.getGame_info().getGame_species_type() == 3) {
                    if (DataUtil.isLogin(mActivity)) {
                        if (2 == mData.getGame_info().getScreen_orientation()) {
                            H5GameWebActivityLand.startAction(mActivity, mData.getGame_info().getGame_url().getAndroid_url(), mData.getGame_info().getGame_id(), mData.getGame_info().getScreen_orientation());
                        } else {
                            H5GameWebActivity.startAction(mActivity, mData.getGame_info().getGame_url().getAndroid_url(), mData.getGame_info().getGame_id(), mData.getGame_info().getScreen_orientation());
                        }
                    } else {
                        Intent intent = new Intent(mActivity, LoginActivity.class);
                        mActivity.startActivity(intent);
                    }

                } else {
                    // Same flow as the automatic start in refreshView, except that FINISHED has no
                    // early branch here. A finished game still fetches a URL, and downLoad then
                    // sends it to writeApk.
                    if (DataUtil.isLogin(mActivity) || SessionUtils.getDownLoadState()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!XXPermissions.isGranted(mActivity, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                ApkUtils.getPermission(mActivity, "android.permission.MANAGE_EXTERNAL_STORAGE");
                                return;
                            }
                        } else {
                            if (!XXPermissions.isGranted(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                ApkUtils.getPermission(mActivity);
                                return;
                            }
                        }
                        Log.e("newApi", "onClick: " + downloadInfo.getState());
                        UiUtils.onNotifyDownload("notify_download");

                        // Member info is read with the activity itself as the context, where
                        // refreshView passes the activity's mContext field.
                        MemberInfo memberInfo = DataUtil.getMemberInfo(activityNew);
                        DataRequestUtil.tgmReport(3, TextUtils.isEmpty(memberInfo.getMember_name()) ? "" : memberInfo.getMember_name(), !TextUtils.isEmpty(memberInfo.getReg_time()) ? memberInfo.getReg_time() : "");
                        if (downloadInfo.getState() == DownloadState.NONE || downloadInfo.getState() == DownloadState.ERROR || downloadInfo.getState() == DownloadState.STOPPED) {
                            downText.setText("正在获取地址...");
                            downText1.setText("正在获取地址...");
                        } else if (downloadInfo.getState() == DownloadState.STARTED && null != downloadInfo.getUrl() && downloadInfo.getUrl().length() > 0) {
                            downloadInfo.setState(DownloadState.WAITING);
                            downLoad(downloadInfo.getUrl());
                            return;
                        }
                        // WAITING, FINISHED and INSTALLED also reach this fetch, and downLoad then
                        // acts on that state, for example by stopping a waiting download.
                        Log.e(TAG, "refreshView: " + mData.getGame_info().getGame_id());
                        getLoadingDialog(mActivity);
                        EventFenBao.test2(mData.getGame_info().getMaiyou_gameid(), new DownloadUrlCallBack() {
                            @Override
                            public void getUrl(String url) {
                                if (loadingDialog != null && loadingDialog.isShow()) {
                                    loadingDialog.smartDismiss();
                                    loadingDialog = null;
                                }
                                downLoad(url);
                            }
                        });
                    } else {
                        Intent intent = new Intent(mActivity, LoginActivity.class);
                        mActivity.startActivity(intent);
                    }
                }
                break;

            case R.id.get_fu_li:
                // Shows the benefit tip for the specialized entry. Its callback opens a
                // GameDownLoadDialog for the same game info.
                Dialog dialog = DialogUtils.showFuLiGetTip(activityNew, mData.getGame_info().getSpecialized(), new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        GameDownLoadDialog dialog = new GameDownLoadDialog(activityNew, GameDetailDownloadHolder.this.mData.getGame_info());
                        dialog.show();
                    }
                });
                dialog.show();
                break;

            default:
                break;
        }
    }

    /**
     * Stores the URL on downloadInfo, then acts on its current state. Any exception is caught and
     * dropped, so a failure leaves the state and labels as they were.
     */
    public void downLoad(String mUrl) {
        try {
            downloadInfo.setUrl(mUrl);
            DownloadState downloadState = downloadInfo.getState();
            // Acts as a toggle: an active download is stopped, a finished one is written out, an
            // installed one is launched, and any other state starts or restarts the transfer.
            switch (downloadState) {
                // Reached from a tap on an active download, after the caller has set STARTED to
                // WAITING.
                case WAITING:
                case STARTED:
                    DownloadManager.getInstance().stopDownload(downloadInfo);
                    break;
                case FINISHED:
                    SubpackageUtil.writeApk(new File(downloadInfo.getFileSavePath()), SubpackageUtil.getTag(), mActivity);
                    break;
                case INSTALLED:
                    // Opens the installed app by the game's package name through the package
                    // manager's launch intent.
                    mActivity.startActivity(mActivity.getPackageManager().getLaunchIntentForPackage(mData.getGame_info().getPackage_name()));
                    break;
                // Starts a new download saved to the per-game apk path. This holder is the file
                // callback, and both booleans are passed as true and false.
                case NONE:
                    DownloadManager.getInstance().startDownload(
                            mUrl,
                            mData.getGame_info().getGame_name_main(),
                            getFilePath(mData.getGame_info().getGame_id()),
                            true, false, mData.getGame_info().getGame_id(),
                            mData.getGame_info().getPackage_name(),
                            mData.getGame_info().getGame_name_branch(),
                            mData.getGame_info().getGame_introduce(),
                            mData.getGame_info().getGame_image().getThumb(),
                            this);
                    break;
                // ERROR and STOPPED make the same call as NONE, so a failed or paused download
                // starts again from the fresh URL.
                case ERROR:
                case STOPPED:
                    DownloadManager.getInstance().startDownload(
                            mUrl,
                            mData.getGame_info().getGame_name_main(),
                            getFilePath(mData.getGame_info().getGame_id()),
                            true, false, mData.getGame_info().getGame_id(),
                            mData.getGame_info().getPackage_name(),
                            mData.getGame_info().getGame_name_branch(),
                            mData.getGame_info().getGame_introduce(),
                            mData.getGame_info().getGame_image().getThumb(),
                            this);
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Puts the file at external storage plus /apk/ and the id, for example
     * /storage/emulated/0/apk/123.apk for id "123". It returns null when the folder cannot be
     * made.
     */
    public static String getFilePath(String id) {
        String extDir = Environment.getExternalStorageDirectory() + "/apk/";
        boolean isSuccess = createDir(extDir);
        if (isSuccess) {
            return extDir + id + ".apk";
        } else {
            return null;
        }
    }

    /**
     * An existing directory counts as success. If the path is missing, mkdirs makes it and its
     * parents. If a plain file holds the path, mkdirs returns false.
     */
    public static boolean createDir(String dirPath) {
        File file = new File(dirPath);
        if (file.exists() && !file.isFile()) {
            return true;
        } else {
            return file.mkdirs();
        }
    }

    /**
     * These callbacks do nothing. Waiting, start, progress and install changes reach the screen
     * through onDownloadStateChanged and onDownloadProgressChanged.
     */
    @Override
    public void onWaiting() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onLoading(long total, long current) {
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onRemoved() {
    }

    @Override
    public void onInstalled() {
    }


    /**
     * Maps each state to the same label on both download texts. STARTED also shows the progress as
     * a percent in both size labels and on the bar.
     */
    private void updateUi(DownloadInfo downloadInfo) {
        DownloadState downloadState = downloadInfo.getState();
        switch (downloadState) {
            case WAITING:
                downText.setText("等待");
                downText1.setText("等待");
                break;
            case STARTED:
                downText.setText("暂停");
                downText1.setText("暂停");
                tv_size.setText(downloadInfo.getProgressF() + "%");
                tv_size1.setText(downloadInfo.getProgressF() + "%");
                downProgress.setProgress(downloadInfo.getProgress());
                break;
            // NONE keeps the start label for species type 3 games and shows the download label for
            // the others.
            case NONE:
                if (mData.getGame_info().getGame_species_type() == 3) {
                    downText.setText(mActivity.getString(R.string.yybegin));
                    downText1.setText(mActivity.getString(R.string.yybegin));
                } else {
                    downText.setText("下载");
                    downText1.setText("下载");
                }
                break;
            // ERROR shows the plain download label, because a tap on it restarts the download
            // through downLoad.
            case ERROR:
                downText.setText("下载");
                downText1.setText("下载");
                break;
            case STOPPED:
                downText.setText("继续");
                downText1.setText("继续");
                break;
            case FINISHED:
                downText.setText("安装");
                downText1.setText("安装");
                break;
            case INSTALLED:
                downText.setText("打开");
                downText1.setText("打开");
                break;
        }
    }

    /**
     * The manager sends updates for every download, so only those whose row id equals this game's
     * id redraw this holder.
     */
    @Override
    public void onDownloadStateChanged(DownloadInfo downloadInfo) {
        if (downloadInfo.getRowId().equals(mData.getGame_info().getGame_id())) {
            updateUi(downloadInfo);
        }
    }

    /**
     * Progress updates follow the same game id filter and redraw through updateUi, which applies
     * the new percent only while the state is STARTED.
     */
    @Override
    public void onDownloadProgressChanged(DownloadInfo downloadInfo) {
        if (downloadInfo.getRowId().equals(mData.getGame_info().getGame_id())) {
            updateUi(downloadInfo);
        }
    }

}
