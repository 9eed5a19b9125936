package com.rw.mango.bean;

/**
 * The recharge order created by OrderApi.recharge; its id is the rechargeOrderId of
 * queryPayments and pay.
 */
public class RechargePayBean {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
