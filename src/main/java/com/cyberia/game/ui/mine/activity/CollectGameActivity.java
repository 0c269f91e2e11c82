/*
 * Lists the member's collected games in a ListView backed by an inline adapter over a single list.
 * Each resume asks CollectPresenter for the games, and the success callback replaces the list,
 * refreshes the adapter and shows the empty view when no game is left. Tapping a row opens the
 * game detail by maiyou_gameid.
 */
package com.cyberia.game.ui.mine.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.manager.contract.CollectContract;
import com.cyberia.game.ui.manager.presenter.CollectPresenter;
import com.cyberia.game.ui.mine.holder.MineCollectHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我收藏的游戏: 每行可直接下载, 点击行打开游戏详情. 回到本页时重新加载.
 */
public class CollectGameActivity extends BaseActivity<CollectPresenter> implements CollectContract.View {
    /**
     * This list is the adapter's only data; each load replaces it wholesale and never appends to
     * it.
     */
    private final List<GameInfo.GameListBean> games = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return games.size();
        }

        @Override
        public Object getItem(int position) {
            return games.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row already carries its MineCollectHolder as its tag, while a new row
            // gets a fresh holder around an inflated item_mine_collect.
            MineCollectHolder holder = convertView != null ? (MineCollectHolder) convertView.getTag()
                    : new MineCollectHolder(getLayoutInflater().inflate(R.layout.item_mine_collect, parent, false));
            holder.convertView.setTag(holder);
            holder.setData(games.get(position), CollectGameActivity.this);
            return holder.convertView;
        }
    };
    private TextView empty;

    @Override
    public int getLayoutId() {
        return R.layout.act_collect_game;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.yywdsc));
        empty = findViewById(R.id.collect_empty);
        ListView list = findViewById(R.id.collect_list);
        list.setAdapter(adapter);
        // maiyou_gameid fills both id arguments, with type "11", the value
        // GameDetailPresenter.getGameDetail documents as meaning a maiyou_gameid.
        list.setOnItemClickListener((parent, view, position, id) ->
                GameDetailActivityNew.startAction(this, games.get(position).getMaiyou_gameid(), games.get(position).getMaiyou_gameid(),
                        games.get(position).getGame_name(), "11"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Always requests the same Pagination(1, 100); nothing on this screen asks for a further
        // page.
        mPresenter.getcollectedGames(new Pagination(1, 100));
    }

    @Override
    public void getcollectedGamesSuccess(GameInfo gameInfo) {
        games.clear();
        games.addAll(gameInfo.getGame_list());
        adapter.notifyDataSetChanged();
        // Visibility is set after every load, so the empty view disappears again once a game is
        // collected.
        empty.setVisibility(games.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Collected trades are DealActivity's; this screen lists games only. */
    @Override
    public void getcollectedTradesSuccess(TradeInfo tradeInfo) {
    }

    @Override
    public void getcollectedTradesFail() {
    }

    @Override
    public void getcollectedGamesFail() {
        // Rows from an earlier load are left in the adapter.
        empty.setVisibility(View.VISIBLE);
    }
}
