package com.cyberia.game.bean;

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

    public static class GameListBean {
        private String game_id;
        private String maiyou_gameid;
        private String game_name;
        private String game_name_main;
        private String game_name_branch;
        private String game_classify_type;
        private String introduction;
        private String game_desc;
        private String package_name;
        private int game_species_type;
        private int screen_orientation;
        private float discount;
        private GameImageBean game_image;
        private GamaSizeBean gama_size;
        private GamaUrlBean gama_url;

        public String getGame_id() {
            return game_id;
        }

        public String getMaiyou_gameid() {
            return maiyou_gameid;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_name_main() {
            return game_name_main;
        }

        public String getGame_name_branch() {
            return game_name_branch;
        }

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public String getPackage_name() {
            return package_name;
        }

        public int getGame_species_type() {
            return game_species_type;
        }

        public int getScreen_orientation() {
            return screen_orientation;
        }

        public float getDiscount() {
            return discount;
        }

        public GameImageBean getGame_image() {
            return game_image;
        }

        public GamaSizeBean getGama_size() {
            return gama_size;
        }

        public GamaUrlBean getGama_url() {
            return gama_url;
        }
    }

    public static class GameImageBean {
        private String thumb;
        private String source;

        public String getThumb() {
            return thumb;
        }

        public String getSource() {
            return source;
        }
    }

    public static class GamaSizeBean {
        private String android_size;

        public String getAndroid_size() {
            return android_size;
        }
    }

    public static class GamaUrlBean {
        private String android_url;

        public String getAndroid_url() {
            return android_url;
        }
    }

    public static class PaginatedBean {
        private int more;

        public int getMore() {
            return more;
        }
    }
}
