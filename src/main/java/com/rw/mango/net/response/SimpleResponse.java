package com.rw.mango.net.response;

/**
 * Server envelope without a payload: only the success flag and the server's message.
 */
public class SimpleResponse {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
