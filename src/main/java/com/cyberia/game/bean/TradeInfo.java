package com.cyberia.game.bean;

import java.util.List;

/** A page of account trades. */
public class TradeInfo {
    private List<AccountListBean> account_list;
    private PaginatedBean paginated;

    public List<AccountListBean> getAccount_list() {
        return account_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public static class AccountListBean {
        private String trade_id;
        private String game_name;

        public String getTrade_id() {
            return trade_id;
        }

        public String getGame_name() {
            return game_name;
        }
    }

    public static class PaginatedBean {
        private int more;

        public int getMore() {
            return more;
        }
    }
}
