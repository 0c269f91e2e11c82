/*
 * Lists trades for sale with sort, game kind and keyword filters, paged through
 * TradeSelfListPresenter. Every filter change goes through reload, which returns to page 1 and
 * clears the no-more state before loadData sends the current filter set. The presenter answers
 * through getTradeListSuccess or getTradeListFail: page 1 replaces the adapter's rows and later
 * pages append to them. Each control exists twice, in the scrolling filter bar and in
 * float_parent, and the handlers keep both copies' texts equal.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.TradeSelfListContract;
import com.cyberia.game.ui.manager.presenter.TradeSelfListPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * The trade market: trades on sale, sorted (newest, price up, price down), of one game kind, matching a search
 * word; 10 a page. The filter bar has a copy (float_parent) that stays on top once the bar scrolls away.
 */
public class OfficialSelectionActivity extends BaseActivity<TradeSelfListPresenter> implements TradeSelfListContract.View, AdapterView.OnItemClickListener {
    @BindView(R.id.near_hint_text)
    TextView nearHintText;
    @BindView(R.id.near_parent)
    LinearLayout nearParent;
    @BindView(R.id.tradeListView)
    ListView tradeListView;
    @BindView(R.id.operate_parent)
    LinearLayout operateParent;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.float_parent)
    LinearLayout floatParent;
    @BindView(R.id.near_hint_text1)
    TextView nearHintText1;
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.near_parent1)
    LinearLayout nearParent1;
    @BindView(R.id.game_type_parent)
    LinearLayout gameTypeParent;
    @BindView(R.id.game_type_parent1)
    LinearLayout game_type_parent1;
    @BindView(R.id.content_parent)
    RelativeLayout contentParent;
    @BindView(R.id.im_xiala)
    ImageView im_xiala;
    @BindView(R.id.im_xiala1)
    ImageView im_xiala1;
    @BindView(R.id.et_sou)
    EditText et_sou;
    @BindView(R.id.et_sou1)
    EditText et_sou1;
    @BindView(R.id.ll_diansou)
    LinearLayout ll_diansou;
    @BindView(R.id.ll_diansou1)
    LinearLayout ll_diansou1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /** Sort choices: search_type ("1" time, "2" price) and sort_type of each. */
    private static final String[][] SORTS = {{"1", "desc"}, {"2", "asc"}, {"2", "desc"}};
    /**
     * Index into SORTS; it starts at 0 (newest) and is set from the sort dialog's choice.
     */
    int sort;
    /** Game kind: "" all, "1" BT, "2" discount, "3" H5. */
    String gameType = "";
    String keyword = "";
    /**
     * Page 1, 10 rows a page. It is replaced on reload and advanced in place on load more.
     */
    Pagination pagination = new Pagination(1, 10);
    /**
     * Last response, kept only for its paginated more flag.
     */
    TradeInfo tradeInfo;
    TradeAdapter tradeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_official_selection;
    }

    @Override
    public void initView() {
        tradeAdapter = new TradeAdapter(mContext);
        tradeListView.setAdapter(tradeAdapter);
        tradeListView.setOnItemClickListener(this);
        // Shows the float copy once the scroll offset reaches operateParent's top. For example, if
        // the bar's top is 400 px, it shows at y 400 and hides again below that.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) ->
                floatParent.setVisibility(y >= operateParent.getTop() ? View.VISIBLE : View.GONE));
        refreshLayout.setOnRefreshListener(layout -> {
            // Refresh ends at once instead of waiting for the response; the list updates when it
            // arrives.
            reload();
            layout.finishRefresh();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Before the first response tradeInfo is null, so load more reports no more data.
            if (tradeInfo != null && tradeInfo.getPaginated().getMore() == 1) {
                // The page is bumped before the request, e.g. from 1 to 2, and getTradeListSuccess
                // appends because the page is no longer 1.
                pagination.page++;
                loadData();
                layout.finishLoadMore(true);
            } else {
                layout.finishLoadMoreWithNoMoreData();
            }
        });
        loadData();
    }

    private void reload() {
        // A fresh Pagination returns to page 1 with size 10, so the next success clears the old
        // rows.
        pagination = new Pagination(1, 10);
        // Re-enables load more after an earlier no-more-data state on the previous filter.
        refreshLayout.resetNoMoreData();
        loadData();
    }

    private void loadData() {
        // SORTS[sort] supplies search_type and sort_type, e.g. sort 1 sends "2", "asc".
        mPresenter.getTradeList(gameType, keyword, SORTS[sort][0], SORTS[sort][1], pagination);
    }

    /**
     * Both copies of each control call this method, so one case serves the scrolling bar and its
     * floating twin.
     */
    @OnClick({R.id.near_parent, R.id.back_img, R.id.near_parent1, R.id.game_type_parent, R.id.game_type_parent1, R.id.ll_diansou, R.id.ll_diansou1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.near_parent:
            case R.id.near_parent1:
                new AlertDialog.Builder(mContext).setItems(R.array.trade_sorts, (dialog, which) -> {
                    // which indexes both trade_sorts and SORTS, so the two must list the choices
                    // in the same order; e.g. 2 gives {"2","desc"}.
                    sort = which;
                    String name = getResources().getStringArray(R.array.trade_sorts)[which];
                    nearHintText.setText(name);
                    nearHintText1.setText(name);
                    reload();
                }).show();
                break;
            case R.id.game_type_parent:
            case R.id.game_type_parent1:
                new AlertDialog.Builder(mContext).setItems(R.array.trade_game_types, (dialog, which) -> {
                    // Choice 0 means all and sends ""; any other choice sends its index, e.g. 3 →
                    // "3".
                    gameType = which == 0 ? "" : String.valueOf(which);
                    String name = getResources().getStringArray(R.array.trade_game_types)[which];
                    ((TextView) findViewById(R.id.game_type_text)).setText(name);
                    ((TextView) findViewById(R.id.game_type_text1)).setText(name);
                    reload();
                }).show();
                break;
            case R.id.ll_diansou:
            case R.id.ll_diansou1:
                // Reads the box whose button was tapped, trims it, and copies the result into both
                // boxes so they match.
                keyword = (view.getId() == R.id.ll_diansou ? et_sou : et_sou1).getText().toString().trim();
                et_sou.setText(keyword);
                et_sou1.setText(keyword);
                reload();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items are TradeInfo.AccountListBean; the detail screen gets the trade id and game name.
        TradeInfo.AccountListBean bean = (TradeInfo.AccountListBean) tradeAdapter.getItem(position);
        TradeDetailActivity.startAction(mContext, bean.getTrade_id(), bean.getGame_name());
    }

    @Override
    public void getTradeListSuccess(int type, TradeInfo tradeInfo) {
        // Page 1 replaces the rows, while later pages append.
        if (pagination.page == 1) tradeAdapter.clearData();
        this.tradeInfo = tradeInfo;
        tradeAdapter.addData(tradeInfo.getAccount_list());
        // The no-data view follows the adapter's total count, not this page's size.
        noDataView.setVisibility(tradeAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        loading.showContent();
    }

    @Override
    public void getTradeListFail() {
        // On failure the no-data view is shown and the loading overlay is dismissed.
        noDataView.setVisibility(View.VISIBLE);
        loading.showContent();
    }
}
