package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.bean.WhatLikeBean;

import java.util.List;

/**
 * "猜你喜欢" 宫格: 每格一个游戏名.
 */
public class GridWhatLikeAdapter extends BaseAdapter {
    private final Context context;
    private final List<WhatLikeBean.ListBean> list;

    public GridWhatLikeAdapter(Context context, List<WhatLikeBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_what_like, parent, false));
        view.setText(list.get(position).getGame_name());
        return view;
    }
}
