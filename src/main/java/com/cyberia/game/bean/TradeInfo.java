/*
 * Holds one page of account trades: account_list rows plus the GameInfo.PaginatedBean paging data.
 * Each AccountListBean mixes listing fields such as title, price, server and images with status,
 * detail text and per-member int flags, all read through getters with no setters.
 */
package com.cyberia.game.bean;

import java.util.List;

/** A page of account trades. */
public class TradeInfo {
    private List<AccountListBean> account_list;
    private GameInfo.PaginatedBean paginated;

    public List<AccountListBean> getAccount_list() {
        return account_list;
    }

    public GameInfo.PaginatedBean getPaginated() {
        return paginated;
    }

    /**
     * The fields are private and there are no setters, so code outside this class only reads a row
     * once it is filled.
     */
    public static class AccountListBean {
        private String trade_id;
        private String game_name;
        private String game_id;
        private GameInfo.GameImageBean game_image;
        private String title;
        /**
         * Price is a String and not a number, so any sum or comparison must parse it first;
         * recharge further down is an int.
         */
        private String price;
        private String server_name;
        /**
         * The status comes in two forms kept side by side, a code string here and a display string
         * in trade_status_name.
         */
        private String trade_status;
        private String trade_status_name;
        /**
         * Create_time is a long, while the counters and flags are ints.
         */
        private long create_time;
        private String content;
        /**
         * A list of image strings; it has no initializer, so it is null until the answer fills it.
         */
        private List<String> images;
        private String device_type;
        private String alt_name;
        private int recharge;
        private String game_desc;
        /**
         * Is_collect and is_self are int flags and not booleans, so callers compare them with
         * numbers.
         */
        private int is_collect;
        private int is_self;
        private String password;
        private String fail_reason;

        public String getTrade_id() {
            return trade_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_id() {
            return game_id;
        }

        public GameInfo.GameImageBean getGame_image() {
            return game_image;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getServer_name() {
            return server_name;
        }

        public String getTrade_status() {
            return trade_status;
        }

        public String getTrade_status_name() {
            return trade_status_name;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public String getDevice_type() {
            return device_type;
        }

        public String getAlt_name() {
            return alt_name;
        }

        public int getRecharge() {
            return recharge;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public int getIs_self() {
            return is_self;
        }

        public String getPassword() {
            return password;
        }

        public String getFail_reason() {
            return fail_reason;
        }
    }
}
