/*
 * Serializable, so a role row can travel in an Intent; RecyclableAltGamesInfo.ListBean extends it,
 * so these four fields start every recycle row.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/** A role of the member in one game server. */
public class SelectQufuBean implements Serializable {
    private String id;
    private String alt_name;
    private String role_name;
    private String server_name;

    public String getId() {
        return id;
    }

    public String getAlt_name() {
        return alt_name;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getServer_name() {
        return server_name;
    }
}
