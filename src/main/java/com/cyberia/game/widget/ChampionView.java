/*
 * Builds one equal-width column per game in the list given to setData: a "No. n" label from
 * R.string.rank_no, a 56 dp rounded icon, and the name. A click on a column opens that game's
 * detail screen. Columns are rebuilt from scratch on each call, and there is no cap on the count,
 * so the caller decides how many places appear. An empty list leaves the view empty.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.util.AppUtils;

import java.util.List;

/** 排行榜前三名: 每个游戏一列 (名次、图标、名字), 点击进入游戏详情. */
public class ChampionView extends LinearLayout {
    public ChampionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<GameInfo.GameListBean> games) {
        // Clears the previous columns so repeated calls don't stack.
        removeAllViews();
        for (int i = 0; i < games.size(); i++) {
            final GameInfo.GameListBean game = games.get(i);
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView place = new TextView(getContext());
            // Place number comes from list position, so the first entry shows 1.
            place.setText(getContext().getString(R.string.rank_no, i + 1));
            ImageView icon = new ImageView(getContext());
            int size = AppUtils.dp2px(getContext(), 56);
            // A game with no image object passes null as the address to the loader.
            ImageLoaderUtils.displayCorners(getContext(), icon, game.getGame_image() == null ? null : game.getGame_image().getThumb(), R.color.cover_placeholder);
            TextView name = new TextView(getContext());
            name.setText(game.getGame_name());
            column.addView(place);
            column.addView(icon, new LayoutParams(size, size));
            column.addView(name);
            // Captures this iteration's final game, so each column opens its own entry.
            column.setOnClickListener(v -> GameDetailActivityNew.startAction(getContext(), game.getGame_id(), game.getGame_name()));
            // Zero width with weight 1 splits the row evenly, e.g. three columns on a 900 px row
            // get 300 px each.
            addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
