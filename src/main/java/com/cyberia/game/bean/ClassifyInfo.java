/*
 * Holds game classes, each carrying its sub-classes as nested string lists.
 */
package com.cyberia.game.bean;

import java.util.List;

/** Game classes with the names of their sub-classes. */
public class ClassifyInfo {
    private List<GameClassifyListBean> game_classify_list;

    public List<GameClassifyListBean> getGame_classify_list() {
        return game_classify_list;
    }

    public static class GameClassifyListBean {
        /**
         * A list of lists in which each inner list holds one sub-class's strings. Nothing here
         * fixes how many strings an inner list has or what each position means.
         */
        private List<List<String>> sub_classify_list;

        public List<List<String>> getSub_classify_list() {
            return sub_classify_list;
        }
    }
}
