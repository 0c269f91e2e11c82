/*
 * Holds a list of vouchers. Each voucher is tied to a game by game_id and game_name, and has a
 * name, an end time and a received flag.
 */
package com.cyberia.game.bean;

import java.util.List;

/** A page of discount vouchers; is_receive 1 once the member has taken one. */
public class NewVoucherList {
    private List<VoucherBean> list;

    public List<VoucherBean> getList() {
        return list;
    }

    public static class VoucherBean {
        private String id;
        private String game_id;
        private String game_name;
        private String name;
        /**
         * end_time is a String with no format fixed here, so callers show or parse it as they
         * need.
         */
        private String end_time;
        /**
         * An int that reads 0 when unset, the same as not taken.
         */
        private int is_receive;

        public String getId() {
            return id;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getName() {
            return name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getIs_receive() {
            return is_receive;
        }
    }
}
