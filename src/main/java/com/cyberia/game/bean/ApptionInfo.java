/*
 * Carries one nested object of per-store switches, each a String rather than a boolean.
 */
package com.cyberia.game.bean;

/** App-market switches, one per store. */
public class ApptionInfo {
    private IsOpenMarketBean is_open_market;

    public IsOpenMarketBean getIs_open_market() {
        return is_open_market;
    }

    /**
     * Every switch is a String that is not parsed here, so callers compare the text themselves. An
     * unset switch reads as null, which is not the same as an explicit off.
     */
    public static class IsOpenMarketBean {
        private String vivo;
        private String baidu;
        private String xiaomi;
        private String oppo;
        private String yyb;

        public String getVivo() {
            return vivo;
        }

        public String getBaidu() {
            return baidu;
        }

        public String getXiaomi() {
            return xiaomi;
        }

        public String getOppo() {
            return oppo;
        }

        public String getYyb() {
            return yyb;
        }
    }
}
