package com.zalreren.caipugonglue.base;

/**
 * The server's answer: a code, 200 on success, and its body.
 */
public class BaseResult<T> {
    private int code;
    private T body;

    public int getCode() {
        return code;
    }

    public T getBody() {
        return body;
    }
}
