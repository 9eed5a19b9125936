/*
 * Envelope that a server reply is read into: a success flag, a message, a result code, the payload
 * obj and a total count. ResponseHandler reads these to tell success from failure.
 */
package com.rw.mango.net.response;

public class HttpResponse<T> {
    private String msg;
    private String resultCode;
    private boolean success;
    private T obj;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public String getMsg() {

        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getObj() {
        return obj;
    }

}
