/*
 * Holds the id and name of one game, both strings that are null until set.
 */
package com.cyberia.game.bean;

/** The game a Douyin ad click points to. */
public class DyCallBackGameInfo {
    private String game_id;
    private String game_name;

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }
}
