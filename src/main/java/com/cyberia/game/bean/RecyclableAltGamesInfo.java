/*
 * Holds one page of alt-account rows plus paging data, using the same GameInfo.PaginatedBean that
 * TradeInfo uses.
 */
package com.cyberia.game.bean;

import java.util.List;

/** A page of the member's alt accounts: recyclable ones, or recycled ones with amount and time. */
public class RecyclableAltGamesInfo {
    private List<ListBean> list;
    private GameInfo.PaginatedBean paginated;

    public List<ListBean> getList() {
        return list;
    }

    public GameInfo.PaginatedBean getPaginated() {
        return paginated;
    }

    /** One alt account in one game; handed on to SelectRecycleActivity. */
    public static class ListBean extends SelectQufuBean {
        /**
         * Id, alt_name, role_name, server_name and Serializable all come from SelectQufuBean; the
         * fields added here are String, int and long, so the row can still be serialized when it
         * is passed on.
         */
        private String game_name;
        private String game_image;
        private int recharge;
        private int amount;
        /**
         * This field is a long, while recharge and amount are ints.
         */
        private long recycle_time;

        public String getGame_name() {
            return game_name;
        }

        public String getGame_image() {
            return game_image;
        }

        public int getRecharge() {
            return recharge;
        }

        public int getAmount() {
            return amount;
        }

        public long getRecycle_time() {
            return recycle_time;
        }
    }
}
