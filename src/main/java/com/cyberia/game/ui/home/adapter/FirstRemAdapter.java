/*
 * RecyclerView adapter whose items are titled sections; each section's rows layout is emptied and
 * refilled on every bind. A type "2" section shows one word view per entry of itemize, the
 * feed-wide list given to the constructor. Any other type lists the section's games through
 * addGameRows. addGameRows is static, so other screens such as the special zone list build game
 * rows the same way. Both lists are held by reference, not copied.
 */
package com.cyberia.game.ui.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.home.bean.HomeListTypeBean;

import java.util.List;

/**
 * The home feed sections: a game section (type "1") lists its games, a tap opens the game's detail; the
 * classify section (type "2") shows the feed's classify words.
 */
public class FirstRemAdapter extends RecyclerView.Adapter<FirstRemAdapter.Holder> {
    private final List<HomeListTypeBean> datas;
    private final Activity activity;
    /**
     * Shared by every type "2" section, so all such sections show the same words.
     */
    private final List<String> itemize;

    public FirstRemAdapter(List<HomeListTypeBean> datas, Activity activity, List<String> itemize) {
        this.datas = datas;
        this.activity = activity;
        this.itemize = itemize;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HomeListTypeBean section = datas.get(position);
        holder.title.setText(section.getTitle());
        // Emptied first because a recycled holder still has the previous section's rows; without
        // this, old rows would remain under the new title.
        holder.rows.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Written as "2".equals(...) so that a null type falls through to the game rows instead of
        // throwing.
        if ("2".equals(section.getType())) {
            for (int i = 0; itemize != null && i < itemize.size(); i++) {
                TextView word = (TextView) inflater.inflate(R.layout.item_home_itemize, holder.rows, false);
                word.setText(itemize.get(i));
                holder.rows.addView(word);
            }
            // Returning here means a classify section never gets game rows, even when it has
            // details.
            return;
        }
        // Every type other than "2", including null or unknown ones, is treated as a game section.
        addGameRows(activity, holder.rows, section.getDetails());
    }

    /** Adds a row per game (icon, name, description) to rows; a tap opens the game's detail. */
    public static void addGameRows(final Activity activity, LinearLayout rows, List<GameInfo.GameListBean> games) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // A null list adds nothing, because the loop condition checks it.
        for (int i = 0; games != null && i < games.size(); i++) {
            // Declared final so each row's click listener captures its own game.
            final GameInfo.GameListBean game = games.get(i);
            View row = inflater.inflate(R.layout.item_home_game, rows, false);
            ((TextView) row.findViewById(R.id.tv_game_name)).setText(game.getGame_name());
            ((TextView) row.findViewById(R.id.tv_game_desc)).setText(game.getGame_desc());
            // A missing game_image passes a null thumb instead of throwing.
            ImageLoaderUtils.displayCorners(activity, row.findViewById(R.id.iv_game_icon),
                    game.getGame_image() == null ? null : game.getGame_image().getThumb(), R.drawable.home_icon_placeholder);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivityNew.startAction(activity, game.getGame_id(), game.getGame_name());
                }
            });
            rows.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        // Unlike FirstEntranceAdapter, a null datas throws here, so the owner must always pass a
        // list.
        return datas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final LinearLayout rows;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_section_title);
            rows = itemView.findViewById(R.id.ll_section_rows);
        }
    }
}
