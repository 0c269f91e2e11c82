/*
 * Renders the no-result recommendations exactly as SearchAdapter renders search results, including
 * its open button, and adds nothing of its own.
 */
package com.cyberia.game.ui.search.adapter;

import android.content.Context;

import com.cyberia.game.bean.GameInfo;

import java.util.List;

/** Games recommended when a search finds nothing, in the rows of the search results. */
public class NoDataRecommedAdapter extends SearchAdapter {

    public NoDataRecommedAdapter(List<GameInfo.GameListBean> list, Context context) {
        super(list, context);
    }
}
