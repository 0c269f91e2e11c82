/*
 * Binds the Boolean end-of-list row to a fixed layout; the Boolean's value is never read, so
 * convert leaves the view as inflated.
 */
package com.cyberia.game.ui.fragment.adapter;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyberia.game.R;

/** 列表末尾的 "没有更多了" 行. */
public class NoMoreDataBinder extends QuickItemBinder<Boolean> {
    @Override
    public int getLayoutId() {
        return R.layout.item_no_more_data;
    }

    @Override
    public void convert(BaseViewHolder holder, Boolean end) {
    }
}
