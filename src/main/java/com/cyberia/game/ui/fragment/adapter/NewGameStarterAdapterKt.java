/*
 * Appends a page of launch days to the list: each day's server-given title as a String row, then
 * its games, skipping a title equal to the last one shown.
 */
package com.cyberia.game.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.cyberia.game.bean.NewGameStarterBean;


/** 把一页首发数据加进列表: 每天一个日期标题, 下一页接着上一页的同一天时不再重复标题. */
public class NewGameStarterAdapterKt {
    public static void refreshStarterAdapterData(BaseBinderAdapter adapter, boolean isFirstPage, NewGameStarterBean info) {
        if (info.getList() == null) return;
        String lastTitle = isFirstPage ? null : NewGameReserveBinderKt.lastTitle(adapter.getData());
        for (NewGameStarterBean.ListFirstDTO day : info.getList()) {
            // A day's title must not be null, since equals is called on it.
            if (!day.getTitle().equals(lastTitle)) adapter.addData(day.getTitle());
            lastTitle = day.getTitle();
            if (day.getList() != null) adapter.addData(day.getList());
        }
    }
}
