/*
 * Read-only model of one rotation banner page. HomePageRotationHolderNew shows its img and text,
 * while type, param, if_check and the nested game details travel with the page for whoever handles
 * it.
 */
package com.cyberia.game.ui.home.bean;

/** One page of the home rotation banner; details describe the game of a game_newinfo page. */
public class HomeBannerBean {
    private String if_check;
    private String type;
    private String param;
    private String text;
    private String img;
    /**
     * Nested object rather than flat fields, so game data stays grouped under the page that
     * carries it.
     */
    private Details details;

    public String getIf_check() {
        return if_check;
    }

    public String getType() {
        return type;
    }

    public String getParam() {
        return param;
    }

    public String getText() {
        return text;
    }

    public String getImg() {
        return img;
    }

    public Details getDetails() {
        return details;
    }

    /**
     * Game fields nested under a banner page, exposed through getters only, like the outer bean.
     */
    public static class Details {
        private String game_id;
        private String game_name;
        private String version;
        private String benefits;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getVersion() {
            return version;
        }

        public String getBenefits() {
            return benefits;
        }
    }
}
