/*
 * Holds one page of comments, each with a nick name and its content.
 */
package com.cyberia.game.bean;

import java.util.List;

/** A page of comments, passed on to the screen that lists them. */
public class CommentInfo {
    /**
     * Null when it is never filled, while an empty list means the page has no comments.
     */
    private List<CommentListBean> comment_list;

    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    public static class CommentListBean {
        private String nick_name;
        private String content;

        public String getNick_name() {
            return nick_name;
        }

        public String getContent() {
            return content;
        }
    }
}
