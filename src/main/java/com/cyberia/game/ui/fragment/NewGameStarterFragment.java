/*
 * Shows a paged, refreshable list of newly launched games. initView registers row binders by item
 * class, starts at page 1 and asks the presenter for the list. The presenter answers through the
 * success and fail methods, which replace or append rows and move the page forward or add an end
 * row. Row taps open the game's video or its detail screen.
 */
package com.cyberia.game.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.cyberia.common.base.BaseNewsFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewGameStarterBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.fragment.adapter.NewGameStarterAdapter;
import com.cyberia.game.ui.fragment.adapter.NewGameStarterAdapterKt;
import com.cyberia.game.ui.fragment.adapter.NoMoreDataBinder;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.PTVideoActivity;
import com.cyberia.game.ui.main.contract.NewGameStarterContract;
import com.cyberia.game.ui.main.presenter.NewGameStarterPresenter;
import com.cyberia.game.ui.manager.activity.adapter.OnBinderItemChildListener;
import com.cyberia.game.ui.manager.activity.adapter.RebateListTitleBinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

public class NewGameStarterFragment extends BaseNewsFragment<NewGameStarterPresenter> implements NewGameStarterContract.StarterView, OnBinderItemChildListener {

    @BindView(R.id.loading_starter)
    LoadingLayout loadingLayout;
    @BindView(R.id.srl_new_game_starter)
    SmartRefreshLayout mSrl;
    @BindView(R.id.rv_new_game_starter)
    RecyclerView mRv;

    private BaseBinderAdapter mAdapter = new BaseBinderAdapter();
    private Pagination pagination;
    private NewGameStarterBean.PaginatedDTO paginatedDTO;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_new_game_starter;
    }

    @Override
    protected void initView(View view) {
        loadingLayout.setEmptyImage(R.drawable.no_data_icon);
        loadingLayout.setEmptyText("咦～什么都没有…");
        mRv.setAdapter(mAdapter);
        mAdapter.addItemBinder(String.class, new RebateListTitleBinder())
                .addItemBinder(NewGameStarterBean.ListFirstDTO.ListDTO.class, new NewGameStarterAdapter(this::onChildClick))
                .addItemBinder(Boolean.class, new NoMoreDataBinder());

        // The list starts at page 1, and every load sends pagination.page.
        pagination = new Pagination(1, 3);
        initRefresh();
        loadListData();
    }

    private void loadListData() {
        mPresenter.getStarterListData(pagination);
    }

    private void initRefresh() {
        mSrl.setEnableAutoLoadMore(true);
        // 刷新
        mSrl.setOnRefreshListener(refreshLayout -> {
            pagination.page = 1;
            loadListData();
            refreshLayout.finishRefresh();
        });
        // 加载下一页
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadListData();
            }
        });
    }

    @Override
    public void getStarterListDataSuccess(NewGameStarterBean info) {
        loadingLayout.showContent();
        paginatedDTO = info.getPaginated();
        // Old rows are dropped only when page 1 arrives, so later pages append below the existing
        // ones.
        if (pagination.page == 1 && !mAdapter.getData().isEmpty()) {
             mAdapter.setNewInstance(new ArrayList<>());
        }

        NewGameStarterAdapterKt.refreshStarterAdapterData(mAdapter, pagination.page == 1, info);
        // more == 1 moves the page forward (page 2 loaded, next request is page 3). Otherwise a
        // Boolean true row is appended for NoMoreDataBinder and the footer is marked as having no
        // more data.
        if (paginatedDTO.getMore() == 1) {
            pagination.page++;
            mSrl.finishLoadMore(true);
        } else {
            mAdapter.addData(true);
            mSrl.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void getStarterListDataFail() {
        // The empty view is shown only when the adapter has no rows. The load-more footer is
        // always finished as failed.
        if (mAdapter.getData().isEmpty()) {
            loadingLayout.showEmpty();
        }
        mSrl.finishLoadMore(false);
    }

    @Override
    public void onChildClick(View v, Object t) {
        // The cast relies on this listener being passed only to NewGameStarterAdapter, whose rows
        // are ListDTO.
        NewGameStarterBean.ListFirstDTO.ListDTO item = (NewGameStarterBean.ListFirstDTO.ListDTO) t;
        if (v.getId() == R.id.ifv_cover) {
            // With no video url, the cover tap falls back to the detail screen. Unlike the reserve
            // list, no extra "1" argument is passed.
            if (TextUtils.isEmpty(item.getVideo_url())) {
                GameDetailActivityNew.startAction(mContext, item.getGame_id(), item.getGame_name());
            } else {
                PTVideoActivity.startAction(mContext, item.getVideo_url());
            }
        } else if (v.getId() == R.id.cl_root) {
            GameDetailActivityNew.startAction(mContext, item.getGame_id(), item.getGame_name());
        }
    }
}
