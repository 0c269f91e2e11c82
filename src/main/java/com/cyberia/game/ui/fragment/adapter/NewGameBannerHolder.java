/*
 * Binds one banner entry: its text goes into tv_banner_text, and its image is loaded fit-to-XY
 * into iv_banner with cover_placeholder shown as the placeholder.
 */
package com.cyberia.game.ui.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewGameBannerInfo;
import com.zhpan.bannerview.BaseViewHolder;

/** 新游页轮播图的一页: 图片和文字. */
public class NewGameBannerHolder extends BaseViewHolder<NewGameBannerInfo.BannerListDTO> {
    public NewGameBannerHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(NewGameBannerInfo.BannerListDTO data, int position, int pageSize) {
        ((TextView) findView(R.id.tv_banner_text)).setText(data.getText());
        // The image loads with itemView's context; position and pageSize are not read, so each
        // page is bound from its own data alone.
        ImageLoaderUtils.displayFITXY(itemView.getContext(), (ImageView) findView(R.id.iv_banner), data.getImage(), R.color.cover_placeholder);
    }
}
