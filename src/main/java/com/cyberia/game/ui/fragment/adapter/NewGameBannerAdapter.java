/*
 * Tells the banner library which layout to inflate for each page and wraps each inflated view in a
 * NewGameBannerHolder; viewType is ignored, so every page uses item_new_game_banner.
 */
package com.cyberia.game.ui.fragment.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.cyberia.game.R;
import com.cyberia.game.bean.NewGameBannerInfo;
import com.zhpan.bannerview.BaseBannerAdapter;

/** 新游页轮播图的适配器. */
public class NewGameBannerAdapter extends BaseBannerAdapter<NewGameBannerInfo.BannerListDTO, NewGameBannerHolder> {
    @Override
    public NewGameBannerHolder createViewHolder(@NonNull View itemView, int viewType) {
        return new NewGameBannerHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_new_game_banner;
    }
}
