/*
 * Base adapter that holds its rows in mList; subclasses only draw a row. clearData and addData
 * change the rows and then redraw.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** BaseAdapter over a list of rows; subclasses draw a row in getView. */
public abstract class ListDataAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected final List<T> mList;

    protected ListDataAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    protected ListDataAdapter(Context context, List<T> list) {
        mContext = context;
        // The given list is used as is, so outside changes to it also show, but only after
        // notifyDataSetChanged.
        mList = list;
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<T> rows) {
        // A null list adds nothing but still triggers a redraw.
        if (rows != null) mList.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id changes whenever rows move.
        return position;
    }
}
