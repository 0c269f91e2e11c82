/*
 * Lists the accounts that a one-tap login returned, each with its type and username.
 */
package com.cyberia.game.bean;

import java.util.List;

/** Answer of the one-tap login: the accounts, type "register" for a new one. */
public class CellularLoginInfo {
    /**
     * Null when it is never filled, so iterate it or pick an account only after a null check.
     */
    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    public static class UsersBean {
        private String type;
        private String username;

        public String getType() {
            return type;
        }

        public String getUsername() {
            return username;
        }
    }
}
