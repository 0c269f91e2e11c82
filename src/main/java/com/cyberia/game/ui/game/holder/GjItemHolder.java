/*
 * Shows one cloud tool entry: icon, name, title and introduction from GongJuInfo, with a button
 * that opens CloudDeviceActivity and a toggle that shows or hides the introduction. initView looks
 * up the views and refreshView then binds the data and listeners; onClick handles the two buttons.
 */
package com.cyberia.game.ui.game.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.game.CloudDeviceActivity;
import com.cyberia.game.ui.game.bean.GongJuInfo;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.xutils.x;

public class GjItemHolder extends BaseHolder<GongJuInfo> implements View.OnClickListener {

    private TextView nameYun;//名字
    private TextView explain;//说明
    private TextView goUse;//去使用
    private TextView yungj;//云使用介绍
    private ImageView icon;//icon
    private TextView yunJieshao;//使用介绍展开按钮

    @Override
    public View initView() {
        View inflate = View.inflate(x.app(), R.layout.cloud_gj_item, null);
        nameYun = inflate.findViewById(R.id.name_yun);
        explain = inflate.findViewById(R.id.explain);
        goUse = inflate.findViewById(R.id.go_use);
        yungj = inflate.findViewById(R.id.yungj);
        icon = inflate.findViewById(R.id.icon);
        yunJieshao = inflate.findViewById(R.id.yun_jieshao);

        return inflate;
    }

    @Override
    public void refreshView() {
        ImageLoaderUtils.displayCorners(mActivity, icon, mData.getIcon(), R.mipmap.yun_guaji);
        //名字
        nameYun.setText(mData.getName());
        //说明
        explain.setText(mData.getTitle());
        //云使用介绍
        yungj.setText(mData.getIntroduce());

        // The use button is made visible and clickable only when is_cloud_button is 1; otherwise
        // it keeps the layout's visibility and gets no listener from here.
        if (mData.is_cloud_button == 1) {
            goUse.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(goUse, View.VISIBLE);
            goUse.setOnClickListener(this);
        }

        yunJieshao.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.go_use://去使用
                //判断是否登录
                if (!DataUtil.isLogin(mActivity)) {
                    // Logged-out users go to LoginActivity without waiting for a result; the
                    // device screen opens only on a tap while logged in.
                    IntentUtils.startAty(mActivity, LoginActivity.class);
                    return;
                } else {
                    IntentUtils.startAty(mActivity, CloudDeviceActivity.class);
                }
                break;
            // The introduction's current visibility is the toggle state: GONE expands it and
            // switches the label and right-hand icon to the collapse form, anything else hides it
            // and restores the open label and icon.
            case R.id.yun_jieshao://云挂机介绍
                //判断当前状态
                if (yungj.getVisibility() == View.GONE) {
                    yungj.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(yungj, View.VISIBLE);
                    yunJieshao.setText("收起");
                    Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.gamedetail_gh_shouqi);
                    // setCompoundDrawables draws nothing unless bounds are set, so bounds are
                    // taken from the drawable's intrinsic size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    yunJieshao.setCompoundDrawables(null, null, drawable, null);
                } else {
                    yungj.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(yungj, View.GONE);
                    yunJieshao.setText("使用介绍");
                    Drawable drawable = mActivity.getResources().getDrawable(R.mipmap.gamedetail_gj_dakai);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    yunJieshao.setCompoundDrawables(null, null, drawable, null);

                }
                break;
        }
    }
}
