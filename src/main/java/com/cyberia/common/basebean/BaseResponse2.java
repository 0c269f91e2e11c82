/*
 * Envelope for calls that answer with a top-level code; code is boxed, so a missing field reads as
 * null, not 0.
 */
package com.cyberia.common.basebean;

/** Envelope of the newer API answers: {"code":0,"msg":"","data":...}; code 0 is success. */
public class BaseResponse2<T> {
    private Integer code;
    private String msg;
    public T data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
