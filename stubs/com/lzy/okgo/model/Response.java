/* Stand-in for OkGo (com.lzy.net:okgo, not served): the body of a request's answer. */
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
