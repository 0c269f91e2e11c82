/*
 * One-method callback that receives search results as GameListInfo.ListBean entries.
 */
package com.cyberia.game.ui.game.callback;

import com.cyberia.game.ui.game.bean.GameListInfo;

import java.util.List;

public interface SearchGameCallBack {
    void callGameList(List<GameListInfo.ListBean> list);
}
