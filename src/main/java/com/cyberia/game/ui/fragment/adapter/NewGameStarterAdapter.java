/*
 * Shows one game of the new-game launch list. convert fills the name, a description line and a
 * cover from a ListDTO, and taps on the cover or the whole row go, with the row's data, to the
 * listener given at construction.
 */
package com.cyberia.game.ui.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewGameStarterBean;
import com.cyberia.game.ui.manager.activity.adapter.OnBinderItemChildListener;

/** 新游首发的游戏行: 视频封面、名字、简介; 封面和整行的点击交给页面. */
public class NewGameStarterAdapter extends QuickItemBinder<NewGameStarterBean.ListFirstDTO.ListDTO> {
    private final OnBinderItemChildListener listener;

    public NewGameStarterAdapter(OnBinderItemChildListener listener) {
        this.listener = listener;
        addChildClickViewIds(R.id.ifv_cover, R.id.cl_root);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_game_starter;
    }

    @Override
    public void convert(BaseViewHolder holder, NewGameStarterBean.ListFirstDTO.ListDTO item) {
        holder.setText(R.id.tv_game_name, item.getGame_name())
                .setText(R.id.tv_game_desc, item.getGame_classify_name() + " | " + item.getGame_desc());
        ImageLoaderUtils.displayCorners(getContext(), (ImageView) holder.getView(R.id.ifv_cover), item.getVideo_img(), R.color.cover_placeholder);
    }

    @Override
    public void onChildClick(BaseViewHolder holder, View view, NewGameStarterBean.ListFirstDTO.ListDTO data, int position) {
        // The position is dropped; the listener tells cover from row by view id.
        listener.onChildClick(view, data);
    }
}
