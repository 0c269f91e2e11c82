/*
 * Binds one banner page. The constructor finds the picture and caption views once, and the library
 * calls bindData for each HomeBannerBean it shows in this page.
 */
package com.cyberia.game.ui.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.home.bean.HomeBannerBean;
import com.zhpan.bannerview.BaseViewHolder;

/** One page of the home rotation banner: its picture and text. */
public class HomePageRotationHolderNew extends BaseViewHolder<HomeBannerBean> {
    private final ImageView image;
    private final TextView text;

    public HomePageRotationHolderNew(@NonNull View itemView) {
        super(itemView);
        // Looked up once in the constructor and reused on every bind, because the library recycles
        // holders across pages.
        image = itemView.findViewById(R.id.iv_rotation);
        text = itemView.findViewById(R.id.tv_rotation);
    }

    @Override
    public void bindData(HomeBannerBean data, int position, int pageSize) {
        // Passes the page's image URL and banner_photo to the app's image loader, using the item
        // view's context.
        ImageLoaderUtils.displayFITXY(itemView.getContext(), image, data.getImg(), R.mipmap.banner_photo);
        text.setText(data.getText());
    }
}
