package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeInfo;

import java.util.ArrayList;
import java.util.List;

/** Trade rows: game icon, title, game and server, price; with showStatus also the trade's state (records). */
public class TradeAdapter extends BaseAdapter {
    private final Context mContext;
    private final boolean showStatus;
    private final List<TradeInfo.AccountListBean> data = new ArrayList<>();

    public TradeAdapter(Context context) {
        this(context, false);
    }

    public TradeAdapter(Context context, boolean showStatus) {
        this.mContext = context;
        this.showStatus = showStatus;
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addData(List<TradeInfo.AccountListBean> rows) {
        if (rows != null) data.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_trade, parent, false);
        }
        TradeInfo.AccountListBean bean = data.get(position);
        if (bean.getGame_image() != null) {
            ImageLoaderUtils.displayCorners(mContext, (ImageView) convertView.findViewById(R.id.trade_item_icon), bean.getGame_image().getThumb());
        }
        ((TextView) convertView.findViewById(R.id.trade_item_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.trade_item_game)).setText(mContext.getString(R.string.trade_game_server, bean.getGame_name(), bean.getServer_name()));
        ((TextView) convertView.findViewById(R.id.trade_item_price)).setText(mContext.getString(R.string.trade_price, bean.getPrice()));
        TextView status = convertView.findViewById(R.id.trade_item_status);
        status.setVisibility(showStatus ? View.VISIBLE : View.GONE);
        status.setText(bean.getTrade_status_name());
        return convertView;
    }
}
