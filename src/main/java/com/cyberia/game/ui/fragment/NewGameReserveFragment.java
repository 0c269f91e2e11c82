/*
 * Shows a paged, refreshable list of upcoming games that the user can reserve or un-reserve.
 * initView registers row binders by item class: String rows, game rows and a Boolean end row. It
 * then starts at page 1 and asks the presenter for the list. The presenter answers through the
 * success and fail methods, which replace or append rows and then move the page forward or mark
 * the end. A reserve tap stores the game in gameInfoBean and sends a reserve or cancel request.
 * The matching success callback adds or removes a local push for that game and reloads from page
 * 1.
 */
package com.cyberia.game.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.cyberia.common.base.BaseNewsFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewGameReserveBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.fragment.adapter.NewGameReserveBinder;
import com.cyberia.game.ui.fragment.adapter.NewGameReserveBinderKt;
import com.cyberia.game.ui.fragment.adapter.NoMoreDataBinder;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.PTVideoActivity;
import com.cyberia.game.ui.main.contract.NewGameReserveContract;
import com.cyberia.game.ui.main.presenter.NewGameReservePresenter;
import com.cyberia.game.ui.manager.activity.adapter.OnBinderItemChildListener;
import com.cyberia.game.ui.manager.activity.adapter.RebateListTitleBinder;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.JpushUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

public class NewGameReserveFragment extends BaseNewsFragment<NewGameReservePresenter> implements NewGameReserveContract.ReserveView, OnBinderItemChildListener {

    @BindView(R.id.loading_reserve)
    LoadingLayout loadingLayout;
    @BindView(R.id.srl_new_game_reserve)
    SmartRefreshLayout mSrl;
    @BindView(R.id.rv_new_game_reserve)
    RecyclerView mRv;

    /**
     * Rows are mixed object types, and the binders registered in initView pick each row's layout
     * from its class.
     */
    private BaseBinderAdapter mAdapter = new BaseBinderAdapter();
    private Pagination pagination;
    /**
     * Null until the first successful load. The fail handler checks for that before reading
     * getMore.
     */
    private NewGameReserveBean.PaginatedDTO paginatedDTO;
    private NewGameReserveBean.GameListDTO gameInfoBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_new_game_reserve;
    }

    @Override
    protected void initView(View view) {
        loadingLayout.setEmptyImage(R.drawable.no_data_icon);
        loadingLayout.setEmptyText("咦～什么都没有…");
        mRv.setAdapter(mAdapter);
        mAdapter.addItemBinder(String.class, new RebateListTitleBinder())
                .addItemBinder(NewGameReserveBean.GameListDTO.class, new NewGameReserveBinder(this::onChildClick))
                .addItemBinder(Boolean.class, new NoMoreDataBinder());

        // The list starts at page 1, and every load sends pagination.page.
        pagination = new Pagination(1, 5);
        initRefresh();
        loadListData();
    }

    private void loadListData() {
        mPresenter.getReserveListData(pagination);
    }

    private void initRefresh() {
        mSrl.setEnableAutoLoadMore(true);
        // 刷新
        mSrl.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh clears footer views, restarts at page 1 and reloads. finishRefresh
            // runs at once, not when the data arrives.
            mAdapter.removeAllFooterView();
            pagination.page = 1;
            loadListData();
            refreshLayout.finishRefresh();
        });
        // 加载下一页
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Sends the current page, which the last success has already moved forward.
                loadListData();
            }
        });
    }

    @Override
    public void getStarterListDataSuccess(NewGameReserveBean info) {
        loadingLayout.showContent();
        paginatedDTO = info.getPaginated();
        // On page 1 the existing rows are replaced with an empty list, so a refresh does not stack
        // on top of earlier pages. The helper also gets true for page 1.
        if (pagination.page == 1 && !mAdapter.getData().isEmpty()) {
            mAdapter.setNewInstance(new ArrayList<>());
        }

        NewGameReserveBinderKt.refreshReserveAdapterData(mAdapter, pagination.page == 1, info);
        // more == 1 moves the page forward for the next load (page 1 loaded, next request is page
        // 2). Otherwise the footer is marked as having no more data, and a Boolean true row is
        // appended for NoMoreDataBinder.
        if (paginatedDTO.getMore() == 1) {
            pagination.page++;
            mSrl.finishLoadMore(true);
        } else {
            mSrl.finishLoadMoreWithNoMoreData();
            mAdapter.addData(true);
        }
    }

    @Override
    public void getStarterListDataFail() {
        // The empty view is shown only when there are no rows at all. finishLoadMore(false) runs
        // only before any result or while more pages are expected, since after the last page the
        // no-more-data state is already set.
        if (mAdapter.getData().isEmpty()) {
            loadingLayout.showEmpty();
        }
        if (paginatedDTO == null || paginatedDTO.getMore() == 1) {
            mSrl.finishLoadMore(false);
        }
    }

    @Override
    public void getcancelReserveGameSuccess() {
        // Resets to page 1 so the reload replaces the whole list and shows the updated reserved
        // flag.
        pagination.page = 1;
        showShortToast(getString(R.string.yyyqxyy));
        JpushUtil.removeLocalJush(mContext, gameInfoBean.getGame_id());
        loadListData();
    }

    @Override
    public void getcancelReserveGameFail() {

    }

    @Override
    public void getreserveGameSuccess() {
        pagination.page = 1;
        showShortToast(getString(R.string.yyyycg));
        // Long.decode parses starting_time, and the value is multiplied by 1000 and then reduced
        // by 1,800,000 ms, i.e. 30 minutes. For example, 3600 becomes 3,600,000, minus 1,800,000,
        // giving 1,800,000 as the remind time.
        Long remindTime = Long.decode(gameInfoBean.getStarting_time());
        remindTime = remindTime * 1000;
        remindTime = remindTime - 30 * 60 * 1000;
        JpushUtil.addLocalJush(mContext,
                gameInfoBean.getGame_id(),
                gameInfoBean.getGame_id(),
                gameInfoBean.getGame_name(),
                getString(R.string.yyzjdyhyyyx) + gameInfoBean.getGame_name() + getString(R.string.yyjjkfjsxz),
                remindTime,
                gameInfoBean.getGame_image().getThumb()
        );
        loadListData();
    }

    @Override
    public void getreserveGameFail() {
    }

    @Override
    public void onChildClick(View v, Object t) {
        // The cast relies on this listener being passed only to NewGameReserveBinder, whose rows
        // are GameListDTO.
        NewGameReserveBean.GameListDTO game = (NewGameReserveBean.GameListDTO) t;
        // The cover plays the video when there is a video url and otherwise opens game detail with
        // "1". A tap on the row body always opens game detail.
        if (v.getId() == R.id.ifv_cover) {
            if (TextUtils.isEmpty(game.getVideo_url())) {
                GameDetailActivityNew.startAction(mContext, game.getGame_id(), game.getGame_name(), "1");
            } else {
                PTVideoActivity.startAction(mContext, game.getVideo_url());
            }
        } else if (v.getId() == R.id.cl_root) {
            GameDetailActivityNew.startAction(mContext, game.getGame_id(), game.getGame_name(), "1");
        } else if (v.getId() == R.id.v_option_reserve) {
            // Kept for the reserve callbacks, which read it after the request returns; only a
            // reserve tap sets it, so a tap on another row's cover or body leaves it.
            gameInfoBean = game;
            if (DataUtil.isLogin(mContext)) {
                // is_reserved == 1 sends a cancel request; any other value sends a reserve
                // request. Both pass the game's maiyou_gameid and an empty string.
                if (gameInfoBean.getIs_reserved() == 1) {
                    mPresenter.getcancelReserveGame(gameInfoBean.getMaiyou_gameid(), "");
                } else {
                    mPresenter.getreserveGame(gameInfoBean.getMaiyou_gameid(), "");
                }
            } else {
                // A logged-out user only gets the login screen. gameInfoBean has already been set
                // to the tapped game, but no request is sent.
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        }
    }
}
