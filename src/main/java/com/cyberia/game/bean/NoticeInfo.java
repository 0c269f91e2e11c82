/*
 * Holds two notices, each a wrapper around one content string.
 */
package com.cyberia.game.bean;

/** The account-ban notice and the general notice; content null when there is none. */
public class NoticeInfo {
    /**
     * The wrapper itself is null when never filled, so check both getReject() and its content
     * before showing it.
     */
    private RejectBean reject;
    private NoticeBean notice;

    public RejectBean getReject() {
        return reject;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public static class RejectBean {
        private String content;

        public String getContent() {
            return content;
        }
    }

    public static class NoticeBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
