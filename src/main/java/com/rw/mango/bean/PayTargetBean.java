/*
 * Holds a payment outcome as a success flag, a URL string and a message, each stored by its setter
 * and returned unchanged, with false or null as defaults.
 */
package com.rw.mango.bean;

public class PayTargetBean {

    private boolean paySuccess;
    private String payUrl;
    private String successMsg;

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getSuccessMsg() {
        return successMsg;
    }

    public void setSuccessMsg(String successMsg) {
        this.successMsg = successMsg;
    }
}
