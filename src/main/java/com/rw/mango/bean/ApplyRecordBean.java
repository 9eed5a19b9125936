package com.rw.mango.bean;

/**
 * One SIM application as listed in the apply records; all values are display text from the
 * server.
 */
public class ApplyRecordBean {
    private String createTimeShow;
    private String deliveryTypeShow;
    private String shippingAddress;

    public String getCreateTimeShow() {
        return createTimeShow;
    }

    public void setCreateTimeShow(String createTimeShow) {
        this.createTimeShow = createTimeShow;
    }

    public String getDeliveryTypeShow() {
        return deliveryTypeShow;
    }

    public void setDeliveryTypeShow(String deliveryTypeShow) {
        this.deliveryTypeShow = deliveryTypeShow;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }
}
