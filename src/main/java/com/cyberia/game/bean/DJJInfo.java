/*
 * Holds a page of vouchers, each with an id, a name and an amount.
 */
package com.cyberia.game.bean;

import java.util.List;

/** A page of game vouchers. */
public class DJJInfo {
    private List<VoucherListBean> voucher_list;

    public List<VoucherListBean> getVoucher_list() {
        return voucher_list;
    }

    public static class VoucherListBean {
        private String id;
        private String name;
        /**
         * amount is kept as a String, so any arithmetic needs a parse, which can fail on
         * non-numeric text.
         */
        private String amount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }
    }
}
