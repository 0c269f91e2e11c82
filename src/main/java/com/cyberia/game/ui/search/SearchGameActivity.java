/*
 * Runs the game search screen. initView reads searchType from the intent, builds history chips
 * from shared preferences, wires listeners and asks the presenter for recommended games, hot
 * keywords and classifications. Typing, the IME search key, the search button and chip taps all
 * set searchContent, reset pagination and call loadData. The presenter answers through the View
 * callbacks, which fill modelList for the result list or switch to no-result recommendations.
 * searchContent, pagination, modelList and gameInfos are shared by these paths, and initView must
 * create handler and pagination before any search or timer tick uses them.
 */
package com.cyberia.game.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SearchGameInfo;
import com.cyberia.game.ui.dialog.DialogUtils;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.adapter.GameClassifyAdapter;
import com.cyberia.game.ui.main.adapter.GameSearchAdapter;
import com.cyberia.game.ui.main.adapter.SearchRecommendGameAdapter;
import com.cyberia.game.ui.manager.contract.SearchGameContract;
import com.cyberia.game.ui.manager.presenter.SearchGamePresenter;
import com.cyberia.game.ui.search.adapter.NoDataRecommedAdapter;
import com.cyberia.game.ui.search.adapter.SearchAdapter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.ToastUtil;
import com.cyberia.game.widget.AutoHintLayout;
import com.cyberia.game.widget.ClearableEditText;
import com.cyberia.game.widget.ExpandListView;
import com.cyberia.game.widget.XCFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 搜索游戏
 */

public class SearchGameActivity extends BaseActivity<SearchGamePresenter> implements TextWatcher, SearchGameContract.View, AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Minimum gap in milliseconds between two accepted taps on the search button. For example,
     * with lastClickTime 4500, a tap at 5000 has a gap of 500, which is not above 1000, so it
     * shows a toast instead of searching.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    @BindView(R.id.search_text)
    TextView searchText;
    @BindView(R.id.home_search_edit)
    ClearableEditText homeSearchEdit;
    @BindView(R.id.classify_grid_view)
    GridView classify_grid_view;
    @BindView(R.id.recomment_five)//无数据页面
    ListView recomment_five;
    @BindView(R.id.game_full_list_view)
    ExpandListView gameFullListView;
    @BindView(R.id.elist_try_search)
    ExpandListView elist_try_search;
    @BindView(R.id.search_game_back)
    TextView tvBack;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.hint_layout)
    AutoHintLayout hintLayout;
    @BindView(R.id.tv_hot_game)
    TextView tv_hot_game;
    @BindView(R.id.tv_try_search)
    TextView tv_try_search;
    @BindView(R.id.repley_game)
    RelativeLayout repley_game;
    @BindView(R.id.repley_game2)
    RelativeLayout repley_game2;
    @BindView(R.id.recommend_grid_view)
    ExpandListView recommend_grid_view;
    @BindView(R.id.recommend_hint)
    TextView recommendHint;
    @BindView(R.id.no_data_layout)
    LinearLayout no_data_layout;
    @BindView(R.id.secrch_reslut_expalin)
    TextView secrch_reslut_expalin;
    @BindView(R.id.game_rank)
    TextView game_rank;
    @BindView(R.id.search_parent)
    RelativeLayout searchParent;
    @BindView(R.id.history_hint)
    LinearLayout historyHint;
    @BindView(R.id.classify_hint)
    TextView classifyHint;
    @BindView(R.id.basket_parent)
    LinearLayout basketParent;
    @BindView(R.id.recommend_parent)
    LinearLayout recommendParent;
    @BindView(R.id.history_flowlayout)
    XCFlowLayout history_flowlayout;
    @BindView(R.id.recommend_flowlayout)
    XCFlowLayout recommend_flowlayout;
    GameClassifyAdapter classifyAdapter;
    /**
     * Gets each result page through addData, is cleared on pull-to-refresh and is updated in
     * onResume. The result list view itself shows gameAdapterNew over modelList.
     */
    GameSearchAdapter gameAdapter;
    SearchAdapter gameAdapterNew;
    SearchRecommendGameAdapter searchRecommendGameAdapter;
    SearchRecommendGameAdapter trySearchAdapter;
    /**
     * Passed as the first argument of every getGameList request. Nothing in this class changes it
     * from 0.
     */
    private int gameClassfyType = 0;
    /**
     * Query sent by loadData. Every search entry point overwrites it before loading.
     */
    private String searchContent = ""; //搜索内容
    /**
     * 1、游戏 2、开服
     */
    int searchType = 1;
    /**
     * One margin object shared by every chip in both flow layouts: 10dp right and 15dp top, with
     * no left or bottom margin.
     */
    ViewGroup.MarginLayoutParams lp;
    /**
     * Time of the last accepted search-button tap. It is updated only when a tap passes the
     * MIN_CLICK_DELAY_TIME check.
     */
    private long lastClickTime = 0;
    private Handler handler;
    /**
     * Request page and size. Each new query resets page to 1, load-more adds 1, and a failed later
     * page takes 1 back off.
     */
    Pagination pagination;

    /**
     * searchType travels as the "searchType" extra, which initView reads with a default of 0.
     */
    public static void startAction(Context mContext, int searchType) {
        Intent intent = new Intent(mContext, SearchGameActivity.class);
        intent.putExtra("searchType", searchType);
        mContext.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_search_game;
    }

    /**
     * Hot keywords from the last recommend response. They drive both the rotating hint and the
     * keyword chips.
     */
    private List<String> keyWord = new ArrayList<>();
    /**
     * Backing list of gameAdapterNew. A page-1 result replaces its contents, and later pages are
     * appended.
     */
    private List<GameInfo.GameListBean> modelList = new ArrayList<>();
    private Timer mTimer;

    /**
     * Rotates the hint through keyWord every 3000 ms, starting 3000 ms after the call. TimerTask
     * runs on the timer's own thread, so the view update is posted to the main-thread handler.
     * handler must be set in initView before this runs. An empty keyWord returns at once and no
     * Timer is created. onDestroy cancels the Timer.
     */
    private void startTimer() {
        if (keyWord.isEmpty()) {
            return;
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {

                        // With one keyword the index is ignored. Otherwise position picks the
                        // keyword, and it is bounded by the wrap step below.
                        if (keyWord.size() == 1) {
                            hintLayout.setHint(keyWord.get(0), true);
                        } else {
                            hintLayout.setHint(keyWord.get(position), true);
                        }

                        // Wraps after the last index. With three keywords and position starting at
                        // 1, the ticks show indexes 1, 2, 0, 1 and so on, because index 0 is shown
                        // at once when the keywords arrive.
                        if ((keyWord.size() - 1) <= position) {
                            position = 0;
                        } else {
                            position++;
                        }
                    }
                });
            }
        }, 3000, 3000);
    }

    /**
     * Set only on API 26 and above. On older versions it stays false.
     */
    boolean haveInstallPermission = false;

    /**
     * Index of the next keyword the timer shows. It starts at 1 because
     * getRecommendGameListSuccess already shows index 0.
     */
    private int position = 1;

    @Override
    public void initView() {
        repley_game.setOnClickListener(this);
        game_rank.setOnClickListener(this);
        repley_game2.setOnClickListener(this);
        // Bound to the main looper so that Runnables posted from the Timer thread can touch views.
        handler = new Handler(getMainLooper());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //先判断是否有安装未知来源应用的权限
            haveInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
        }
        // A missing extra gives 0, which matches neither case of the switch below, so no result
        // adapters are created.
        searchType = getIntent().getIntExtra("searchType", 0);
        setFitsSystemWindows(false);
        // Shows the stored default title as the hint until the recommend response replaces it.
        if (!TextUtils.isEmpty(DataUtil.getApp_home_search_default_title(mContext))) {
            hintLayout.setHint(DataUtil.getApp_home_search_default_title(mContext), false);
        }
        // Two separate instances of the same adapter type: one for hot games and one for guesses,
        // each with its own list and click event.
        searchRecommendGameAdapter = new SearchRecommendGameAdapter(mContext);
        trySearchAdapter = new SearchRecommendGameAdapter(mContext);
        recommend_grid_view.setAdapter(searchRecommendGameAdapter);
        elist_try_search.setAdapter(trySearchAdapter);
        recommend_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cast to SearchGameInfo.GameListBean because getRecommendGameListSuccess fills
                // this adapter with that type.
                SearchGameInfo.GameListBean gameBean = (SearchGameInfo.GameListBean) searchRecommendGameAdapter.getItem(position);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("text", gameBean.getGame_name());
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                // Logs an analytics event with the game name and the profile fields held in
                // Constants, then opens the game detail screen.
                MobclickAgent.onEventObject(SearchGameActivity.this, "ClickHotSeachGame", map);
                GameDetailActivityNew.startAction(mContext, gameBean.getGame_id(), gameBean.getGame_name());
            }
        });
        elist_try_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchGameInfo.GameListBean gameBean = (SearchGameInfo.GameListBean) trySearchAdapter.getItem(position);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("text", gameBean.getGame_name());
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                MobclickAgent.onEventObject(SearchGameActivity.this, "ClickSupposeYouWantToSearch", map);
                GameDetailActivityNew.startAction(mContext, gameBean.getGame_id(), gameBean.getGame_name());
            }
        });

        // Empty-state text and image that loading shows when showEmpty is called after a search.
        loading.setEmptyText("换个关键词试试吧");
        loading.setEmptyImage(R.mipmap.empty_sousuo);
        lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 0;
        lp.rightMargin = DisplayUtil.dip2px(10f);
        lp.topMargin = DisplayUtil.dip2px(15f);
        lp.bottomMargin = 0;
        // searchTypes 1 and 2 create gameAdapter and gameAdapterNew, as both load results. Any other
        // value leaves both null, which is why onResume checks gameAdapter.
        switch (searchType) {
            case 1:
            case 2:
                gameAdapter = new GameSearchAdapter(mContext);
                gameAdapterNew = new SearchAdapter(modelList, mContext);
                gameFullListView.setAdapter(gameAdapterNew);
                gameFullListView.setOnItemClickListener(this);
                break;

        }
        // Runs before pagination exists, which is fine because it only builds chips; a chip tap
        // cannot happen before initView returns.
        getLocalSearchData();
        // Must be created before the text watcher is added on the next line, because
        // afterTextChanged writes pagination.page.
        pagination = new Pagination(1, 10);
        homeSearchEdit.addTextChangedListener(this);
        homeSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchContent = homeSearchEdit.getText().toString().trim();
                    pagination.page = 1;
                    refreshLayout.resetNoMoreData();
                    loadData();
                    return true;
                }
                return false;
            }
        });
        // Both requests answer asynchronously through getRecommendGameListSuccess and
        // getClassifyGameListSuccess, or their Fail methods.
        mPresenter.getRecommendGameList();
        mPresenter.getClassifyGameList();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "SearchViewAppear", map);
        // Registers the pull-to-refresh and load-more listeners on refreshLayout.
        ToRefresh();
    }

    /**
     * Appends searchContents to the comma-separated history, or moves it to the end if found. For
     * example, history "a,b,c" and search "b" become "a,c," plus "b", giving "a,c,b", while "a,b"
     * and search "d" become "a,b,d".
     */
    private void searchEvent(String searchContents) {
        String  history = SPUtils.getSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" :  "sp_key_search_kaifucontents");
        if (!StringUtil.isEmpty(history)) {
            // contains checks the whole string, not whole terms. For example, history "apple" and
            // search "app" go to the else branch, which finds no exact term, so the stored value
            // becomes "apple,app".
            if (!history.contains(searchContents)) {
                history = history + "," + searchContents;
                SPUtils.setSharedStringData(mContext,searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", history);
            } else {
                String[] terms = history.split(",");
                List<String> list = new ArrayList<>();
                for (String s : terms) {
                    list.add(s);
                }
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).equals(searchContents)) {
                        // Stepping i back after remove keeps the index on the element that slid
                        // into this slot, so repeated copies are all dropped.
                        list.remove(i);
                        i--;
                    } else {
                        buffer.append(list.get(i) + ",");
                    }

                }
                // buffer already ends with a comma when any term was kept, so adding
                // searchContents puts it last.
                SPUtils.setSharedStringData(mContext,searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", buffer + searchContents);
            }
        } else {
            // The first stored term is saved with no separator.
            SPUtils.setSharedStringData(mContext,searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", searchContents);
        }
        // Every stored search also issues the query again, from page 1.
        pagination.page = 1;
        refreshLayout.resetNoMoreData();
        loadData();
    }

    /**
     * Reads the stored history for the current searchType and shows one chip per term, newest
     * first. For example, "a,c,b" gives the chips b, c, a. Empty history hides the chip area and
     * its header.
     */
    public void getLocalSearchData() {
        String history = SPUtils.getSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents");
        if (!StringUtil.isEmpty(history)) {
            String[] terms = history.split(",");
            final List<String> searchList = new ArrayList<>();
            for (String s : terms) {
                searchList.add(s);
            }
            // Terms are stored oldest first, so reversing puts the latest search at the front.
            Collections.reverse(searchList);
            history_flowlayout.setVisibility(View.VISIBLE);
            historyHint.setVisibility(View.VISIBLE);
            for (int i = 0; i < searchList.size(); i++) {
                TextView tvHotkey = new TextView(this);
                tvHotkey.setText(i < 12 ? "" + searchList.get(i) : "" + searchList.get(i));
                tvHotkey.setTextSize(13f);
                tvHotkey.setTextColor(getResources().getColor(R.color.color_66));
                tvHotkey.setBackground(getResources().getDrawable(R.drawable.clsssify_type_normal_bg));
                tvHotkey.setPadding(DisplayUtil.dip2px(10f), DisplayUtil.dip2px(6f), DisplayUtil.dip2px(10f), DisplayUtil.dip2px(6f));
                // Copied into a final local so that the click listener can read the index of its
                // own chip.
                final int finalI = i;
                history_flowlayout.addView(tvHotkey, lp);
                tvHotkey.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("text", searchList.get(finalI));
                        MobclickAgent.onEventObject(SearchGameActivity.this, "ClickSearchHistory", map);
                        searchContent = searchList.get(finalI);
                        // setText fires afterTextChanged, which sets searchContent to the trimmed
                        // text and loads from page 1.
                        homeSearchEdit.setText(searchContent);
                        // Puts the cursor after the inserted text.
                        homeSearchEdit.setSelection(searchContent.length());
                        loadData();
                    }
                });
            }
        } else {
            history_flowlayout.setVisibility(View.GONE);
            historyHint.setVisibility(View.GONE);
        }

    }

    /**
     * Types 1 and 2 send the same request. Any other searchType sends nothing, so searches on such
     * a screen never load.
     */
    private void loadData() {
        switch (searchType) {
            case 1:
                mPresenter.getGameList(gameClassfyType, "0", 0, searchContent, pagination);
                break;
            case 2:
                mPresenter.getGameList(gameClassfyType, "0", 0, searchContent, pagination);
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, including setText from chip taps and history taps, so each change
        // issues a new query, from page 1, with the trimmed text.
        searchContent = homeSearchEdit.getText().toString().trim();
        pagination.page = 1;
        refreshLayout.resetNoMoreData();
        loadData();
    }


    @OnClick({R.id.search_text, R.id.search_game_back, R.id.basket_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clears the stored history for this searchType. The rebuild then finds an empty
            // string and hides the history area.
            case R.id.basket_parent:

                SPUtils.setSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", "");
                getLocalSearchData();
                break;
            case R.id.search_game_back:
                finish();
                break;
            case R.id.search_text:
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    searchContent = homeSearchEdit.getText().toString().trim();
                    // An empty box searches the hint shown at that moment, unless the hint is the
                    // fixed placeholder set when no keywords arrived.
                    if (TextUtils.isEmpty(searchContent) && !"请输入关键字搜索".equals(hintLayout.getHint().trim())) {
                        searchContent = hintLayout.getHint();
                    }

                    pagination.page = 1;
                    refreshLayout.resetNoMoreData();
                    loadData();
                } else {
                    // Shown when the tap comes within MIN_CLICK_DELAY_TIME. lastClickTime stays as
                    // it was, so the next tap is measured from the last accepted one.
                    Toast toast = Toast.makeText(mContext, getString(R.string.yysxstkl), Toast.LENGTH_SHORT);
                    toast.show();
                }

                break;

        }
    }


    /**
     * A page-1 result replaces modelList; if it is null or empty, the presenter is asked for
     * no-result recommendations instead of showing content. A later page is appended. Either way
     * the recommendation section is hidden and the result list shown.
     */
    @Override
    public void getGameListSuccess(int gameType, GameInfo gameInfo) {
        if (pagination.page == 1) {
            modelList.clear();
            if (gameInfo.getGame_list() != null) modelList.addAll(gameInfo.getGame_list());
            gameAdapterNew.notifyDataSetChanged();
            if(gameInfo.getGame_list() != null && gameInfo.getGame_list().size()>0){
                loading.showContent();
                loading.setVisibility(View.VISIBLE);
            }else{
                mPresenter.getNoDataGameList();
            }
        } else {
            if (gameInfo.getGame_list() != null) modelList.addAll(gameInfo.getGame_list());
            gameAdapterNew.notifyDataSetChanged();
        }
        recommendParent.setVisibility(View.GONE);

        gameFullListView.setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("text", searchContent);
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "SearchDataSuccess", map);
        gameAdapter.addData(gameInfo.getGame_list());
        // Kept so that onLoadMore can read its paginated.more flag before asking for the next
        // page.
        gameInfos = gameInfo;
    }

    @Override
    public void getGameListFail() {
        // A failed later page is asked again by the next load-more.
        if (pagination.page > 1) pagination.page--;
    }

    GameInfo gameInfos;

    /**
     * Sends the given text to the presenter. The outcome arrives in repleySuccess or repleyFail.
     */
    public void repley(String searchContent) {
        mPresenter.repleyGame(searchContent);
    }

    @Override
    public void getNoDataGameListSuccess(GameInfo gameInfo) {
        Log.d(TAG, "getNoDataGameListSuccess() called with: gameInfo = [" + gameInfo + "]");
        // A new adapter is built on each call from this response's list, replacing any earlier one
        // on recomment_five.
        NoDataRecommedAdapter noDataRecommedAdapter = new NoDataRecommedAdapter(gameInfo.getGame_list(), this);
        recomment_five.setAdapter(noDataRecommedAdapter);
        // Quotes the current box text, not searchContent, so a search taken from the hint shows
        // the typed text.
        secrch_reslut_expalin.setText("“"+homeSearchEdit.getText().toString().trim()+"”搜索无结果,推荐\n试玩下方推荐游戏");
        // Hides the recommendation section, the result list and the loading layout.
        recommendParent.setVisibility(View.GONE);
        gameFullListView.setVisibility(View.GONE);
        loading.showEmpty();
        loading.setVisibility(View.GONE);
    }

    @Override
    public void getNoDataGameListFail() {
        // When no-result recommendations cannot be loaded, the screen falls back to the
        // recommendation section and the loading layout's empty state.
        recommendParent.setVisibility(View.VISIBLE);
        gameFullListView.setVisibility(View.GONE);
        loading.showEmpty();
    }

    @Override
    public void repleySuccess() {
        ToastUtil.showToast("提交成功，请随时关注游戏更新情况");
    }

    @Override
    public void repleyFail() {

    }

    @Override
    public void getKFListSuccess(int gameType, KFInfo KFInfo) {

    }

    @Override
    public void getKFListFail() {

    }

    @Override
    public void getRecommendGameListSuccess(SearchGameInfo searchGameInfo) {
        // Each list is capped at its first 10 entries through subList. For example, 14 hot games
        // give 10 and 7 give all 7. A headline appears only when its list is not empty.
        if (searchGameInfo != null && searchGameInfo.getRecommend_game_list() != null && searchGameInfo.getRecommend_game_list().size() > 0) {
            List<SearchGameInfo.GameListBean> data = null;
            if(searchGameInfo.getRecommend_game_list().size() >=10){
                data = searchGameInfo.getRecommend_game_list().subList(0,10);
            }else{
                data = searchGameInfo.getRecommend_game_list();
            }
            searchRecommendGameAdapter.addAllData(data);
            tv_hot_game.setVisibility(View.VISIBLE);
        }
        if (searchGameInfo != null && searchGameInfo.getGuess_youlike() != null && searchGameInfo.getGuess_youlike().size() > 0) {
            List<SearchGameInfo.GameListBean> data = null;
            if(searchGameInfo.getGuess_youlike().size() >=10){
                data = searchGameInfo.getGuess_youlike().subList(0,10);
            }else{
                data = searchGameInfo.getGuess_youlike();
            }
            trySearchAdapter.addAllData(data);
            tv_try_search.setVisibility(View.VISIBLE);
        }
        // keyWord is refilled from this response before the hint is set and the timer starts,
        // since both read it.
        keyWord.clear();
        if (searchGameInfo != null && searchGameInfo.getSearch_keyword() != null) keyWord.addAll(searchGameInfo.getSearch_keyword());
        if(keyWord.size()>0){
            hintLayout.setHint(keyWord.get(0), false);
        }else{
            hintLayout.setHint("请输入关键字搜索", false);
        }

        // Returns at once when no keywords arrived, so the placeholder hint then stays fixed.
        startTimer();
        if (!keyWord.isEmpty()) {  //标签内容
            // Iterates the response list, which holds the same entries as keyWord. searchGameInfo
            // is non-null here because a null response leaves keyWord empty.
            for (int i = 0; i < searchGameInfo.getSearch_keyword().size(); i++) {
                TextView tvHotkey = new TextView(this);
                tvHotkey.setTextSize(13f);
                tvHotkey.setTextColor(getResources().getColor(R.color.color_28));
                // Only the first two chips get an icon: index 0 the hot icon, and index 1 the top
                // icon.
                if(i ==0){
                    Drawable drawabHots = getResources().getDrawable(R.mipmap.sou_hot_icon);
                    drawabHots.setBounds(0, 0, drawabHots.getMinimumWidth(), drawabHots.getMinimumHeight());
                    tvHotkey.setCompoundDrawables(drawabHots, null, null, null);
                }else if(i==1){
                    Drawable drawabHots = getResources().getDrawable(R.mipmap.sou_top_icon);
                    drawabHots.setBounds(0, 0, drawabHots.getMinimumWidth(), drawabHots.getMinimumHeight());
                    tvHotkey.setCompoundDrawables(drawabHots, null, null, null);
                }
                tvHotkey.setText("" + searchGameInfo.getSearch_keyword().get(i));
                tvHotkey.setBackground(getResources().getDrawable(R.drawable.clsssify_type_normal_bg));
                tvHotkey.setPadding(DisplayUtil.dip2px(10f), DisplayUtil.dip2px(6f), DisplayUtil.dip2px(10f), DisplayUtil.dip2px(6f));
                recommend_flowlayout.addView(tvHotkey, lp);
                final int finalI = i;
                tvHotkey.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Like a history chip, setText triggers afterTextChanged, which resets to
                        // page 1 and loads with this keyword.
                        searchContent = searchGameInfo.getSearch_keyword().get(finalI);
                        homeSearchEdit.setText(searchContent);
                        homeSearchEdit.setSelection(searchContent.length());
                        loadData();
                    }
                });
            }
            recommendHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getRecommendGameListFail() {

    }

    @Override
    public void getClassifyGameListSuccess(ClassifyInfo gameClassifyInfo) {
        // Returns with no change when the response or its classification list is null or empty.
        if (gameClassifyInfo == null || gameClassifyInfo.getGame_classify_list() == null || gameClassifyInfo.getGame_classify_list().size() <= 0) {
            return;
        }
        classifyHint.setVisibility(View.GONE);
        int typeSize = gameClassifyInfo.getGame_classify_list().size();
        final List<String> classify_name_list = new ArrayList<>();
        for (int i = 0; i < typeSize; i++) {
            // Takes only the first sub-list of each classification. Each entry must have at least
            // one sub-list.
            classify_name_list.addAll(gameClassifyInfo.getGame_classify_list().get(i).getSub_classify_list().get(0));
        }
    }

    @Override
    public void getClassifyGameListFail() {
    }


    /**
     * For searchType 1, a result tap stores the game name in history, which also reruns the query
     * from page 1, and then opens the detail screen. For type 2 a tap does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (searchType) {
            case 1:
                GameInfo.GameListBean gameBean = (GameInfo.GameListBean) gameAdapterNew.getItem(position);
                searchEvent(gameBean.getGame_name());
                GameDetailActivityNew.startAction(mContext, gameBean.getGame_id(), gameBean.getGame_name());
                break;
            case 2:
                break;
        }

    }

    /**
     * 处理刷新事件
     */
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);// 启动自动加载
        // 设置刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Only type 1 clears gameAdapter before the reload.
                switch (searchType) {
                    case 1:
                        gameAdapter.clearData();
                        break;
                    case 2:
                        break;
                }
                pagination.page = 1;
                loadData();
                // Ends the refresh animation right after sending the request, without waiting for
                // its result.
                refreshlayout.finishRefresh();
            }
        });
        // 设置加载监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    // A more flag of 1 asks for the next page, and any other value stops
                    // load-more. gameInfos is null until the first successful result, so the
                    // exception branch ends the load as failed.
                    if (gameInfos.getPaginated().getMore() == 1) {
                        pagination.page += 1;
                        loadData();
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
    protected void onResume() {
        super.onResume();
        // gameAdapter is refreshed only for searchType 1.
        if (searchType == 1 && gameAdapter != null) {
            gameAdapter.updateData(0);
        }
    }


    @Override
    protected void onDestroy() {
        // Stops the hint rotation so no more Runnables are posted to the handler once the screen
        // is gone.
        if (mTimer != null) mTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.repley_game2:
            case R.id.repley_game:
                DialogUtils.showRepleyGameDialog(this);
                break;
            case R.id.game_rank:
                // Posts a String event on the default EventBus and closes this screen.
                EventBus.getDefault().post("跳转排行");
                finish();
                break;
        }
    }
}
