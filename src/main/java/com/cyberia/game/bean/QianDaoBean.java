/*
 * Holds the sign-in answer in private fields read through getters only, with the per-day rows in a
 * nested SignDay list.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/** The sign-in calendar, handed to the sign-in screen as an extra: today's state, the run of days, each day's reward. */
public class QianDaoBean implements Serializable {
    private int today_issign;
    private int sign_days;
    /**
     * The top-level gold is separate from the gold each SignDay carries.
     */
    private int gold;
    private List<SignDay> sign_list;

    public int getToday_issign() {
        return today_issign;
    }

    public int getSign_days() {
        return sign_days;
    }

    public int getGold() {
        return gold;
    }

    public List<SignDay> getSign_list() {
        return sign_list;
    }

    /**
     * SignDay must stay Serializable as well: serializing the outer bean writes every list
     * element, and a non-serializable one would throw NotSerializableException.
     */
    public static class SignDay implements Serializable {
        private int day;
        private int gold;
        private int is_sign;

        public int getDay() {
            return day;
        }

        public int getGold() {
            return gold;
        }

        public int getIs_sign() {
            return is_sign;
        }
    }
}
