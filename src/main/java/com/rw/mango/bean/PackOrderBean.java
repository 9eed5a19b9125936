/*
 * Describes one plan order as a flat mutable record: order identity, the phone card it belongs to,
 * the plan it buys, amounts, status codes and dates. Each raw value sits beside a separate String
 * suffixed Show. Callers fill the record through setters and read it back through getters, and no
 * method formats, checks or links the paired values. Numeric and boolean fields read as 0 or false
 * when never set.
 */
package com.rw.mango.bean;

public class PackOrderBean {
    private String sourcePlanGaugeShow;
    private String validDateShow;
    private String statusShow;
    private String payStatusShow;
    /**
     * 订单购买时间
     */
    private String createTimeShow;
    private String amountShow;
    /**
     * 订单名称
     */
    private String orderName;
    private String paidTimeShow;
    private String tipMsg;

    /**
     * 状态
     */
    private int status;
    /**
     * The card is referenced twice, by int id and by string number, and nothing here checks that
     * the two refer to the same card.
     */
    private int phoneCardId;
    private String phoneCardNo;
    private boolean willBeSaved;
    /**
     * 套餐ID
     */
    private int sourcePlanId;
    private String orderNo;
    private int id;
    /**
     * A plain flag that defaults to false. This class does not derive it from status or payStatus,
     * so it reflects only what was last set.
     */
    private boolean canPay;

    public boolean isCanPay() {
        return canPay;
    }

    public void setCanPay(boolean canPay) {
        this.canPay = canPay;
    }

    /**
     * Raw dates are kept as strings, not date types, so no parsing or time-zone handling happens
     * here. Comparing two of them as strings orders them correctly only if the source format sorts
     * lexically.
     */
    private String paidTime;
    private String validDate;
    private AvoidCascadeSaveLoopsBean avoidCascadeSaveLoops;
    /**
     * An int kept separately from status. The two codes are stored independently, and either may
     * be 0 if never set.
     */
    private int payStatus;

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

    public String getValidDateShow() {
        return validDateShow;
    }

    public void setValidDateShow(String validDateShow) {
        this.validDateShow = validDateShow;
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

    public int getPhoneCardId() {
        return phoneCardId;
    }

    public void setPhoneCardId(int phoneCardId) {
        this.phoneCardId = phoneCardId;
    }

    public String getPhoneCardNo() {
        return phoneCardNo;
    }

    public void setPhoneCardNo(String phoneCardNo) {
        this.phoneCardNo = phoneCardNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSourcePlanGaugeShow() {
        return sourcePlanGaugeShow;
    }

    public void setSourcePlanGaugeShow(String sourcePlanGaugeShow) {
        this.sourcePlanGaugeShow = sourcePlanGaugeShow;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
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

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Declared after its accessors, which Java allows without any change in behaviour. It reads 0
     * until setAmount is called, and setAmount does not update amountShow.
     */
    private int amount;

    public int getSourcePlanId() {
        return sourcePlanId;
    }

    public void setSourcePlanId(int sourcePlanId) {
        this.sourcePlanId = sourcePlanId;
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

    public void setAvoidCascadeSaveLoops(AvoidCascadeSaveLoopsBean avoidCascadeSaveLoops) {
        this.avoidCascadeSaveLoops = avoidCascadeSaveLoops;
    }

    /**
     * 订单到账时间
     */
    public String getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(String paidTime) {
        this.paidTime = paidTime;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }


    /**
     * Has the same shape as the class of this name nested in PackBean's plan entry but is a
     * distinct type, so values cannot pass between the two without copying the int.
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
