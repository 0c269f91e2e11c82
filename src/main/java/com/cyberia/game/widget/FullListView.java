/*
 * Combines a pull-to-refresh ListView with an empty-data panel and a network-error panel in one
 * RelativeLayout, letting a screen flip between list, empty and error states with a single call.
 * Construction goes through initView, which inflates the layout, caches the child views and wires
 * the retry text to the optional CommonCallBack. The state methods then set the three panels'
 * visibility, mirroring each change with a VdsAgent.onSetViewVisibility call, while setRefreshMode
 * and the divider setters configure the list itself. Pulling is disabled from the start.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * @Description: 自定义可下拉刷新的listView
 */

public class FullListView extends RelativeLayout {
    Context mContext;
    /**
     * The pull-to-refresh wrapper whose visibility stands for the list state.
     */
    private PullToRefreshListView pullListView;
    private LinearLayout noDataView;
    private LinearLayout noNetworkView;
    /**
     * The ListView inside the wrapper, used for divider settings only.
     */
    private ListView listView;
    private ImageView noDataImage;
    private TextView noDataText;
    private TextView refreshText;
    /**
     * Null until setRefreshCallBack is called; while null, taps on refreshText are ignored.
     */
    private CommonCallBack refreshCallBack;

    public void setRefreshCallBack(CommonCallBack listener) {
        refreshCallBack = listener;
    }

    /**
     * All three constructors delegate to initView after super, so the child views are ready once
     * any of them returns.
     */
    public FullListView(Context context) {
        super(context);
        initView(context);
    }

    public FullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FullListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    // 控件初始化
    private void initView(Context context) {
        mContext = context;
        // A null parent means the layout root's params are not applied; addView below supplies
        // MATCH_PARENT in both directions instead.
        View view = LayoutInflater.from(context).inflate(R.layout.full_list_view, null);
        pullListView = (PullToRefreshListView) view.findViewById(R.id.refreshListView);

        // Pulling is disabled by default; setRefreshMode is the way to enable it.
        pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView = pullListView.getRefreshableView();
        // Two-pixel default divider height; either setDividerColor overload replaces it.
        listView.setDividerHeight(2);
        noDataView = (LinearLayout) view.findViewById(R.id.no_data_view);
        noNetworkView = (LinearLayout) view.findViewById(R.id.no_network_view);
        noDataImage = (ImageView) view.findViewById(R.id.no_data_image);
        noDataText = (TextView) view.findViewById(R.id.no_data_text);
        refreshText = (TextView) view.findViewById(R.id.refresh_text);
        // refreshCallBack is read on each click, not captured here, so setting it later works.
        refreshText.setOnClickListener(new OnClickListener () {
            public void onClick(View view) {
                // Forwards the click to VdsAgent before calling the app's callback.
                VdsAgent.onClick(this, view);
                if (refreshCallBack != null)
                    refreshCallBack.getCallBack();
            }
        });
        // Default image for the empty panel, kept until showNoDataView(int, String) supplies
        // another.
        noDataImage.setImageResource(R.drawable.no_data_icon);

        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /*
     * 设置PullListView 刷新模式，包括上拉/下拉/都可用模式
     */
    public void setRefreshMode(PullToRefreshBase.Mode refreshMode) {
        // DISABLED switches gestures off again; the other modes allow pulling from the start, the
        // end or both.
        pullListView.setMode(refreshMode);
    }

    /**
     * Direct access to the wrapper for settings this class does not expose.
     */
    public PullToRefreshListView getPullListView() {
        return pullListView;
    }

    // 如果网络数据为空，显示这个页面
    public void showNoDataView(int resourceId, String hintText) {
        // Does not change the list's visibility, so the list stays hidden if showNoNetworkView ran
        // last.
        noDataView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(noDataView, View.VISIBLE);
        noNetworkView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(noNetworkView, View.GONE);
        // Replaces the image for this and every later showing that passes no image.
        noDataImage.setImageResource(resourceId);
        noDataText.setText(hintText);
    }

    /**
     * Text only; no panel's visibility changes.
     */
    public void setNoDataHint(String hintText) {
        noDataText.setText(hintText);
    }

    /**
     * Uses the current image and hint, and leaves the list's visibility unchanged.
     */
    public void showNoDataView() {
        noDataView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(noDataView, View.VISIBLE);
        noNetworkView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(noNetworkView, View.GONE);
    }

    /**
     * 按需显示或隐藏无数据页面，列表保持可见
     */
    public void showNoDataView(boolean needShow) {

        // The list is made VISIBLE and the network panel GONE in both branches; with false the
        // result equals hideNoDataView.
        if (needShow) {
            noDataView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(noDataView, View.VISIBLE);
            noNetworkView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(noNetworkView, View.GONE);
            pullListView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(pullListView, View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(noDataView, View.GONE);
            noNetworkView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(noNetworkView, View.GONE);
            pullListView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(pullListView, View.VISIBLE);
        }
    }

    /**
     * 按需显示或隐藏无数据页面，显示时设置提示文字
     */
    public void showNoDataView(boolean needShow, String hintText) {
        // The hint is set only on the showing branch; with false, hintText is discarded.
        if (needShow) {
            noDataView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(noDataView, View.VISIBLE);
            noNetworkView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(noNetworkView, View.GONE);
            pullListView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(pullListView, View.VISIBLE);
            noDataText.setText(hintText);
        } else {
            noDataView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(noDataView, View.GONE);
            noNetworkView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(noNetworkView, View.GONE);
            pullListView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(pullListView, View.VISIBLE);
        }
    }

    /**
     * 加载完成，隐藏
     */
    public void hideNoDataView() {
        // Clears both panels and shows the list, whichever state came before.
        noDataView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(noDataView, View.GONE);
        noNetworkView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(noNetworkView, View.GONE);
        pullListView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(pullListView, View.VISIBLE);
    }

    /**
     * 加载完成，显示数据
     */
    public void showDataView() {
        // Ends in the same state as hideNoDataView.
        pullListView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(pullListView, View.VISIBLE);
        noDataView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(noDataView, View.GONE);
        noNetworkView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(noNetworkView, View.GONE);
    }

    /**
     * 获取网络数据时，显示加载网络异常
     */
    public void showNoNetworkView() {
        // Hides the list and the empty panel, leaving only the network panel; no other method here
        // sets the list GONE.
        pullListView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(pullListView, View.GONE);
        noDataView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(noDataView, View.GONE);
        noNetworkView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(noNetworkView, View.VISIBLE);
    }

    /**
     * 加载完成，隐藏
     */
    public void hideNoNetworkView() {
        // Does not touch noDataView, whereas showDataView hides it as well.
        pullListView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(pullListView, View.VISIBLE);
        noNetworkView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(noNetworkView, View.GONE);
    }

    /**
     * The int is an ARGB colour, e.g. 0xFF000000 for opaque black, and the height is in pixels;
     * the height comes after setDivider, which resets it to the drawable's intrinsic height.
     */
    public void setDividerColor(int dividerColor, int dividerHeight) {
        listView.setDivider(new ColorDrawable(dividerColor));
        listView.setDividerHeight(dividerHeight);
    }

    /**
     * Same height-after-divider order for an arbitrary drawable, so the height passed here is the
     * one that takes effect.
     */
    public void setDividerColor(Drawable dividerDrawable, int dividerHeight) {
        listView.setDivider(dividerDrawable);
        listView.setDividerHeight(dividerHeight);
    }
}
