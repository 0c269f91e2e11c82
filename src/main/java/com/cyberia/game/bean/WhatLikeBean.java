/*
 * Wraps a list of ListBean rows, each just a game id and name string; the list is null until
 * filled.
 */
package com.cyberia.game.bean;

import java.util.List;

/** Games a player of one game may also like. */
public class WhatLikeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String game_id;
        private String game_name;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }
    }
}
