/*
 * Lists hot games by name and reuses convertView when one is given. Each tap hands that row's game
 * to whatever GameInfoCallBack is set when the tap happens.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.interfaces.GameInfoCallBack;

/** Hot games of one kind (gameClassifyType); a tap hands the game to the GameInfoCallBack. */
public class HomeHotGameAdapter extends ListDataAdapter<GameInfo.GameListBean> {
    private final boolean isHome;
    private final int gameClassifyType;
    private GameInfoCallBack gameInfoCallBack;

    public HomeHotGameAdapter(Context context, boolean isHome, int gameClassifyType) {
        super(context);
        this.isHome = isHome;
        this.gameClassifyType = gameClassifyType;
    }

    public void setGameInfoCallBack(GameInfoCallBack callBack) {
        // The callback can be set or replaced at any time, because the listeners read this field
        // when tapped and not when bound.
        this.gameInfoCallBack = callBack;
    }

    /** Redraws the rows (their download states) from the given position on. */
    public void updateData(int position) {
        // notifyDataSetChanged rebinds every visible row through getView.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(R.layout.item_home_game, parent, false);
        final GameInfo.GameListBean game = mList.get(position);
        ((TextView) row.findViewById(R.id.tv_game_name)).setText(game.getGame_name());
        // Each bind creates a new listener that captures the current game, so a recycled row
        // reports the game it now shows.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a callback is set are ignored.
                if (gameInfoCallBack != null) gameInfoCallBack.getCallBack(game);
            }
        });
        return row;
    }
}
