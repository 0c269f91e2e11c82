/*
 * Draws game rows from the inherited list and reuses convertView when one is given. setRank
 * switches a 1-based rank number on or off from the next redraw, and tapping a row opens that
 * game's detail screen.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;

/** 游戏列表的行: 图标、名字、分类和简介, 排行时前面加名次; 点击进入游戏详情. */
public class GameSAdapter extends ListDataAdapter<GameInfo.GameListBean> {
    private boolean rank;

    public GameSAdapter(Context context) {
        super(context);
    }

    /** 重画从 position 起的行 (下载状态等). */
    public void updateData(int position) {
        // notifyDataSetChanged rebinds every visible row through getView.
        notifyDataSetChanged();
    }

    public void setRank(boolean rank) {
        this.rank = rank;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(R.layout.item_game_s, parent, false);
        final GameInfo.GameListBean game = mList.get(position);
        TextView rankText = row.findViewById(R.id.tv_rank);
        rankText.setVisibility(rank ? View.VISIBLE : View.GONE);
        // The rank text is set even when it is hidden. Position 0 shows "1" and position 9 shows
        // "10".
        rankText.setText(String.valueOf(position + 1));
        ((TextView) row.findViewById(R.id.tv_game_name)).setText(game.getGame_name());
        ((TextView) row.findViewById(R.id.tv_game_desc)).setText(game.getGame_classify_type() + " | " + game.getGame_desc());
        // A game with no image object passes null and does not call getThumb on it.
        ImageLoaderUtils.displayCorners(mContext, row.findViewById(R.id.iv_icon),
                game.getGame_image() == null ? null : game.getGame_image().getThumb(), R.color.cover_placeholder);
        // The listener is reset on every bind, so a reused row opens the game it now shows.
        row.setOnClickListener(v -> GameDetailActivityNew.startAction(mContext, game.getGame_id(), game.getGame_name()));
        return row;
    }
}
