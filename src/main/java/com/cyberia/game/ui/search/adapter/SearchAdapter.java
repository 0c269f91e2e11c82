/*
 * Binds game rows over a list handed in by the screen, inflating item_game_row when no recycled
 * view is available. Each bind fills the icon, name and introduction and rewires the open button.
 */
package com.cyberia.game.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.adapter.ListDataAdapter;

import java.util.List;

/**
 * Search results from the screen's own list (icon, name, introduction); the list's item click
 * opens a row. "查看" opens the game marked as coming from the search, which records its name in
 * the search history.
 */
public class SearchAdapter extends ListDataAdapter<GameInfo.GameListBean> {
    public SearchAdapter(List<GameInfo.GameListBean> list, Context context) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_game_row, null);
        }
        final GameInfo.GameListBean game = mList.get(position);
        // A missing image falls back to an empty URL, and image_default_bg is passed along as the
        // default drawable.
        ImageLoaderUtils.displayCorners(mContext, convertView.findViewById(R.id.game_icon),
                game.getGame_image() == null ? "" : game.getGame_image().getThumb(), R.drawable.image_default_bg);
        ((TextView) convertView.findViewById(R.id.game_name)).setText(game.getGame_name());
        ((TextView) convertView.findViewById(R.id.game_intro)).setText(game.getIntroduction());
        // The listener is replaced on every bind and captures this row's game, so a recycled view
        // never opens the game it showed before.
        convertView.findViewById(R.id.game_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the game by game_id, unlike the collect list, which opens by
                // maiyou_gameid.
                GameDetailActivityNew.startActionFromSearch(mContext, game.getGame_id(), game.getGame_name());
            }
        });
        return convertView;
    }
}
