/*
 * Holds a balance plus the sign-in details.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/** The earn-gold page state: balance and today's sign-in state, handed to the sign-in screen as an extra. */
public class EarnGoldBean implements Serializable {
    private int balance;
    /**
     * QianDaoBean must also be Serializable, or serializing this bean fails.
     */
    private QianDaoBean sign_info;

    public int getBalance() {
        return balance;
    }

    public QianDaoBean getSign_info() {
        return sign_info;
    }
}
