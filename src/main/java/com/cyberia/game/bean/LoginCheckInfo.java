/*
 * Lists the accounts returned for a phone number. Each account carries two ids, a username, a
 * token, a type and a new-user flag.
 */
package com.cyberia.game.bean;

import java.util.List;

/** Answer of the SMS-code login: the accounts of that phone, type "register" for a new one. */
public class LoginCheckInfo {
    /**
     * Null when it is never filled, so check it before iterating.
     */
    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    /** One account; stored as the login (sp_key_login_info) with user_id set from id. */
    public static class UsersBean {
        private String id;
        /**
         * Kept apart from id. setUser_id lets a caller copy id into it, and it returns this so the
         * call can be chained.
         */
        private String user_id;
        private String username;
        private String token;
        private String type;
        /**
         * An int flag that reads 0 when unset, and its values are not interpreted here.
         */
        private int is_new_user;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public UsersBean setUser_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        public String getUsername() {
            return username;
        }

        public String getToken() {
            return token;
        }

        public String getType() {
            return type;
        }

        public int getIs_new_user() {
            return is_new_user;
        }
    }
}
