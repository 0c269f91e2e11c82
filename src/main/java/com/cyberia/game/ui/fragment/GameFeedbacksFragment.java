/*
 * Lists feedback texts. InitView wires a simple ArrayAdapter over the rows list, and every
 * onResume fetches the first 20 entries of the member's feedback topic and replaces the rows.
 */
package com.cyberia.game.ui.fragment;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.util.DataRequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的反馈: lists the texts of the member's own feedback comment topic (DataRequestUtil.getCommentList), newest
 * first.
 */
public class GameFeedbacksFragment extends BaseFragment {
    /**
     * The adapter wraps this same list object, so rows must be changed in place and then followed
     * by notifyDataSetChanged; swapping in a new list would leave the adapter showing the old one.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_game_feedbacks;
    }

    @Override
    public void initView() {
        ListView list = getView().findViewById(R.id.feedback_list);
        // The empty view shows whenever the adapter has no rows, including before the first load
        // returns.
        list.setEmptyView(getView().findViewById(R.id.feedback_empty));
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so feedback sent from the other screen shows when this one
        // comes back; only page 1 with 20 rows is requested.
        DataRequestUtil.getInstance(mContext).getCommentList(GameFeedbackFragment.topic(mContext), new Pagination(1, 20), data -> {
            rows.clear();
            // A null answer or a null comment_list leaves rows empty, and the notify still runs,
            // so the empty view appears.
            if (data != null && data.getComment_list() != null) {
                for (CommentInfo.CommentListBean row : data.getComment_list()) rows.add(row.getContent());
            }
            adapter.notifyDataSetChanged();
        });
    }
}
