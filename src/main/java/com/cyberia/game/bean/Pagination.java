/*
 * Builds the page request body: each getPageInfo call copies the current public page and count
 * fields into a new JSONObject.
 */
package com.cyberia.game.bean;

import org.json.JSONException;
import org.json.JSONObject;

/** A page request: page number from 1 and rows per page, sent as {"page":n,"count":m}. */
public class Pagination {
    public int page;
    public int count;

    public Pagination(int page, int count) {
        this.page = page;
        this.count = count;
    }

    /**
     * For example, new Pagination(1, 20), as GameFeedbacksFragment sends, gives
     * {"page":1,"count":20}; a JSONException comes back unchecked as IllegalStateException.
     */
    public JSONObject getPageInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("page", page);
            info.put("count", count);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return info;
    }
}
