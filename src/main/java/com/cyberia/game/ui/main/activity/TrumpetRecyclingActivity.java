/*
 * Shows a paged list loaded through the presenter's getRecyclableAltGames. Tapping a row opens
 * SelectRecycleActivity, and a link opens RecyclingRecordsActivity. Page state lives in one
 * Pagination object that refresh, load-more, onResume and an EventBus message all change before
 * calling loadData. The presenter answers through the contract callbacks: a page-1 response
 * replaces the adapter's data, later pages append. The last response is kept so load-more can
 * check whether another page exists.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.ui.manager.adapter.TrumpetXhAdapter;
import com.cyberia.game.ui.manager.contract.TrumpetRecyXhContract;
import com.cyberia.game.ui.manager.presenter.TrumpetRecyXhPresenter;
import com.cyberia.game.widget.MyListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

public class TrumpetRecyclingActivity extends BaseActivity<TrumpetRecyXhPresenter> implements AdapterView.OnItemClickListener, TrumpetRecyXhContract.View {
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.tradeListView)
    MyListView tradeListView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tv_flsqjl)
    TextView tv_flsqjl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    TrumpetXhAdapter trumpetXhAdapter;
    Pagination pagination;


    public static void startAction(Context mContext) {
        Intent intent = new Intent(mContext, TrumpetRecyclingActivity.class);
        // NEW_TASK lets a context that is not an activity start this screen. CLEAR_TOP brings an
        // instance already in the task forward by finishing the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_trumpet_recycling;
    }

    @Override
    public void initView() {
        // The empty text and image are set before any data can arrive, because a page-1 response
        // with no items switches to the empty view.
        loading.setEmptyText("暂无可回收小号");
        loading.setEmptyImage(R.mipmap.empty_xhhs);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives messages
        // only while the activity exists.
        EventBus.getDefault().register(this);
        // Paging starts at page 1.
        pagination = new Pagination(1, 20);
        loadData();
        tradeListView.setOnItemClickListener(this);
        trumpetXhAdapter = new TrumpetXhAdapter(mContext);
        tradeListView.setAdapter(trumpetXhAdapter);
        // Installs the pull-to-refresh and load-more listeners that drive all later paging.
        ToRefresh();
    }

    private void initHeaderView() {
        View HeaderView = LayoutInflater.from(mContext).inflate(R.layout.menu_xhhs, null);
        tradeListView.addHeaderView(HeaderView);
    }

    private void loadData() {
        // The pagination object is passed as it stands, so its current page decides which page the
        // presenter requests.
        mPresenter.getRecyclableAltGames(pagination, "", "");
    }


    @OnClick({R.id.tv_flsqjl, R.id.back_img})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this handler, and any other id falls through
        // without effect.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_flsqjl:
                RecyclingRecordsActivity.startAction(mContext);
                break;
        }
    }

    /**
     * Runs every time the screen returns to the foreground and reloads the list from page 1, so the
     * pages shown before are replaced, not appended again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pagination.page = 1;
        refreshLayout.resetNoMoreData();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread, going by the method's name. Only the exact string
     * "SelectRecycleActivity" triggers a reload, from page 1.
     */
    public void onEventMainThread(String msg) {
        if ("SelectRecycleActivity".equals(msg)) {
            pagination.page = 1;
            loadData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the click to the analytics agent before handling it.
        VdsAgent.onItemClick(this, parent, view, position, id);
        RecyclableAltGamesInfo.ListBean bean = (RecyclableAltGamesInfo.ListBean) trumpetXhAdapter.getItem(position);
        SelectRecycleActivity.startAction(mContext, bean);
    }

    public void ToRefresh() {
        // With auto load-more on, scrolling to the end of the list triggers onLoadMore without a
        // pull gesture.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to page 1 and ends the refresh animation at once, without waiting for the
                // response.
                pagination.page = 1;
                loadData();
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    // getMore() equal to 1 means another page exists, and the page advances before
                    // loadData so the request asks for it. Before the first response the field is
                    // null, the getter throws, and the catch ends load-more as failed.
                    if (recyclableAltGamesInfos.getPaginated().getMore() == 1) {
                        pagination.page++;
                        loadData();
                        refreshlayout.finishLoadMore(true);
                    } else {
                        // Stops further load-more until resetNoMoreData is called, which onResume
                        // does.
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    // Marks this load-more as failed and leaves the page number unchanged.
                    refreshlayout.finishLoadMore(false);
                }
            }
        });

    }


    /**
     * Part of the view contract. This screen does nothing with this result or with the three other
     * empty callbacks below.
     */
    @Override
    public void getRecyclableAltsSuccess(RecyclableAltGamesInfo recyclableAltGamesInfo) {

    }

    @Override
    public void getRecyclableAltsFail() {

    }

    /**
     * Last successful response, read by onLoadMore. It is null until the first success arrives.
     */
    RecyclableAltGamesInfo recyclableAltGamesInfos;

    @Override
    public void getRecyclableAltGamesSuccess(RecyclableAltGamesInfo recyclableAltGamesInfos) {
        // Example: after a refresh, page is 1, so old rows are cleared, and an empty or null list
        // shows the empty view. A page-2 response skips this block and only appends.
        if (pagination.page == 1) {
            trumpetXhAdapter.clearData();
            if (recyclableAltGamesInfos.getList() != null && recyclableAltGamesInfos.getList().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        // Stored before appending, so the next load-more reads this page's more flag.
        this.recyclableAltGamesInfos = recyclableAltGamesInfos;
        trumpetXhAdapter.addData(recyclableAltGamesInfos.getList());
    }


    @Override
    public void getRecyclableAltGamesFail() {
        // A failed later page is asked for again by the next load-more.
        if (pagination.page > 1) {
            // For example, a failed page 3 returns page to 2. A page-1 failure leaves page at 1
            // and the adapter and loading view unchanged.
            pagination.page--;
        }
    }

    @Override
    public void getRecycledAltsSuccess(RecyclableAltGamesInfo recyclableAltGamesInfos) {
    }

    @Override
    public void getRecycledAltsFail() {

    }


}
