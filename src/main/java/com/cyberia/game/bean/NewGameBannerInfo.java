/*
 * Holds the new-game page's banners. Each banner has an image, a text, a link type with its value,
 * and a game record.
 */
package com.cyberia.game.bean;

import java.util.List;

/** 新游页的轮播图: 链接 (insideUrl / externalUrl) 或游戏. */
public class NewGameBannerInfo {
    private List<BannerListDTO> banner_list;

    public List<BannerListDTO> getBanner_list() {
        return banner_list;
    }

    public static class BannerListDTO {
        private String image;
        private String text;
        /**
         * url_type decides how url_val is read. Both are plain strings that are not parsed here,
         * so any type string passes through unchanged.
         */
        private String url_type;
        private String url_val;
        /**
         * Has its own small game type rather than GameBaseInfo, carrying only the id, name,
         * species type and classify type.
         */
        private GameinfoDTO gameinfo;

        public String getImage() {
            return image;
        }

        public String getText() {
            return text;
        }

        public String getUrl_type() {
            return url_type;
        }

        public String getUrl_val() {
            return url_val;
        }

        public GameinfoDTO getGameinfo() {
            return gameinfo;
        }
    }

    public static class GameinfoDTO {
        private String game_id;
        private String game_name;
        /**
         * An int, so it reads 0 when unset.
         */
        private int game_species_type;
        private String game_classify_type;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public int getGame_species_type() {
            return game_species_type;
        }

        public String getGame_classify_type() {
            return game_classify_type;
        }
    }
}
