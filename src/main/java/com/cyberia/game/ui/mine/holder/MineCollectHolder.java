/*
 * Binds one game from a collected-games list to a row and drives that game's download button.
 * refreshView fills the texts, tags and discount badge from mData, then reuses the
 * DownloadManager's saved DownloadInfo for the game id, or builds an idle one, and shows its
 * state. onClick checks login and storage permission, then either fetches a download address
 * through EventFenBao or acts directly; downLoad then starts, stops or installs according to the
 * current state. The holder registers as a DownloadManager observer when built, so state and
 * progress updates flow back through updateUi, which also copies each reported state into the
 * holder's own downloadInfo.
 */
package com.cyberia.game.ui.mine.holder;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.fenbao.EventFenBao;
import com.cyberia.game.ui.game.callback.DownloadUrlCallBack;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivityLand;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.SessionUtils;
import com.cyberia.game.util.SubpackageUtil;
import com.cyberia.game.util.ToastUtil;
import com.cyberia.game.util.UiUtils;
import com.cyberia.game.util.xdownload.DownloadInfo;
import com.cyberia.game.util.xdownload.DownloadManager;
import com.cyberia.game.util.xdownload.DownloadState;
import com.cyberia.game.util.xdownload.DownloadViewHolder;
import com.cyberia.game.xutils.common.Callback;
import com.cyberia.game.xutils.view.annotation.ViewInject;
import com.hjq.permissions.XXPermissions;

import java.io.File;

/**
 * One instance may show different games as it is rebound, so mData and downloadInfo are replaced
 * on every refreshView, while the observer registration lasts for the holder's whole life.
 */
public class MineCollectHolder extends DownloadViewHolder<GameInfo.GameListBean> implements View.OnClickListener, DownloadManager.DownloadObserver {


    @ViewInject(R.id.game_icon)
    private ImageView game_icon;//游戏icon

    @ViewInject(R.id.game_name)
    private TextView game_name;//游戏名

    @ViewInject(R.id.game_name_fu)
    private TextView game_name_fu;//游戏副名

    @ViewInject(R.id.game_intro)
    private TextView game_intro;//标签


    @ViewInject(R.id.down_btn)
    private RelativeLayout down_btn;//下载按钮

    @ViewInject(R.id.down_progress)
    private ProgressBar down_progress;//下载进度

    @ViewInject(R.id.down_text)
    private TextView down_text;//下载文字

    @ViewInject(R.id.dis_tag)
    private TextView dis_tag;//折扣标签

    @ViewInject(R.id.intro_text)
    private TextView intro_text;//简介

    @ViewInject(R.id.welfare_parent)
    private LinearLayout welfare_parent;//福利父类

    /**
     * The download record for the bound game; onClick and downLoad branch on its state, which
     * updateUi keeps in step with manager updates.
     */
    private DownloadInfo downloadInfo;


    public MineCollectHolder(View itemView) {
        super(itemView);
        // From here on, the manager's state and progress updates for every game reach this holder;
        // the callbacks filter them by game id.
        DownloadManager.getInstance().registerObserver(this);
    }

    @Override
    public void refreshView() {
        ImageLoaderUtils.displayCorners(mActivity, game_icon, mData.getGame_image().getThumb(), R.mipmap.game_icon);
        game_name.setText(mData.getGame_name_main());
        game_name_fu.setText(mData.getGame_name_branch());

        // For species type 3 only the classification is shown; other types append the Android
        // size, e.g. a classification and "120M" give classification · 120M.
        String game_classify_type = mData.getGame_classify_type();
        try {
            if (mData.getGame_species_type() == 3) {
                game_intro.setText(game_classify_type);
            } else {
                game_intro.setText(game_classify_type + " · " + mData.getGama_size().getAndroid_size());
            }
        } catch (Exception e) {
            game_intro.setText(game_classify_type);
        }

        // A non-empty introduction hides the welfare tags; otherwise the tags are built from
        // game_desc and the introduction is hidden.
        String introduction = mData.getIntroduction();
        if (!StringUtil.isEmpty(introduction)) {
            intro_text.setText(introduction);
            intro_text.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(intro_text, View.VISIBLE);
            welfare_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(welfare_parent, View.GONE);
        } else {
            welfare_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(welfare_parent, View.VISIBLE);
            intro_text.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(intro_text, View.GONE);
            String game_desc = mData.getGame_desc();
            // The split is on a literal plus sign, so "A+B+C" yields three tags, while text with
            // no plus sign yields one element and takes the single-tag branch.
            String[] split = game_desc.split("\\+");
            if (split != null && split.length > 1) {
                // Old tags are cleared first because a recycled row may still hold the previous
                // game's tags.
                welfare_parent.removeAllViews();
                for (int i = 0, len = split.length; i < len; i++) {
                    TextView textView = new TextView(mActivity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    params.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    textView.setLayoutParams(params);
                    textView.setSingleLine(true);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textView.setText(split[i]);
                    // The first three tags get their own colors by position and every later tag
                    // shares the fourth color, so "A+B+C+D+E" colors D and E alike.
                    if (i == 0) {
                        textView.setTextColor(mActivity.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        textView.setTextColor(mActivity.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        textView.setTextColor(mActivity.getResources().getColor(R.color.color_00a));
                    } else {
                        textView.setTextColor(mActivity.getResources().getColor(R.color.color_10));
                    }
                    welfare_parent.addView(textView);
                }
            } else {
                welfare_parent.removeAllViews();
                // An empty game_desc splits into one empty element, so this check leaves the
                // parent with no tag at all.
                if (!StringUtil.isEmpty(game_desc)) {
                    TextView textView = new TextView(mActivity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    textView.setLayoutParams(params);
                    textView.setSingleLine(true);
                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textView.setText(game_desc);
                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                    // The single tag keeps its background shape but drawn at alpha 40 out of 255,
                    // so it appears as a faint tint.
                    textView.getBackground().setAlpha(40);
                    welfare_parent.addView(textView);
                }
            }
        }
        // updateUi later resets this label for the NONE state anyway; for other states its own
        // labels replace it.
        if (mData.getGame_species_type() == 3) {
            down_text.setText(mActivity.getString(R.string.yybegin));
        }
        switch (mData.getGame_species_type()) {
            case 1:
                dis_tag.setText("");
                dis_tag.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(dis_tag, View.GONE);
                break;
            case 2:
            case 3:
                // A discount of exactly 1 hides the badge; e.g. 0.65 becomes 6.5, is formatted by
                // StringUtil.getSingleDouble2, and gets 折 appended. Species types other than 1, 2
                // and 3 leave the badge as the previous binding set it.
                if (mData.getDiscount() != 1f) {
                    dis_tag.setText(StringUtil.getSingleDouble2((mData.getDiscount() * 10) + "") + "折");
                    dis_tag.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(dis_tag, View.VISIBLE);
                } else {
                    dis_tag.setText("");
                    dis_tag.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(dis_tag, View.GONE);
                }
                break;

        }
        down_btn.setOnClickListener(this);


        //初始化进度条状态
        downloadInfo = DownloadManager.getInstance().mSavedDownloadInfo.get(mData.getGame_id());
        // Reusing the manager's saved record keeps an ongoing download's progress visible after
        // the row is rebound; otherwise an idle NONE record with an empty URL is built, whose URL
        // is filled only when a download starts.
        if (downloadInfo == null) {
            downloadInfo = new DownloadInfo();
            downloadInfo.setUrl("");
            downloadInfo.setAutoRename(true);
            downloadInfo.setAutoResume(false);
            downloadInfo.setIconPath(mData.getGame_image().getSource());
            downloadInfo.setLabel(mData.getGame_name_main());
            downloadInfo.setRowId(mData.getGame_id());
            downloadInfo.setPackageName(mData.getPackage_name());
            // getFilePath returns null when the apk directory cannot be created, so the record can
            // carry no save path.
            downloadInfo.setFileSavePath(getFilePath(mData.getGame_id()));
            downloadInfo.setState(DownloadState.NONE);
        }
        // Setting the button label and progress here, rather than waiting for a manager callback,
        // shows the right state as soon as the row is bound.
        updateUi(downloadInfo);
    }


    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.down_text:
            case R.id.down_btn:
                // An H5 game is played, not downloaded.
                if (mData.getGame_species_type() == 3) {
                    if (DataUtil.isLogin(mActivity)) {
                        if (2 == mData.getScreen_orientation()) {
                            H5GameWebActivityLand.startAction(mActivity, mData.getGama_url().getAndroid_url(), mData.getGame_id(), mData.getScreen_orientation());
                        } else {
                            H5GameWebActivity.startAction(mActivity, mData.getGama_url().getAndroid_url(), mData.getGame_id(), mData.getScreen_orientation());
                        }
                    } else {
                        mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                    break;
                }
                // refreshView must have run first, since it is the only place downloadInfo is
                // assigned.
                if (downloadInfo == null) return;
                if (!DataUtil.isLogin(mActivity) && !SessionUtils.getDownLoadState()) {
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }

                // From Android 11 the all-files access permission is checked, below it write
                // access; after requesting either, the click ends, so the player has to tap again
                // once it is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!XXPermissions.isGranted(mActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {//判断是否有存储权限
                        ApkUtils.getPermission(mActivity, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        return;
                    }
                } else {
                    if (!XXPermissions.isGranted(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//判断是否有存储权限
                        ApkUtils.getPermission(mActivity);
                        return;
                    }
                }
                Log.e("newApi", "onClick: " + downloadInfo.getState());
                UiUtils.onNotifyDownload("notify_download");
                MemberInfo memberInfo = DataUtil.getMemberInfo(mActivity);
                // Empty strings replace a missing member name or registration time so the report
                // always receives two non-null values.
                DataRequestUtil.tgmReport(3, TextUtils.isEmpty(memberInfo.getMember_name()) ? "" : memberInfo.getMember_name(), !TextUtils.isEmpty(memberInfo.getReg_time()) ? memberInfo.getReg_time() : "");
                // NONE, ERROR and STOPPED show a fetching label and ask EventFenBao for a fresh
                // address; any other state except STARTED with a known URL also falls through to
                // that fetch.
                if (downloadInfo.getState() == DownloadState.NONE || downloadInfo.getState() == DownloadState.ERROR || downloadInfo.getState() == DownloadState.STOPPED) {
                    down_text.setText("正在获取地址...");
                } else if (downloadInfo.getState() == DownloadState.STARTED && downloadInfo.getUrl() != null && downloadInfo.getUrl().length() > 0) {
                    // Marking the record WAITING routes downLoad into its stop branch, so tapping
                    // during a download pauses it without fetching a new address.
                    downloadInfo.setState(DownloadState.WAITING);
                    downLoad(downloadInfo.getUrl());
                    break;
                }
                // The address arrives through the callback, and downLoad then acts on whatever
                // state the record holds at that time, e.g. FINISHED writes the apk instead of
                // downloading.
                EventFenBao.test2(mData.getMaiyou_gameid(), new DownloadUrlCallBack() {
                    @Override
                    public void getUrl(String dynamic_url_android) {
                        downLoad(dynamic_url_android);
                    }
                });
                break;
        }
    }

    /**
     * Stores the URL on the holder's record, then picks the action by state: FINISHED writes the
     * saved apk through SubpackageUtil, NONE, ERROR and STOPPED start a fresh download with this
     * holder as listener, and STARTED or WAITING stop it.
     */
    public void downLoad(String url) {
        try {
            DownloadInfo info = downloadInfo;
            info.setUrl(url);
            switch (info.getState()) {
                case FINISHED://下载完成
                    SubpackageUtil.writeApk(new File(info.getFileSavePath()), SubpackageUtil.getTag(), mActivity);
                    break;
                case NONE://未开始的状态
                    // The save path is computed again here rather than read from the record, so a
                    // directory that failed earlier is retried.
                    DownloadManager.getInstance()
                            .startDownload(url,
                                    mData.getGame_name_main(), getFilePath(mData.getGame_id()),
                                    true, false, mData.getGame_id(), mData.getPackage_name()
                                    , mData.getGame_name_branch(),
                                    mData.getGame_desc(), mData.getGame_image().getThumb(), this);
                    break;
                // These states mean a download is in progress or queued, so the tap acts as pause.
                case STARTED://下载中
                case WAITING://等待下载
                    DownloadManager.getInstance().stopDownload(info);
                    break;
                case ERROR://下载出错
                case STOPPED://暂停下载
                    DownloadManager.getInstance()
                            .startDownload(url,
                                    mData.getGame_name_main(), getFilePath(mData.getGame_id()),
                                    true, false, mData.getGame_id(), mData.getPackage_name(),
                                    mData.getGame_name_branch(),
                                    mData.getGame_desc(),
                                    mData.getGame_image().getThumb(), this);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // e.g. no save path: the button leaves "正在获取地址..." and the player is told.
            updateUi(downloadInfo);
            ToastUtil.showToast("下载失败");
        }
    }


    /**
     * Builds the apk path for a game on external storage; e.g. id 123 gives the apk folder path
     * plus 123.apk, or null when the folder cannot be made.
     */
    public static String getFilePath(String gameId) {
        String path = Environment.getExternalStorageDirectory() + "/apk/";
        boolean isCreate = false;
        isCreate = createDir(path);
        return isCreate ? path + gameId + ".apk" : null;
    }

    /**
     * Returns true when the directory already exists; if a plain file holds that path, mkdirs
     * fails and false is returned.
     */
    public static boolean createDir(String dirPath) {
        File dir = new File(dirPath);
        if (dir.exists() && !dir.isFile()) {
            return true;
        } else {
            return dir.mkdirs();
        }
    }

    /**
     * 更新UI状态
     */
    private void updateUi(DownloadInfo downloadInfo) {
        // The state is copied into this holder's own record so the next click branches on what the
        // manager last reported; ERROR and STOPPED both label the button 继续.
        if (downloadInfo == null) return;
        DownloadState state = downloadInfo.getState();
        this.downloadInfo.setState(state);
        down_progress.setProgress(downloadInfo.getProgress());
        switch (state) {
            case FINISHED://下载完成
                down_text.setText("安装");
                break;
            case NONE://未开始的状态
                down_text.setText(mData.getGame_species_type() == 3 ? mActivity.getString(R.string.yybegin) : "下载");
                break;
            case STARTED://下载中
                down_text.setText("暂停");
                break;
            case WAITING://等待下载
                down_text.setText("等待");
                break;
            case ERROR://下载出错
                down_text.setText("继续");
                break;
            case STOPPED://暂停下载
                down_text.setText("继续");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDownloadStateChanged(DownloadInfo info) {
        // The manager notifies every registered holder about every download, so only updates whose
        // row id equals the bound game's id are applied.
        if (info.getRowId().equals(mData.getGame_id())) {
            updateUi(info);
        }
    }

    @Override
    public void onDownloadProgressChanged(DownloadInfo info) {
        // Progress updates pass through the same filter and also refresh the label, since updateUi
        // sets both.
        if (info.getRowId().equals(mData.getGame_id())) {
            updateUi(info);
        }
    }

    /**
     * The per-download callbacks below take no action here; this holder's UI follows the observer
     * methods above instead.
     */
    @Override
    public void onStarted() {

    }

    @Override
    public void onWaiting() {

    }

    @Override
    public void onSuccess(File result) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onLoading(long total, long current) {

    }

    @Override
    public void onRemoved() {

    }

    @Override
    public void onInstalled() {

    }
}
