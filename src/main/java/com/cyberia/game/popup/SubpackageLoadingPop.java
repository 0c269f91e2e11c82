/*
 * A popup view that inflates its layout into itself in the constructor and keeps the title
 * TextView; setTitle returns this, so calls can be chained.
 */
package com.cyberia.game.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.cyberia.game.R;
import com.lxj.xpopup.core.BasePopupView;

/**
 * 获取分包下载地址时的加载框.
 */
public class SubpackageLoadingPop extends BasePopupView {
    private final TextView title;

    public SubpackageLoadingPop(Context context) {
        super(context);
        // The layout has to be inflated into this view first, because the findViewById on the next
        // line only finds views already attached.
        LayoutInflater.from(context).inflate(R.layout.pop_subpackage_loading, this);
        title = findViewById(R.id.loading_title);
    }

    public SubpackageLoadingPop setTitle(String text) {
        title.setText(text);
        return this;
    }
}
