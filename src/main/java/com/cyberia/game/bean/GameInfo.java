/*
 * Holds one page of game rows and the paging state. Its nested types describe a row's size,
 * download URL and images, and other beans reuse them: GameBaseInfo and NewGameReserveBean hold
 * GameImageBean, and the new-game page types extend PaginatedBean.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/** A page of games; paginated.more is 1 while more pages follow. */
public class GameInfo {
    private List<GameListBean> game_list;
    private PaginatedBean paginated;

    public List<GameListBean> getGame_list() {
        return game_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    /**
     * Adds an introduction, a size and a download URL to the fields of GameBaseInfo, and stays
     * Serializable through that base.
     */
    public static class GameListBean extends GameBaseInfo {
        private String introduction;
        private GamaSizeBean gama_size;
        private GamaUrlBean gama_url;

        public String getIntroduction() {
            return introduction;
        }

        public GamaSizeBean getGama_size() {
            return gama_size;
        }

        public GamaUrlBean getGama_url() {
            return gama_url;
        }
    }

    /**
     * Serializable because GameBaseInfo holds it. thumb and source are separate image strings, and
     * neither is derived from the other.
     */
    public static class GameImageBean implements Serializable {
        private String thumb;
        private String source;

        public String getThumb() {
            return thumb;
        }

        public String getSource() {
            return source;
        }
    }

    /**
     * Serializable like the other row parts, so a whole GameListBean can be serialized.
     */
    public static class GamaSizeBean implements Serializable {
        private String android_size;

        public String getAndroid_size() {
            return android_size;
        }
    }

    public static class GamaUrlBean implements Serializable {
        private String android_url;

        public String getAndroid_url() {
            return android_url;
        }
    }

    /**
     * Not Serializable. more is an int that reads 0 when unset, the same as no further pages.
     */
    public static class PaginatedBean {
        private int more;

        public int getMore() {
            return more;
        }
    }
}
