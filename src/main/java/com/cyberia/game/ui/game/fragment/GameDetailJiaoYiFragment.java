/*
 * Fetches the first page of accounts for sale for the game and lists each one as "title  ¥price",
 * with the empty note when there are none.
 */
package com.cyberia.game.ui.game.fragment;

import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.util.DataRequestUtil;

/**
 * 交易分页: 该游戏在售的账号.
 */
public class GameDetailJiaoYiFragment extends GameDetailPage {
    private TradeInfo tradeInfo;

    public void setViewData(GameDetailInfo info) {
        // Only Pagination(1, 20) is requested and nothing here loads further pages. The key is
        // game_id, whereas the tool page uses maiyou_gameid. requireActivity requires the fragment
        // to be attached.
        DataRequestUtil.getInstance(requireActivity()).getTradeListByGameId(info.getGame_info().getGame_id(), new Pagination(1, 20), trades -> {
            tradeInfo = trades;
            refresh();
        });
    }

    @Override
    protected void show() {
        list.removeAllViews();
        for (TradeInfo.AccountListBean trade : tradeInfo.getAccount_list()) {
            addLine(trade.getTitle() + "  ¥" + trade.getPrice());
        }
        showEmpty(tradeInfo.getAccount_list().isEmpty());
    }
}
