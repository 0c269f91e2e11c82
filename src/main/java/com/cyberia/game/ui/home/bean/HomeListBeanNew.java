/*
 * Top-level model of the home feed response, with one getter per block. Each block is a separate
 * list or object, so a screen can render entrances, banner, sections, chips, capsules, ad and tags
 * on its own.
 */
package com.cyberia.game.ui.home.bean;

import java.util.List;

/**
 * The home feed (getAppHome): entrances, rotation banner, game sections, classify chips, capsules, the
 * floating ad and the top option words.
 */
public class HomeListBeanNew {
    private List<HomeEntranceBean> entrance;
    private List<HomeBannerBean> banner;
    /**
     * Ordered sections; each HomeListTypeBean's type says whether it renders games or the classify
     * chips.
     */
    private List<HomeListTypeBean> list;
    /**
     * Plain strings that a type "2" section shows as chips.
     */
    private List<String> itemize;
    private List<HomeCapsuleBean> capsule;
    private HomeAdBean ad;
    private List<String> tag;

    public List<HomeEntranceBean> getEntrance() {
        return entrance;
    }

    public List<HomeBannerBean> getBanner() {
        return banner;
    }

    public List<HomeListTypeBean> getList() {
        return list;
    }

    public List<String> getItemize() {
        return itemize;
    }

    public List<HomeCapsuleBean> getCapsule() {
        return capsule;
    }

    public HomeAdBean getAd() {
        return ad;
    }

    public List<String> getTag() {
        return tag;
    }
}
