/*
 * Shows one game list out of three, chosen by gameClassifyType (1, 2 or 3). Each list has its own
 * ListView, GameSAdapter and champion view, inside a shared refresh layout and scroll view.
 * Requests go through the presenter with the shared listPage; getGameListSuccess shows the
 * selected list, hides the other two, and on page 1 clears the adapter and toggles the no-data
 * view, otherwise it appends. Pull-to-refresh resets listPage to page 1, and load-more advances it
 * only when the last stored response, gameInfos, reports more == 1. initView must run first, since
 * it builds the adapters and registers the listeners that later calls rely on.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.GameSAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.widget.ChampionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Toph5Fragment extends BaseNewFragment<GameCenterPresenter> implements GameCenterContract.View {
    @BindView(R.id.content_parent)
    RelativeLayout contentParent;
    @BindView(R.id.bt_ListView)
    ListView bt_ListView;
    @BindView(R.id.zk_ListView)
    ListView zk_ListView;
    @BindView(R.id.h5_ListView)
    ListView h5_ListView;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;

    GameSAdapter gameBTAdapter;
    GameSAdapter gamezkAdapter;
    GameSAdapter gameh5Adapter;

    /**
     * Shared by every request and by the success callback: page == 1 there means replace the rows,
     * and any higher page means append.
     */
    Pagination listPage; //列表的分页

    /**
     * Sent unchanged as the category argument of every getGameList call in this class.
     */
    String classifyID = "0";

    /**
     * When 2, the first three games of page 1 go to the selected list's champion view instead of
     * its adapter; it starts at 3 until setgameClassifyType changes it.
     */
    int type = 3;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Selects which of the three lists, adapters and champion views each branch below works on;
     * other values match no branch.
     */
    private int gameClassifyType = 1;//1bt 2zk 3h5
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    /**
     * Last successful response, whose paginated more flag load-more reads; it stays null until the
     * first response arrives.
     */
    GameInfo gameInfos;

    /**
     * Builds the adapters before the first request is sent, because the success callback uses them
     * without null checks.
     */
    public void initView() {
        listPage = new Pagination(1, 10);
        initViews();
        mPresenter.getGameList(gameClassifyType, classifyID, type, "", "",
                listPage, false);
    }

    /**
     * Switches the shown list and ranking mode and reloads with a new page-1 Pagination, so the
     * response clears the selected adapter instead of appending. The last getGameList argument is
     * true here, unlike the other requests in this class. Types 2 and 3 also send an analytics
     * event carrying the age, sex, level and username held in Constants; type 1 sends none.
     */
    public void setgameClassifyType(int gameClassifyType, int type) {
        this.gameClassifyType = gameClassifyType;
        this.type = type;
        listPage = new Pagination(1, 10);
        mPresenter.getGameList(gameClassifyType, classifyID, type, "", "",
                listPage, true);
        if (gameClassifyType == 1) {
            if (gameBTAdapter != null)
                gameBTAdapter.updateData(0);
        } else if (gameClassifyType == 2) {
            if (gamezkAdapter != null)
                gamezkAdapter.updateData(0);

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "BrowseTheHotGameListPage", map);
        } else if (gameClassifyType == 3) {
            if (gameh5Adapter != null)
                gameh5Adapter.updateData(0);

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(getActivity(), "BrowseTheNewGameListPage", map);
        }
    }

    public void Istop() {
        scrollView.fullScroll(View.FOCUS_UP);// 滚动到顶部
    }

    /**
     * Calls updateData(0) on the selected list's adapter on each resume, as switching and
     * refreshing also do; the null checks cover a resume before initViews has built the adapters.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (gameClassifyType == 1) {
            if (gameBTAdapter != null)
                gameBTAdapter.updateData(0);
        } else if (gameClassifyType == 2) {
            if (gamezkAdapter != null)
                gamezkAdapter.updateData(0);
        } else if (gameClassifyType == 3) {
            if (gameh5Adapter != null)
                gameh5Adapter.updateData(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Creates and attaches all three adapters at once, so switching gameClassifyType later never
     * has to build one. Each starts with updateData(0) and setRank(false), and ToRefresh runs last
     * because its listeners use the adapters.
     */
    public void initViews() {
        gameBTAdapter = new GameSAdapter(mContext);
        gameBTAdapter.updateData(0);
        gameBTAdapter.setRank(false);
        bt_ListView.setAdapter(gameBTAdapter);


        gamezkAdapter = new GameSAdapter(mContext);
        gamezkAdapter.updateData(0);
        gamezkAdapter.setRank(false);
        zk_ListView.setAdapter(gamezkAdapter);


        gameh5Adapter = new GameSAdapter(mContext);
        gameh5Adapter.updateData(0);
        gameh5Adapter.setRank(false);
        h5_ListView.setAdapter(gameh5Adapter);
        ToRefresh();
    }

    @Override
    public void getGameListSuccess(int gameType, GameInfo gameInfo) {
        // Branches on the field gameClassifyType, so a response is drawn into whichever list is
        // selected when it arrives. Each setVisibility is followed by a
        // VdsAgent.onSetViewVisibility call with the same value.
        if (gameClassifyType == 1) {
            bt_ListView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bt_ListView, View.VISIBLE);
            zk_ListView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(zk_ListView, View.GONE);
            h5_ListView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(h5_ListView, View.GONE);
            // Page 1 replaces the rows. A null or empty game list shows noDataView and hides this
            // list; otherwise noDataView is hidden and the list is shown.
            if (listPage.page == 1) {
                gameBTAdapter.clearData();
                boolean empty = gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0;
                int noDataVisibility = empty ? View.VISIBLE : View.GONE;
                noDataView.setVisibility(noDataVisibility);
                VdsAgent.onSetViewVisibility(noDataView, noDataVisibility);
                int listVisibility = empty ? View.GONE : View.VISIBLE;
                bt_ListView.setVisibility(listVisibility);
                VdsAgent.onSetViewVisibility(bt_ListView, listVisibility);

                // 前三名单独展示
                if (type == 2) {
                    // With 10 games, indices 0 to 2 go to the champion view and the remaining 7
                    // (indices 3 to 9) go to the adapter. With 1 or 2 games the champion view
                    // takes them all and the cleared adapter stays empty, and with none the
                    // champion view is hidden.
                    List<GameInfo.GameListBean> game_list = gameInfo.getGame_list();
                    if (game_list == null || game_list.size() == 0) {
                        btChampionView1.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(btChampionView1, View.GONE);
                    } else {
                        if (game_list != null && game_list.size() >= 3) {
                            btChampionView1.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(btChampionView1, View.VISIBLE);
                            btChampionView1.setData(game_list.subList(0, 3));
                            gameBTAdapter.addData(game_list.subList(3, game_list.size()));
                            StringUtil.setListViewHeightBasedOnChildren(bt_ListView);
                        } else {
                            btChampionView1.setData(game_list.subList(0, game_list.size()));
                            btChampionView1.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(btChampionView1, View.VISIBLE);
                        }
                    }
                } else {
                    // Outside ranking mode the whole page goes to the adapter.
                    gameBTAdapter.addData(gameInfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(bt_ListView);
                }
            } else {
                // Later pages append the whole list even when type is 2, since the top three were
                // taken from page 1 only.
                gameBTAdapter.addData(gameInfo.getGame_list());
                StringUtil.setListViewHeightBasedOnChildren(bt_ListView);
            }
        } else if (gameClassifyType == 2) {
            // Same flow as the first branch, applied to zk_ListView, gamezkAdapter and
            // zkChampionView.
            bt_ListView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bt_ListView, View.GONE);
            zk_ListView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(zk_ListView, View.VISIBLE);
            h5_ListView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(h5_ListView, View.GONE);
            if (listPage.page == 1) {
                gamezkAdapter.clearData();
                boolean empty = gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0;
                int noDataVisibility = empty ? View.VISIBLE : View.GONE;
                noDataView.setVisibility(noDataVisibility);
                VdsAgent.onSetViewVisibility(noDataView, noDataVisibility);
                int listVisibility = empty ? View.GONE : View.VISIBLE;
                zk_ListView.setVisibility(listVisibility);
                VdsAgent.onSetViewVisibility(zk_ListView, listVisibility);
                // 前三名单独展示
                if (type == 2) {
                    List<GameInfo.GameListBean> game_list = gameInfo.getGame_list();
                    if (game_list == null || game_list.size() == 0) {
                        zkChampionView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(zkChampionView, View.GONE);
                    } else {
                        if (game_list != null && game_list.size() >= 3) {
                            zkChampionView.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(zkChampionView, View.VISIBLE);
                            zkChampionView.setData(game_list.subList(0, 3));
                            gamezkAdapter.addData(game_list.subList(3, game_list.size()));

                            StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
                        } else {
                            zkChampionView.setData(game_list.subList(0, game_list.size()));
                            zkChampionView.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(zkChampionView, View.VISIBLE);
                        }
                    }
                } else {
                    gamezkAdapter.addData(gameInfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
                }
            } else {
                gamezkAdapter.addData(gameInfo.getGame_list());
                StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
            }
        } else if (gameClassifyType == 3) {
            // Same flow as the first branch, applied to h5_ListView, gameh5Adapter and
            // h5ChampionView.
            bt_ListView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bt_ListView, View.GONE);
            zk_ListView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(zk_ListView, View.GONE);
            h5_ListView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(h5_ListView, View.VISIBLE);
            if (listPage.page == 1) {
                gameh5Adapter.clearData();
                boolean empty = gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0;
                int noDataVisibility = empty ? View.VISIBLE : View.GONE;
                noDataView.setVisibility(noDataVisibility);
                VdsAgent.onSetViewVisibility(noDataView, noDataVisibility);
                int listVisibility = empty ? View.GONE : View.VISIBLE;
                h5_ListView.setVisibility(listVisibility);
                VdsAgent.onSetViewVisibility(h5_ListView, listVisibility);
                // 前三名单独展示
                if (type == 2) {
                    List<GameInfo.GameListBean> game_list = gameInfo.getGame_list();
                    if (game_list == null || game_list.size() == 0) {
                        h5ChampionView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(h5ChampionView, View.GONE);
                    } else {
                        if (game_list != null && game_list.size() >= 3) {
                            h5ChampionView.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(h5ChampionView, View.VISIBLE);
                            h5ChampionView.setData(game_list.subList(0, 3));
                            gameh5Adapter.addData(game_list.subList(3, game_list.size()));
                            StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
                        } else {
                            h5ChampionView.setData(game_list.subList(0, game_list.size()));
                            h5ChampionView.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(h5ChampionView, View.VISIBLE);
                        }
                    }
                } else {
                    gameh5Adapter.addData(gameInfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
                }
            } else {
                gameh5Adapter.addData(gameInfo.getGame_list());
                StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
            }
        }
        // Stored after the lists are updated, so the next load-more decides from this response
        // whether another page exists.
        gameInfos = gameInfo;
        // Leaves the loading state on every success, including an empty page 1, where noDataView
        // carries the empty message.
        loading.showContent();
    }

    @Override
    public void getGameListFail() {
        // A failed later page is asked again by the next load-more.
        if (listPage.page > 1) listPage.page--;
        // The loading layout leaves its loading state on failure too, while the lists and the
        // no-data view keep what they showed.
        loading.showContent();
    }


    /**
     * Nothing in this class requests a classify list, so both classify callbacks do nothing.
     */
    @Override
    public void getClassifyGameListSuccess(ClassifyInfo gameClassifyInfo) {

    }

    @Override
    public void getClassifyGameListFail() {

    }

    /**
     * Registers both gestures on the shared refreshLayout; called once from initViews.
     */
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets the shared page in place so the response lands in the page-1 branch and
                // replaces the rows; finishRefresh runs right after sending, without waiting for
                // the response.
                listPage.page = 1;
                mPresenter.getGameList(gameClassifyType, classifyID, type, "", "",
                        listPage, false);
                if (gameClassifyType == 1) {
                    gameBTAdapter.updateData(0);
                } else if (gameClassifyType == 2) {
                    gamezkAdapter.updateData(0);
                } else if (gameClassifyType == 3) {
                    gameh5Adapter.updateData(0);
                }
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    // Only more == 1 advances: after page 2 with more == 1, page becomes 3 and is
                    // requested. Any other value stops with no more data. A null gameInfos before
                    // the first response throws here and ends the load as failed.
                    if (gameInfos.getPaginated().getMore() == 1) {
                        listPage.page++;
                        mPresenter.getGameList(gameClassifyType, classifyID, type, "", "",
                                listPage, false);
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
    protected int getLayoutResource() {
        return R.layout.fragment_topbts;
    }

    /**
     * Holds the first three games above the matching list when type is 2.
     */
    @BindView(R.id.bt_champion_view)
    ChampionView btChampionView1;
    @BindView(R.id.zk_champion_view)
    ChampionView zkChampionView;
    @BindView(R.id.h5_champion_view)
    ChampionView h5ChampionView;


}
