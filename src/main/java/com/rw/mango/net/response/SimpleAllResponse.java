package com.rw.mango.net.response;

/**
 * Server envelope that is handed to the subscriber whole: success flag, message and the payload
 * in obj, which the subscriber reads itself.
 */
public class SimpleAllResponse<T> {
    private boolean success;
    private String msg;
    private T obj;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getObj() {
        return obj;
    }
}
