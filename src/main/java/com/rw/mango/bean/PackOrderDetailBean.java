/*
 * Holds the detail of one packaged order as two linked parts: an order record and the plan it was
 * bought from. The outer class only stores and returns these two nested objects, and nothing in
 * this file connects them, checks them or fills them in. Each nested class keeps raw values next
 * to ready-made display strings, and nothing here derives one from the other. All fields start at
 * Java defaults (0, false or null) and change only through their setters.
 */
package com.rw.mango.bean;

import java.util.List;

public class PackOrderDetailBean {

    /**
     * Null until setOrder is called; getOrder returns this same instance, so changes made through
     * it show up in this bean.
     */
    private OrderBean order;
    /**
     * Null until setPlans is called; like order, it is returned as the stored reference, not a
     * copy.
     */
    private PlansBean plans;

    public OrderBean getOrder() {
        return order;
    }

    /**
     * Accepts null and simply replaces any earlier order, which drops this bean's link to it.
     */
    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public PlansBean getPlans() {
        return plans;
    }

    public void setPlans(PlansBean plans) {
        this.plans = plans;
    }

    /**
     * Static nested class, so callers can create it without a PackOrderDetailBean and attach it
     * later through setOrder.
     */
    public static class OrderBean {

        /**
         * Holds a numeric card id next to the card number string in phoneCardNo; the two are
         * stored separately and never checked against each other.
         */
        private int phoneCardId;
        private String phoneCardNo;
        private String orderNo;
        /**
         * Holds a plan id, while sourcePlanGaugeShow below holds text; no lookup joins this id to
         * the plans part of the outer bean.
         */
        private int sourcePlanId;
        private String sourcePlanGaugeShow;
        private String orderName;
        /**
         * These integer codes start at 0 when never set, so a stored 0 cannot be told apart from a
         * missing value.
         */
        private int payStatus;
        private int amount;
        private int status;
        private int id;
        /**
         * Defaults to false, and no code here changes it except its setter.
         */
        private boolean willBeSaved;
        /**
         * Null by default; holds a separate object with a single int.
         */
        private AvoidCascadeSaveLoopsBean avoidCascadeSaveLoops;
        /**
         * Display text kept apart from amount: setAmount(500) leaves amountShow as it was, so each
         * must be set on its own.
         */
        private String amountShow;
        private String createTimeShow;
        private String validDateShow;
        /**
         * statusShow and payStatusShow are strings set apart from the status and payStatus codes;
         * nothing keeps them in step.
         */
        private String statusShow;
        private String paidTimeShow;
        private String payStatusShow;
        private String tipMsg;
        /**
         * Not computed from payStatus or status; it holds whatever was last passed to setCanPay,
         * false by default.
         */
        private boolean canPay;

        /**
         * Uses the is-prefix for a boolean getter, which JavaBeans introspection reads as the
         * property canPay.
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

        /**
         * No range check, so a negative or zero amount is stored as given.
         */
        public void setAmount(int amount) {
            this.amount = amount;
        }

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

        /**
         * Boolean getter with the is-prefix, read by JavaBeans tools as the property willBeSaved.
         */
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
         * Stores the given object itself, null included; it is not copied.
         */
        public void setAvoidCascadeSaveLoops(AvoidCascadeSaveLoopsBean avoidCascadeSaveLoops) {
            this.avoidCascadeSaveLoops = avoidCascadeSaveLoops;
        }

        /**
         * Same shape as PlansBean.AvoidCascadeSaveLoopsBeanX but a different type, so an instance
         * of one cannot be assigned to the other.
         */
        public static class AvoidCascadeSaveLoopsBean {

            /**
             * Starts at 0 and is only changed by its setter.
             */
            private int threadLocalHashCode;

            public int getThreadLocalHashCode() {
                return threadLocalHashCode;
            }

            public void setThreadLocalHashCode(int threadLocalHashCode) {
                this.threadLocalHashCode = threadLocalHashCode;
            }
        }
    }

    /**
     * Static nested holder for plan data, with raw numbers, raw strings and display-ready forms
     * kept side by side.
     */
    public static class PlansBean {

        private int status;
        private String plansName;
        /**
         * Integer price, while priceShow and subPriceShow hold text set on their own; changing
         * price updates neither.
         */
        private int price;
        private String priceShow;
        private String subPriceShow;
        private String plansNo;
        private int sourcePlanGaugeId;
        private String sourcePlanGaugeShow;
        /**
         * Integer day count beside the display string agingDaysShow; both default separately (0
         * and null).
         */
        private int agingDays;
        private String agingDaysShow;
        private String benefits;
        private int id;
        private boolean willBeSaved;
        private AvoidCascadeSaveLoopsBeanX avoidCascadeSaveLoops;
        private String planImage;
        /**
         * kvDescribe is a single string, while kvDescShow below is a list of pairs; no code here
         * parses one into the other.
         */
        private String kvDescribe;
        /**
         * features is a single string beside the featuresShow list; the two are filled
         * independently.
         */
        private String features;
        private String statusShow;
        private String plansDesc;
        private String createTimeShow;
        /**
         * Null until set, not an empty list, so code that reads it must check for null before
         * looping.
         */
        private List<KvDescShowBean> kvDescShow;
        /**
         * Also null until set, and stored as the caller's own list.
         */
        private List<String> featuresShow;

        public String getSourcePlanGaugeShow() {
            return sourcePlanGaugeShow;
        }

        public void setSourcePlanGaugeShow(String sourcePlanGaugeShow) {
            this.sourcePlanGaugeShow = sourcePlanGaugeShow;
        }

        public String getAgingDaysShow() {
            return agingDaysShow;
        }

        public void setAgingDaysShow(String agingDaysShow) {
            this.agingDaysShow = agingDaysShow;
        }

        public String getStatusShow() {
            return statusShow;
        }

        public void setStatusShow(String statusShow) {
            this.statusShow = statusShow;
        }

        public String getSubPriceShow() {
            return subPriceShow;
        }

        public void setSubPriceShow(String subPriceShow) {
            this.subPriceShow = subPriceShow;
        }

        public String getCreateTimeShow() {
            return createTimeShow;
        }

        public void setCreateTimeShow(String createTimeShow) {
            this.createTimeShow = createTimeShow;
        }

        public String getPriceShow() {
            return priceShow;
        }

        public void setPriceShow(String priceShow) {
            this.priceShow = priceShow;
        }

        public String getPlansName() {
            return plansName;
        }

        public void setPlansName(String plansName) {
            this.plansName = plansName;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getPlansNo() {
            return plansNo;
        }

        public void setPlansNo(String plansNo) {
            this.plansNo = plansNo;
        }

        public int getSourcePlanGaugeId() {
            return sourcePlanGaugeId;
        }

        public void setSourcePlanGaugeId(int sourcePlanGaugeId) {
            this.sourcePlanGaugeId = sourcePlanGaugeId;
        }

        public int getAgingDays() {
            return agingDays;
        }

        public void setAgingDays(int agingDays) {
            this.agingDays = agingDays;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBenefits() {
            return benefits;
        }

        public void setBenefits(String benefits) {
            this.benefits = benefits;
        }

        public String getPlanImage() {
            return planImage;
        }

        public void setPlanImage(String planImage) {
            this.planImage = planImage;
        }

        public String getPlansDesc() {
            return plansDesc;
        }

        public void setPlansDesc(String plansDesc) {
            this.plansDesc = plansDesc;
        }

        public String getKvDescribe() {
            return kvDescribe;
        }

        public void setKvDescribe(String kvDescribe) {
            this.kvDescribe = kvDescribe;
        }

        public String getFeatures() {
            return features;
        }

        public void setFeatures(String features) {
            this.features = features;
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

        public AvoidCascadeSaveLoopsBeanX getAvoidCascadeSaveLoops() {
            return avoidCascadeSaveLoops;
        }

        public void setAvoidCascadeSaveLoops(AvoidCascadeSaveLoopsBeanX avoidCascadeSaveLoops) {
            this.avoidCascadeSaveLoops = avoidCascadeSaveLoops;
        }

        public List<KvDescShowBean> getKvDescShow() {
            return kvDescShow;
        }

        /**
         * Keeps the list reference it is given, so later changes to that list by the caller are
         * seen through getKvDescShow.
         */
        public void setKvDescShow(List<KvDescShowBean> kvDescShow) {
            this.kvDescShow = kvDescShow;
        }

        public List<String> getFeaturesShow() {
            return featuresShow;
        }

        /**
         * Same reference handling as setKvDescShow: the caller's list is stored without copying.
         */
        public void setFeaturesShow(List<String> featuresShow) {
            this.featuresShow = featuresShow;
        }

        /**
         * Separate type from OrderBean.AvoidCascadeSaveLoopsBean even though both hold one int, so
         * values must be copied field by field between them.
         */
        public static class AvoidCascadeSaveLoopsBeanX {

            private int threadLocalHashCode;

            public int getThreadLocalHashCode() {
                return threadLocalHashCode;
            }

            public void setThreadLocalHashCode(int threadLocalHashCode) {
                this.threadLocalHashCode = threadLocalHashCode;
            }
        }

        /**
         * Holds one pair of strings, k and v; PhonePlanBean and PlanBean each declare their own
         * KvDescShowBean, and those are distinct types from this one.
         */
        public static class KvDescShowBean {
            /**
             * Both start as null; nothing requires k to be unique, so a list may hold several
             * entries with the same k.
             */
            private String k;
            private String v;

            public String getK() {
                return k;
            }

            public void setK(String k) {
                this.k = k;
            }

            public String getV() {
                return v;
            }

            public void setV(String v) {
                // No check on v; null or empty text is stored as given.
                this.v = v;
            }
        }
    }
}
