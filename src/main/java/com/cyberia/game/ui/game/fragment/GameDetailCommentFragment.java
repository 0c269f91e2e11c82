/*
 * Shows one "nick: content" line per comment from the latest CommentInfo, and the empty note when
 * there are none. Only setViewData redraws; setGameDetail just stores the detail.
 */
package com.cyberia.game.ui.game.fragment;

import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.game.bean.GameDetailInfo;

/**
 * 评论分页: 该游戏的评论列表.
 */
public class GameDetailCommentFragment extends GameDetailPage {
    /**
     * Public and mutable, starting as Pagination(1, 20); this class only holds it and never reads
     * or advances it.
     */
    public Pagination commentPagination = new Pagination(1, 20);
    private GameDetailInfo gameDetailInfo;
    private CommentInfo commentInfo;

    public void setGameDetail(GameDetailInfo gameDetailInfo) {
        this.gameDetailInfo = gameDetailInfo;
    }

    public void setViewData(CommentInfo commentInfo) {
        this.commentInfo = commentInfo;
        refresh();
    }

    @Override
    protected void show() {
        list.removeAllViews();
        for (CommentInfo.CommentListBean comment : commentInfo.getComment_list()) {
            addLine(comment.getNick_name() + ": " + comment.getContent());
        }
        showEmpty(commentInfo.getComment_list().isEmpty());
    }
}
