/*
 * Stacks three holders, the header, the introduction and the recommended games, into the page
 * list, each fed the same detail info. This page never toggles the empty note.
 */
package com.cyberia.game.ui.game.fragment;

import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.game.holder.GameBaseHolder;
import com.cyberia.game.ui.game.holder.GameIntroduceHolder;
import com.cyberia.game.ui.game.holder.GameRecommendHolder;

/**
 * 详情分页: 游戏头部信息、简介和推荐游戏.
 */
public class GameDetailBaseInfoFragment extends GameDetailPage {
    private GameDetailInfo info;

    public void setViewData(GameDetailInfo info) {
        this.info = info;
        refresh();
    }

    @Override
    protected void show() {
        list.removeAllViews();
        // New holders are built on each show, and removeAllViews above drops the old views first,
        // so repeated refreshes do not duplicate content.
        for (BaseHolder<GameDetailInfo> holder : new BaseHolder[]{new GameBaseHolder(), new GameIntroduceHolder(), new GameRecommendHolder()}) {
            holder.setData(info, getActivity());
            list.addView(holder.convertView);
        }
    }
}
