/*
 * Appends a page of reservation games to a list that mixes String title rows with game rows,
 * starting a new title row whenever a game's start day changes.
 */
package com.cyberia.game.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.cyberia.game.bean.NewGameReserveBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** 把一页预约数据加进列表: 按开测日期分组, 每组前一个日期标题; 下一页接着同一天时不再重复标题. */
public class NewGameReserveBinderKt {
    public static void refreshReserveAdapterData(BaseBinderAdapter adapter, boolean isFirstPage, NewGameReserveBean info) {
        if (info.getGame_list() == null) return;
        SimpleDateFormat day = new SimpleDateFormat("MM月dd日 开测", Locale.CHINA);
        // On the first page no title is carried over, so the first game always gets one.
        String lastTitle = isFirstPage ? null : lastTitle(adapter.getData());
        for (NewGameReserveBean.GameListDTO game : info.getGame_list()) {
            String title = day.format(new Date(Long.parseLong(game.getStarting_time()) * 1000));
            if (!title.equals(lastTitle)) adapter.addData(title);
            lastTitle = title;
            adapter.addData(game);
        }
    }

    /** 列表里最后一个标题行. */
    static String lastTitle(List<Object> data) {
        // Walks backward; non-String rows are skipped, and null means the list has no title yet.
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i) instanceof String) return (String) data.get(i);
        }
        return null;
    }
}
