/*
 * Holds a page of launch-day groups together with the paging state. Each group has a title and its
 * games. Each game has an id, a name, a description, a class name, and a video link with its cover
 * image.
 */
package com.cyberia.game.bean;

import java.util.List;

/** 新游首发: 按首发日期分组的游戏, 分页. */
public class NewGameStarterBean {
    private List<ListFirstDTO> list;
    /**
     * Uses its own empty subclass of GameInfo.PaginatedBean, so more is read through getMore like
     * other pages.
     */
    private PaginatedDTO paginated;

    public List<ListFirstDTO> getList() {
        return list;
    }

    public PaginatedDTO getPaginated() {
        return paginated;
    }

    public static class PaginatedDTO extends GameInfo.PaginatedBean {
    }

    /** 一天首发的游戏, title 是日期. */
    public static class ListFirstDTO {
        private String title;
        /**
         * A nested list: to reach every game, walk the outer list of groups and then each group's
         * list. Either level is null when never filled.
         */
        private List<ListDTO> list;

        public String getTitle() {
            return title;
        }

        public List<ListDTO> getList() {
            return list;
        }

        /**
         * Unlike GameBaseInfo, it is not Serializable and has no image bean, so video_img is its
         * only picture field.
         */
        public static class ListDTO {
            private String game_id;
            private String game_name;
            private String game_desc;
            /**
             * A class name string, not the game_classify_type that the other game types carry.
             */
            private String game_classify_name;
            private String video_url;
            private String video_img;

            public String getGame_id() {
                return game_id;
            }

            public String getGame_name() {
                return game_name;
            }

            public String getGame_desc() {
                return game_desc;
            }

            public String getGame_classify_name() {
                return game_classify_name;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getVideo_img() {
                return video_img;
            }
        }
    }
}
