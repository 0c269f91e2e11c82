/*
 * Lists the signed-in member's trade records for one of three filter strings, with paging,
 * pull-to-refresh and a tap that opens the trade's detail screen. loadData turns the current
 * filter and the shared pagination into a presenter request. getTradeListSuccess replaces the rows
 * on page 1 and appends on later pages, keeping the response in tradeInfos for load-more. settype,
 * refresh and load-more all move pagination.page before requesting, and the callbacks read it to
 * decide between replacing and appending.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.TradeSelfListContract;
import com.cyberia.game.ui.manager.presenter.TradeSelfListPresenter;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

public class TradingRecordAllFragment extends com.cyberia.common.base.BaseFragment<TradeSelfListPresenter> implements AdapterView.OnItemClickListener, TradeSelfListContract.View {
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Pagination pagination;
    TradeAdapter allTradeAdapter;
    /**
     * Current filter, one of "1", "2" or "4" in loadData; it starts at "1" to match the first
     * request.
     */
    String type = "1";
    @Override
    public void initView() {
        // Any exception from EventBus registration is swallowed so the rest of the view setup
        // still runs.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        loading.setEmptyText(getString(R.string.yyzwjyjl));
        loading.setEmptyImage(R.mipmap.empty_jiaoyi);
        // Page 1 of 10 rows; settype, refresh and load-more change its page field in place.
        pagination = new com.cyberia.game.bean.Pagination(1, 10);
        loadData("1");

        fullListView.setOnItemClickListener(this);
        allTradeAdapter = new TradeAdapter(mContext,true);
        fullListView.setAdapter(allTradeAdapter);
        ToRefresh();
    }
    /**
     * Starts the new tab at page 1, so its rows replace the old tab's, and lets it page on again.
     */
    public void settype(String type){
        this.type = type;
        pagination.page = 1;
        refreshLayout.resetNoMoreData();
        loadData(type);
    }
    /**
     * Each filter calls getTradeList with its own numeric code (0, 1 or 3) and puts the member id
     * in different argument slots; any other string sends no request.
     */
    private void loadData(String type){
        if ("1".equals(type)) {
            mPresenter.getTradeList(false, 0, DataUtil.getMemberInfo(mContext).getMember_id(), DataUtil.getMemberInfo(mContext).getMember_id(), "", "", pagination);
        } else if("2".equals(type)){
            mPresenter.getTradeList(false, 1, "", DataUtil.getMemberInfo(mContext).getMember_id(), "", "1", pagination);
        } else if("4".equals(type)){
            mPresenter.getTradeList(false, 3, DataUtil.getMemberInfo(mContext).getMember_id(), "", "", "1", pagination);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The row's item is read from the adapter by position and cast to AccountListBean; its
        // trade id and game name open the detail screen.
        TradeInfo.AccountListBean item = (TradeInfo.AccountListBean) allTradeAdapter.getItem(position);
        TradeDetailActivity.startAction(mContext,item.getTrade_id(),item.getGame_name());
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts at page 1 so the response clears the old rows; finishRefresh runs at
                // once, not when the response arrives.
                pagination.page = 1;
                loadData(type);
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    // Before any response, tradeInfos is null; the exception is caught and the load
                    // is reported as failed.
                    if (tradeInfos.getPaginated().getMore() == 1) {
                        // With page 2 loaded and more == 1, page becomes 3 and is requested with
                        // the current filter.
                        pagination.page++;
                        loadData(type);
                        refreshlayout.finishLoadMore(true);
                    } else {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    refreshlayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    TradeInfo tradeInfos;
    @Override
    public void getTradeListSuccess(int type, TradeInfo tradeInfo) {
        // Only page 1 clears the rows and picks content or the empty state; later pages append
        // without changing the loading layout.
        if (pagination.page == 1) {
            allTradeAdapter.clearData();
            if (tradeInfo.getAccount_list() != null && tradeInfo.getAccount_list().size() > 0)
                loading.showContent();
            else
                loading.showEmpty();
        }
        // Kept so the next load-more can read its paginated more flag.
        tradeInfos = tradeInfo;
        allTradeAdapter.addData(tradeInfo.getAccount_list());
    }

    @Override
    public void getTradeListFail() {
        // A failed first page switches to the empty state; a failed later page keeps the loaded rows
        // and is asked again by the next load-more.
        if (pagination.page == 1) loading.showEmpty(); else pagination.page--;
    }
}
