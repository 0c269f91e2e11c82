/*
 * Lists the user's collected trade listings ten per page, with pull-to-refresh, load-more and an
 * empty state. Every fetch goes through loadData, which hands the shared pagination to
 * CollectPresenter.getcollectedTrades. The answer comes back through getcollectedTradesSuccess or
 * getcollectedTradesFail, which read the same pagination to decide whether to replace or append
 * rows. A matching EventBus string event forces a reload from page one, and tapping a row opens
 * TradeDetailActivity for that listing.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.CollectContract;
import com.cyberia.game.ui.manager.presenter.CollectPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

public class DealActivity extends BaseActivity<CollectPresenter> implements AdapterView.OnItemClickListener, CollectContract.View {
    @BindView(R.id.fullListView)
    ExpandListView fullListView;//集合ListView
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared page cursor: refresh and the event reset it, load-more raises it, and a failed later
     * page lowers it again.
     */
    Pagination pagination;
    TradeAdapter tradeAdapter;
    /**
     * Latest page received. Its paginated more flag decides whether load-more asks for another
     * page.
     */
    TradeInfo tradeInfos;
    @Override
    public void getcollectedTradesFail() {
        // A failed later page keeps the rows shown and is asked for again by the next load-more;
        // a failed first page switches to the empty state.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    public void ToRefresh() {//上拉加载下拉刷新的
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pagination.page = 1;
                loadData();//重新加载
                // The refresh indicator closes at once, not when the response arrives.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    // Before any page has arrived tradeInfos is null, so this throws. The catch
                    // then marks the load as failed without touching the page number.
                    if (tradeInfos.getPaginated().getMore() == 1) {//判断是否还有更多数据
                        pagination.page++;
                        loadData();
                        // Reported as finished right away, before the new page is back.
                        refreshlayout.finishLoadMore(true);//完成上拉
                    } else {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    refreshlayout.finishLoadMore(false);//加载失败
                }
            }
        });
    }

    /**
     * EventBus calls this on the main thread for posted String events. Only the matching text
     * reloads, with a fresh Pagination at page 1 so the success handler clears the old rows.
     */
    public void onEventMainThread(String type) {
        if ("游戏交易收藏".equals(type)) {
            pagination=new Pagination(1,10);
            loadData();
        }
    }

    @Override
    public void initView() {
        try{
            // An exception from registering is caught and dropped, so the screen still sets itself
            // up.
            EventBus.getDefault().register(this);
        }catch (Exception e){
        }

        showTitle("收藏中心");
        loading.setEmptyText("暂未收藏");
        loading.setEmptyImage(R.mipmap.empty_shoucang);
        pagination = new Pagination(1, 10);
        loadData();
        tradeAdapter = new TradeAdapter(mContext);
        fullListView.setAdapter(tradeAdapter);
        fullListView.setOnItemClickListener(this);
        ToRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_deal;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Rows are AccountListBean; the trade id and game name passed on tell the detail screen
        // which listing to show.
        TradeInfo.AccountListBean tradeBean = (TradeInfo.AccountListBean) tradeAdapter.getItem(position);
        TradeDetailActivity.startAction(mContext, tradeBean.getTrade_id(), tradeBean.getGame_name());
    }

    private void loadData() {
        mPresenter.getcollectedTrades(pagination);
    }


    @Override
    public void getcollectedTradesSuccess(TradeInfo tradeInfo) {
        // Page 1 replaces the list and picks the content or empty state. Later pages only append,
        // so an empty later page leaves the view as it was. For example, a refresh that returns
        // three accounts on page 1 clears the old rows, shows content and adds those three.
        if (pagination.page == 1) {
            tradeAdapter.clearData();
            if (tradeInfo.getAccount_list() != null && tradeInfo.getAccount_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        tradeInfos = tradeInfo;
        tradeAdapter.addData(tradeInfo.getAccount_list());
    }

    @Override
    public void getcollectedGamesFail() {

    }

    @Override
    public void getcollectedGamesSuccess(GameInfo gameInfo) {

    }

}
