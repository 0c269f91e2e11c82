/*
 * Holds two game lists of the nested GameListBean type and one list of plain keyword strings; none
 * has an initializer, so each is null until filled.
 */
package com.cyberia.game.bean;

import java.util.List;

/** The search screen's hot games, guess-you-like games and hint words. */
public class SearchGameInfo {
    private List<GameListBean> recommend_game_list;
    private List<GameListBean> guess_youlike;
    private List<String> search_keyword;

    public List<GameListBean> getRecommend_game_list() {
        return recommend_game_list;
    }

    public List<GameListBean> getGuess_youlike() {
        return guess_youlike;
    }

    public List<String> getSearch_keyword() {
        return search_keyword;
    }

    /**
     * A leaner row than GameInfo.GameListBean: id, name and introduction, and only the image type
     * is shared with GameInfo.
     */
    public static class GameListBean {
        private String game_id;
        private String game_name;
        private String introduction;
        private GameInfo.GameImageBean game_image;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public GameInfo.GameImageBean getGame_image() {
            return game_image;
        }
    }
}
