/*
 * One selectable type row: id and name strings plus the int is_select flag, read through getters
 * with no setters.
 */
package com.cyberia.game.bean;

/** One interest type to pick; is_select 1 when the member picked it before. */
public class TypeSelectionInfo {
    private String id;
    private String name;
    private int is_select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIs_select() {
        return is_select;
    }
}
