/*
 * Shared base of game records. It holds identifiers, three name fields, a classification, a
 * description, the package name, two int codes, a discount and the image, all read-only through
 * getters. It implements Serializable so that instances and subclasses such as
 * GameInfo.GameListBean can be serialized whole.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/** What a game row of a list and a game's details both carry. */
public class GameBaseInfo implements Serializable {
    private String game_id;
    private String maiyou_gameid;
    private String game_name;
    private String game_name_main;
    /**
     * game_name, game_name_main and game_name_branch are independent fields, and nothing here
     * builds one from the others.
     */
    private String game_name_branch;
    private String game_classify_type;
    private String game_desc;
    private String package_name;
    /**
     * Both int codes read 0 when unset, and their values are not interpreted here.
     */
    private int game_species_type;
    private int screen_orientation;
    /**
     * A float that reads 0 when unset. This class does not say what a 0 discount means.
     */
    private float discount;
    /**
     * Typed as GameInfo.GameImageBean, which is itself Serializable. Without that, serializing a
     * game record would fail.
     */
    private GameInfo.GameImageBean game_image;

    public String getGame_id() {
        return game_id;
    }

    public String getMaiyou_gameid() {
        return maiyou_gameid;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_name_main() {
        return game_name_main;
    }

    public String getGame_name_branch() {
        return game_name_branch;
    }

    public String getGame_classify_type() {
        return game_classify_type;
    }

    public String getGame_desc() {
        return game_desc;
    }

    public String getPackage_name() {
        return package_name;
    }

    public int getGame_species_type() {
        return game_species_type;
    }

    public int getScreen_orientation() {
        return screen_orientation;
    }

    public float getDiscount() {
        return discount;
    }

    public GameInfo.GameImageBean getGame_image() {
        return game_image;
    }
}
