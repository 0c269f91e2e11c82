/*
 * Holds search results as a list of ListBean, each a game name and a maiyou_gameid;
 * SearchGameCallBack receives that list directly.
 */
package com.cyberia.game.ui.game.bean;

import java.util.List;

/** Cloud games found by a search. */
public class GameListInfo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String game_name;
        private String maiyou_gameid;

        public String getGame_name() {
            return game_name;
        }

        public String getMaiyou_gameid() {
            return maiyou_gameid;
        }
    }
}
