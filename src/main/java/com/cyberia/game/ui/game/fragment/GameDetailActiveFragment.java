/*
 * Writes each activity of the game as a two-line entry, title and then time, into the shared page
 * list, and shows the empty note when there are none.
 */
package com.cyberia.game.ui.game.fragment;

import com.cyberia.game.ui.game.bean.GameDetailInfo;

/**
 * 活动分页: 游戏的活动 (标题和时间).
 */
public class GameDetailActiveFragment extends GameDetailPage {
    private GameDetailInfo info;

    public void loadData(GameDetailInfo info) {
        // Stored before refresh because show may run later, from onViewCreated, if the view does
        // not exist yet.
        this.info = info;
        refresh();
    }

    @Override
    protected void show() {
        list.removeAllViews();
        for (GameDetailInfo.ActivityBean activity : info.getActivity_list()) {
            addLine(activity.getTitle() + "\n" + activity.getTime());
        }
        showEmpty(info.getActivity_list().isEmpty());
    }
}
