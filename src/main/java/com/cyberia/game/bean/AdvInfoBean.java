/*
 * Wraps a status holder and an untyped data payload.
 */
package com.cyberia.game.bean;

/** The splash's banner answer (getIndexBannerNew): status and the banners, kept as given. */
public class AdvInfoBean {
    private StatusBean status;
    /**
     * Declared as Object, so callers must cast or re-parse it, because its shape is not fixed
     * here.
     */
    private Object data;

    public StatusBean getStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }

    /**
     * succeed is a plain int, and this class gives its values no meaning.
     */
    public static class StatusBean {
        private int succeed;

        public int getSucceed() {
            return succeed;
        }
    }
}
