/*
 * Holds one recharge record as integer codes and amounts plus display-ready strings, each set and
 * read through its own accessor. Raw and display fields are independent: setAmount does not change
 * amountShow, and setting payStatus leaves payStatusShow and canPay as they were. Integers start
 * at 0, booleans at false and strings at null, and no setter checks its input.
 */
package com.rw.mango.bean;

public class RechargeRecordBean {

    private int id;
    private int phoneCardId;
    /**
     * Integer amount with no range check; it starts at 0 when never set.
     */
    private int amount;
    private int payStatus;
    private int status;
    private boolean willBeSaved;
    private AvoidCascadeSaveLoopsBean avoidCascadeSaveLoops;
    /**
     * Holds a number as text, apart from the integer phoneCardId; nothing here checks that they
     * match.
     */
    private String phoneNo;
    private String createTimeShow;
    private String statusShow;
    private String tipMsg;
    private String amountShow;
    private String paidTimeShow;
    private String payStatusShow;
    /**
     * Not derived from payStatus or status; it holds only what setCanPay last stored, false by
     * default.
     */
    private boolean canPay;

    /**
     * Uses the is-prefix for a boolean getter, so JavaBeans introspection sees the property
     * canPay.
     */
    public boolean isCanPay() {
        return canPay;
    }

    public void setCanPay(boolean canPay) {
        this.canPay = canPay;
    }

    public String getPayStatusShow() {
        return payStatusShow;
    }

    public void setPayStatusShow(String payStatusShow) {
        this.payStatusShow = payStatusShow;
    }

    public String getPaidTimeShow() {
        return paidTimeShow;
    }

    public void setPaidTimeShow(String paidTimeShow) {
        this.paidTimeShow = paidTimeShow;
    }

    public String getAmountShow() {
        return amountShow;
    }

    public void setAmountShow(String amountShow) {
        this.amountShow = amountShow;
    }

    public String getStatusShow() {
        return statusShow;
    }

    public void setStatusShow(String statusShow) {
        this.statusShow = statusShow;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    public String getCreateTimeShow() {
        return createTimeShow;
    }

    public void setCreateTimeShow(String createTimeShow) {
        this.createTimeShow = createTimeShow;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Stores the int as given, negative values included, and leaves amountShow unchanged.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getPhoneCardId() {
        return phoneCardId;
    }

    public void setPhoneCardId(int phoneCardId) {
        this.phoneCardId = phoneCardId;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isWillBeSaved() {
        return willBeSaved;
    }

    public void setWillBeSaved(boolean willBeSaved) {
        this.willBeSaved = willBeSaved;
    }

    public AvoidCascadeSaveLoopsBean getAvoidCascadeSaveLoops() {
        return avoidCascadeSaveLoops;
    }

    /**
     * Stores the given holder object itself, null included; no copy is made.
     */
    public void setAvoidCascadeSaveLoops(AvoidCascadeSaveLoopsBean avoidCascadeSaveLoops) {
        this.avoidCascadeSaveLoops = avoidCascadeSaveLoops;
    }

    /**
     * One-int holder that is a different type from PlanBean.AvoidCascadeSaveLoopsBean, so values
     * move between them only by copying the int.
     */
    public static class AvoidCascadeSaveLoopsBean {

        private int threadLocalHashCode;

        public int getThreadLocalHashCode() {
            return threadLocalHashCode;
        }

        public void setThreadLocalHashCode(int threadLocalHashCode) {
            this.threadLocalHashCode = threadLocalHashCode;
        }
    }
}
