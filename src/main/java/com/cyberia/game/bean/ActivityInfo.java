/*
 * Holds one int count, valid_voucher, which reads 0 when it is never set.
 */
package com.cyberia.game.bean;

public class ActivityInfo {
    private int valid_voucher;

    public int getValid_voucher() {
        return valid_voucher;
    }
}
