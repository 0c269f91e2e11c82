/*
 * Fills trade list rows, reusing a recycled row when one is given. Each row shows icon, title,
 * game and server, and price, plus a status line shown only when showStatus was set. The
 * one-argument constructor leaves showStatus off.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.adapter.ListDataAdapter;

/** Trade rows: game icon, title, game and server, price; with showStatus also the trade's state (records). */
public class TradeAdapter extends ListDataAdapter<TradeInfo.AccountListBean> {
    private final boolean showStatus;

    public TradeAdapter(Context context) {
        this(context, false);
    }

    public TradeAdapter(Context context, boolean showStatus) {
        super(context);
        this.showStatus = showStatus;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is offered for reuse. Every text field is then set on
        // each call, so a reused row shows the new item.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_trade, parent, false);
        }
        TradeInfo.AccountListBean bean = mList.get(position);
        // A null image object means no load call at all.
        if (bean.getGame_image() != null) {
            ImageLoaderUtils.displayCorners(mContext, convertView.findViewById(R.id.trade_item_icon), bean.getGame_image().getThumb());
        }
        ((TextView) convertView.findViewById(R.id.trade_item_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.trade_item_game)).setText(mContext.getString(R.string.trade_game_server, bean.getGame_name(), bean.getServer_name()));
        ((TextView) convertView.findViewById(R.id.trade_item_price)).setText(mContext.getString(R.string.trade_price, bean.getPrice()));
        TextView status = convertView.findViewById(R.id.trade_item_status);
        // The status text is filled even when hidden. Only its visibility follows showStatus,
        // which is fixed at construction.
        status.setVisibility(showStatus ? View.VISIBLE : View.GONE);
        status.setText(bean.getTrade_status_name());
        return convertView;
    }
}
