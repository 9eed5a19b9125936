package com.rw.mango.bean;

/**
 * Result of paying a recharge order: the page where the payment is made.
 */
public class PayBean {
    private String payUrl;

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
