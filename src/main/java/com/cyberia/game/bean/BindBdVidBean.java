/*
 * Holds a status code, a message and a nested holder for the uuid.
 */
package com.cyberia.game.bean;

/** Answer of the bd_vid bind request; status 200 carries the uuid. */
public class BindBdVidBean {
    private int status;
    private String message;
    /**
     * data is null when it is never filled, so check the status and null before calling
     * getData().getUuid().
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uuid;

        public String getUuid() {
            return uuid;
        }
    }
}
