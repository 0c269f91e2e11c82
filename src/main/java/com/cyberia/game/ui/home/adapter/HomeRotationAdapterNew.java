/*
 * Supplies the banner library with a page layout and a holder for each page. The library inflates
 * item_home_rotation and gives each view to a HomePageRotationHolderNew, which binds one
 * HomeBannerBean.
 */
package com.cyberia.game.ui.home.adapter;

import android.view.View;

import com.cyberia.game.R;
import com.cyberia.game.ui.home.bean.HomeBannerBean;
import com.cyberia.game.ui.home.holder.HomePageRotationHolderNew;
import com.zhpan.bannerview.BaseBannerAdapter;

/** The home rotation banner's pages. */
public class HomeRotationAdapterNew extends BaseBannerAdapter<HomeBannerBean, HomePageRotationHolderNew> {
    @Override
    public int getLayoutId(int viewType) {
        // viewType is not consulted, so every page shares this one layout.
        return R.layout.item_home_rotation;
    }

    @Override
    public HomePageRotationHolderNew createViewHolder(View itemView, int viewType) {
        return new HomePageRotationHolderNew(itemView);
    }
}
