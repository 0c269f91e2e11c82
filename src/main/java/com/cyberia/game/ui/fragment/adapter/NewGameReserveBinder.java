/*
 * Shows one game of the new-game reservation list and routes its taps. convert fills the name,
 * start time, reserve count, button state and cover from a GameListDTO. onChildClick hands cover,
 * row and button taps, with the row's data, to the listener given at construction.
 */
package com.cyberia.game.ui.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewGameReserveBean;
import com.cyberia.game.ui.manager.activity.adapter.OnBinderItemChildListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** 新游预约的游戏行: 封面、名字、开测时间、预约人数和 预约 / 已预约 按钮; 点击交给页面. */
public class NewGameReserveBinder extends QuickItemBinder<NewGameReserveBean.GameListDTO> {
    private final OnBinderItemChildListener listener;

    public NewGameReserveBinder(OnBinderItemChildListener listener) {
        this.listener = listener;
        // Only views listed here reach onChildClick.
        addChildClickViewIds(R.id.ifv_cover, R.id.cl_root, R.id.v_option_reserve);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_game_reserve;
    }

    @Override
    public void convert(BaseViewHolder holder, NewGameReserveBean.GameListDTO item) {
        // Only the value 1 counts as reserved; any other value shows the reserve state.
        boolean reserved = item.getIs_reserved() == 1;
        // starting_time is read as whole seconds and multiplied by 1000 for Date's milliseconds,
        // e.g. "90" gives 90000 ms; formatting uses the device time zone.
        String time = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(item.getStarting_time()) * 1000));
        holder.setText(R.id.tv_game_name, item.getGame_name())
                .setText(R.id.tv_starting_time, getContext().getString(R.string.reserve_starting_time, time, item.getReserve_num()))
                .setText(R.id.v_option_reserve, reserved ? R.string.reserved : R.string.reserve)
                .setBackgroundResource(R.id.v_option_reserve, reserved ? R.color.reserved_bg : R.color.reserve_bg);
        ImageLoaderUtils.displayCorners(getContext(), (ImageView) holder.getView(R.id.ifv_cover), item.getGame_image().getThumb(), R.color.cover_placeholder);
    }

    @Override
    public void onChildClick(BaseViewHolder holder, View view, NewGameReserveBean.GameListDTO data, int position) {
        // The position is dropped, so the listener tells the tapped part apart by view id.
        listener.onChildClick(view, data);
    }
}
