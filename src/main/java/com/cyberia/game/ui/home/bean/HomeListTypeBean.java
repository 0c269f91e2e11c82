/*
 * Read-only model of one home feed section. The type and ob_type strings decide how it is drawn
 * and whether it is kept, and title heads it.
 */
package com.cyberia.game.ui.home.bean;

import com.cyberia.game.bean.GameInfo;

import java.util.List;

/**
 * One section of the home feed. type "1" is a game section (details are its games; ob_type "3" marks one
 * that is left out while it has none), type "2" the classify chips (the feed's itemize).
 */
public class HomeListTypeBean {
    private String type;
    private String ob_type;
    private String title;
    /**
     * Reuses GameInfo.GameListBean, the app's common game row model, so a section's games can be
     * bound like other game lists.
     */
    private List<GameInfo.GameListBean> details;

    public String getType() {
        return type;
    }

    public String getOb_type() {
        return ob_type;
    }

    public String getTitle() {
        return title;
    }

    public List<GameInfo.GameListBean> getDetails() {
        return details;
    }
}
