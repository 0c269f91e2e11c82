/*
 * Lists the member's recycled alt accounts with pull-to-refresh and load-more. initView sets up
 * the empty state, adapter and refresh callbacks, then asks TrumpetRecyXhPresenter for page 1.
 * getRecycledAltsSuccess replaces rows on page 1 and appends on later pages. The page held in
 * pagination decides which happens.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.ui.manager.adapter.TrumpetXhAdapter;
import com.cyberia.game.ui.manager.contract.TrumpetRecyXhContract;
import com.cyberia.game.ui.manager.presenter.TrumpetRecyXhPresenter;
import com.cyberia.game.widget.MyListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/** The member's recycled alt accounts, newest first, 20 a page. */
public class RecyclingRecordsActivity extends BaseActivity<TrumpetRecyXhPresenter> implements TrumpetRecyXhContract.View {
    LoadingLayout loading;
    SmartRefreshLayout refreshLayout;
    TrumpetXhAdapter adapter;
    /**
     * Page 1, 20 rows a page; refresh and load more change its page in place.
     */
    Pagination pagination = new Pagination(1, 20);
    /**
     * Last response, read only for its paginated more flag.
     */
    RecyclableAltGamesInfo records;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, RecyclingRecordsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_recycling_records;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.xh_records_title));
        loading = findViewById(R.id.loading);
        // Sets the text and image shown by showEmpty, when there are no records or the request
        // fails.
        loading.setEmptyText(getString(R.string.xh_records_empty));
        loading.setEmptyImage(R.mipmap.empty_xhhs);
        refreshLayout = findViewById(R.id.refreshLayout);
        adapter = new TrumpetXhAdapter(mContext);
        ((MyListView) findViewById(R.id.tradeListView)).setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> {
            // Resets the page to 1 so the next success clears the list before adding rows.
            pagination.page = 1;
            mPresenter.getRecycledAlts(pagination);
            // Refresh ends at once, without waiting for the response.
            layout.finishRefresh();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Before the first response records is null, so load more reports no more data.
            if (records != null && records.getPaginated().getMore() == 1) {
                // The page is bumped before the request, e.g. from 1 to 2, so the response is
                // appended.
                pagination.page++;
                mPresenter.getRecycledAlts(pagination);
                layout.finishLoadMore(true);
            } else {
                layout.finishLoadMoreWithNoMoreData();
            }
        });
        mPresenter.getRecycledAlts(pagination);
    }

    @Override
    public void getRecycledAltsSuccess(RecyclableAltGamesInfo info) {
        if (pagination.page == 1) adapter.clearData();
        records = info;
        adapter.addData(info.getList());
        // Shows content once the adapter holds any row; the check counts all pages, not just this
        // one.
        if (adapter.getCount() > 0) loading.showContent();
        else loading.showEmpty();
    }

    @Override
    public void getRecycledAltsFail() {
        loading.showEmpty();
    }

    /**
     * These contract callbacks have no work here, because this screen only calls getRecycledAlts.
     */
    @Override
    public void getRecyclableAltsSuccess(RecyclableAltGamesInfo info) {
    }

    @Override
    public void getRecyclableAltsFail() {
    }

    @Override
    public void getRecyclableAltGamesSuccess(RecyclableAltGamesInfo info) {
    }

    @Override
    public void getRecyclableAltGamesFail() {
    }
}
