package com.rw.mango.bean;

/**
 * A recharge option of the recharge screen: the tile image and the amount it tops up. The screen
 * reads it as JSON (RechargeSourceDataAdapter: "image"), so the field names are the keys.
 */
public class RechargeSourceBean {
    private String image;
    private String amount;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
