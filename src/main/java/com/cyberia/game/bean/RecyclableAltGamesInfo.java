package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/** A page of the member's alt accounts: recyclable ones, or recycled ones with amount and time. */
public class RecyclableAltGamesInfo {
    private List<ListBean> list;
    private TradeInfo.PaginatedBean paginated;

    public List<ListBean> getList() {
        return list;
    }

    public TradeInfo.PaginatedBean getPaginated() {
        return paginated;
    }

    /** One alt account in one game; handed on to SelectRecycleActivity. */
    public static class ListBean implements Serializable {
        private String id;
        private String alt_name;
        private String role_name;
        private String server_name;
        private String game_name;
        private String game_image;
        private int recharge;
        private int amount;
        private long recycle_time;

        public String getId() {
            return id;
        }

        public String getAlt_name() {
            return alt_name;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getServer_name() {
            return server_name;
        }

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
