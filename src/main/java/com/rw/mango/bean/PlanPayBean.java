package com.rw.mango.bean;

/**
 * The pack order created for a plan purchase; its id is the packOrderId of the payment calls.
 */
public class PlanPayBean {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
