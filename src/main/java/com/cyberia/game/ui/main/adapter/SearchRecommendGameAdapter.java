/*
 * Draws the hot and guess-you-like game rows of the search screen, each with an icon, a name and
 * an introduction, and with the open button hidden. addAllData fills the rows, and each row is
 * drawn from a reused or a newly inflated item_game_row view.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.SearchGameInfo;

import java.util.List;

/** Hot / guess-you-like games of the search screen; the list's item click opens one. */
public class SearchRecommendGameAdapter extends ListDataAdapter<SearchGameInfo.GameListBean> {

    public SearchRecommendGameAdapter(Context context) {
        super(context);
    }

    public void addAllData(List<SearchGameInfo.GameListBean> data) {
        // data must not be null; unlike addData, this calls addAll directly, and addAll(null)
        // throws NullPointerException.
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_game_row, null);
            // The open button is hidden only when the row is inflated; nothing shows it again, so
            // reused rows keep it hidden.
            convertView.findViewById(R.id.game_open).setVisibility(View.GONE);
        }
        SearchGameInfo.GameListBean game = mList.get(position);
        // A game with no image object passes an empty string as the URL instead of calling
        // getThumb on null.
        ImageLoaderUtils.displayCorners(mContext, convertView.findViewById(R.id.game_icon),
                game.getGame_image() == null ? "" : game.getGame_image().getThumb(), R.drawable.image_default_bg);
        ((TextView) convertView.findViewById(R.id.game_name)).setText(game.getGame_name());
        ((TextView) convertView.findViewById(R.id.game_intro)).setText(game.getIntroduction());
        return convertView;
    }
}
