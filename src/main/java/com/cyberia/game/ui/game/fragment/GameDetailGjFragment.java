/*
 * Requests the game's tool list by its maiyou_gameid, stores the reply and redraws. Each tool
 * becomes a GjItemHolder view in the page list, and the empty note shows when the list is empty.
 */
package com.cyberia.game.ui.game.fragment;

import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.game.bean.GjListInfo;
import com.cyberia.game.ui.game.bean.GongJuInfo;
import com.cyberia.game.ui.game.holder.GjItemHolder;
import com.cyberia.game.util.DataRequestUtil;

/**
 * 挂机分页: 游戏工具箱 (云挂机等), 每项一行.
 */
public class GameDetailGjFragment extends GameDetailPage {
    private GjListInfo gjListInfo;

    public void loadData(GameDetailInfo info) {
        // requireActivity throws IllegalStateException if the fragment is not attached, so
        // loadData must be called only after attach.
        DataRequestUtil.getInstance(requireActivity()).getGongJuList(gjList -> {
            gjListInfo = gjList;
            // The reply may arrive before the view exists; in that case refresh defers the drawing
            // to onViewCreated.
            refresh();
        }, info.getGame_info().getMaiyou_gameid());
    }

    @Override
    protected void show() {
        list.removeAllViews();
        for (GongJuInfo gongJuInfo : gjListInfo.getList()) {
            GjItemHolder holder = new GjItemHolder();
            holder.setData(gongJuInfo, getActivity());
            list.addView(holder.convertView);
        }
        showEmpty(gjListInfo.getList().isEmpty());
    }
}
