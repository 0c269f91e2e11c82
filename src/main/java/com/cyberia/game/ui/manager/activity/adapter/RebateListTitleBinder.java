/*
 * A list binder for plain string items. Each string is written into tv_title of the
 * item_rebate_list_title row, which lets header rows sit among other item types.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyberia.game.R;

/** 列表里的分组标题行. */
public class RebateListTitleBinder extends QuickItemBinder<String> {
    @Override
    public int getLayoutId() {
        return R.layout.item_rebate_list_title;
    }

    @Override
    public void convert(BaseViewHolder holder, String title) {
        holder.setText(R.id.tv_title, title);
    }
}
