/*
 * Fills grid cells, one game name per cell, from a list shared with the caller.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.bean.WhatLikeBean;

import java.util.List;

/**
 * "猜你喜欢" 宫格: 每格一个游戏名.
 */
public class GridWhatLikeAdapter extends ListDataAdapter<WhatLikeBean.ListBean> {

    public GridWhatLikeAdapter(Context context, List<WhatLikeBean.ListBean> list) {
        // The list object itself is kept, so the caller's list and these rows are the same object.
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root view of item_what_like must be a TextView, because the row is cast to one.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_what_like, parent, false));
        view.setText(mList.get(position).getGame_name());
        return view;
    }
}
