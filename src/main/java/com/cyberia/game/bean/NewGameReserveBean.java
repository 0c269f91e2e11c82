/*
 * Holds a page of reservable games together with the paging state. Each game carries two ids, a
 * name, a description, a start time, a video link, a reservation flag, a reservation count and the
 * image.
 */
package com.cyberia.game.bean;

import java.util.List;

/** 新游预约: 可预约的游戏按开测时间排列, 分页; is_reserved 为 1 表示当前用户已预约. */
public class NewGameReserveBean {
    private List<GameListDTO> game_list;
    private PaginatedDTO paginated;

    public List<GameListDTO> getGame_list() {
        return game_list;
    }

    public PaginatedDTO getPaginated() {
        return paginated;
    }

    /**
     * Adds nothing to GameInfo.PaginatedBean, so paging reads getMore the same way it does for
     * game lists.
     */
    public static class PaginatedDTO extends GameInfo.PaginatedBean {
    }

    public static class GameListDTO {
        private String game_id;
        private String maiyou_gameid;
        private String game_name;
        private String game_desc;
        /** 开测时间, 秒 */
        private String starting_time;
        private String video_url;
        private int is_reserved;
        /**
         * reserve_num is a count kept apart from is_reserved, and nothing here keeps the two in
         * step.
         */
        private int reserve_num;
        /**
         * Shares GameInfo.GameImageBean with the game rows.
         */
        private GameInfo.GameImageBean game_image;

        public String getGame_id() {
            return game_id;
        }

        public String getMaiyou_gameid() {
            return maiyou_gameid;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public String getStarting_time() {
            return starting_time;
        }

        public String getVideo_url() {
            return video_url;
        }

        public int getIs_reserved() {
            return is_reserved;
        }

        public int getReserve_num() {
            return reserve_num;
        }

        public GameInfo.GameImageBean getGame_image() {
            return game_image;
        }
    }
}
