/*
 * RecyclerView adapter over HomeEntranceBean items, each showing a name and an icon loaded with a
 * placeholder. A tap is passed to the hosting activity only if it implements
 * GameEntranceAdapter.StartFavClick, which HomeActivityNew does. The list is stored by reference,
 * so the owner must call a notify method after changing it.
 */
package com.cyberia.game.ui.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.home.bean.HomeEntranceBean;

import java.util.List;

/** The home entrance row: icon and name; a tap goes to the screen's StartFavClick (the home screen). */
public class FirstEntranceAdapter extends RecyclerView.Adapter<FirstEntranceAdapter.Holder> {
    private final List<HomeEntranceBean> mDatas;
    private final Activity activity;

    public FirstEntranceAdapter(List<HomeEntranceBean> datas, Activity activity) {
        this.mDatas = datas;
        this.activity = activity;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_entrance, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        HomeEntranceBean info = mDatas.get(position);
        holder.name.setText(info.getName());
        ImageLoaderUtils.display(activity, holder.icon, info.getImg(), R.drawable.home_icon_placeholder);
        // A new listener is set on every bind, replacing the one left by the view's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind time, so moves
                // or removals after binding still pick the right item; NO_POSITION is skipped.
                int at = holder.getAdapterPosition();
                // For any other host activity the tap is dropped without effect.
                if (at != RecyclerView.NO_POSITION && activity instanceof GameEntranceAdapter.StartFavClick) {
                    ((GameEntranceAdapter.StartFavClick) activity).onClickInfo(mDatas.get(at), at);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no items instead of throwing.
        return mDatas == null ? 0 : mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_entrance);
            name = itemView.findViewById(R.id.tv_entrance);
        }
    }
}
