/*
 * Binds each alt-account list row to a view inflated from item_trumpet_xh, reusing the recycled
 * view when the list offers one. The row shows the game icon, the alt and game names, server and
 * role, and an amount line whose wording depends on whether the alt has already been recycled.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.ui.main.adapter.ListDataAdapter;

/** Alt-account rows: game icon, alt and game, server and role, and what recycling it gives (or gave, and when). */
public class TrumpetXhAdapter extends ListDataAdapter<RecyclableAltGamesInfo.ListBean> {

    public TrumpetXhAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_trumpet_xh, parent, false);
        }
        // A recycle_time above zero marks a recycled alt, and the amount text then also carries
        // that time, multiplied by 1000 and formatted as yyyy-MM-dd HH:mm. Zero or below selects
        // the recyclable wording with the amount alone.
        RecyclableAltGamesInfo.ListBean bean = mList.get(position);
        ImageLoaderUtils.displayCorners(mContext, convertView.findViewById(R.id.xh_item_icon), bean.getGame_image());
        ((TextView) convertView.findViewById(R.id.xh_item_name)).setText(mContext.getString(R.string.xh_name_game, bean.getAlt_name(), bean.getGame_name()));
        ((TextView) convertView.findViewById(R.id.xh_item_info)).setText(mContext.getString(R.string.xh_server_role, bean.getServer_name(), bean.getRole_name()));
        ((TextView) convertView.findViewById(R.id.xh_item_amount)).setText(bean.getRecycle_time() > 0
                ? mContext.getString(R.string.xh_recycled, bean.getAmount(), TimeUtil.formatData("yyyy-MM-dd HH:mm", bean.getRecycle_time() * 1000))
                : mContext.getString(R.string.xh_recyclable, bean.getAmount()));
        return convertView;
    }
}
