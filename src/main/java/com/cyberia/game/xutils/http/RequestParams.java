/*
 * Holds one request's fixed address and a body that can be set or replaced later; the body stays
 * null until setBodyContent is called.
 */
package com.cyberia.game.xutils.http;

/** A request for x.http(): its address and its JSON body. */
public class RequestParams {
    private final String uri;
    private String bodyContent;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setBodyContent(String content) {
        this.bodyContent = content;
    }

    public String getBodyContent() {
        return bodyContent;
    }
}
