/*
 * Maps a list of projects, each pairing an id and title with game rows of the
 * GameInfo.GameListBean type.
 */
package com.cyberia.game.bean;

import java.util.List;

/** Game projects (topics), each with its games. */
public class ProjectInfo {
    /**
     * No initializer, so this is null until the answer is parsed in; the getter hands back the
     * held list as is.
     */
    private List<ProjectBean> project_list;

    public List<ProjectBean> getProject_list() {
        return project_list;
    }

    public static class ProjectBean {
        private String id;
        private String title;
        private List<GameInfo.GameListBean> game_list;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<GameInfo.GameListBean> getGame_list() {
            return game_list;
        }
    }
}
