/*
 * Holds one plan record with an integer id, raw values, display strings and two list fields, all
 * set and read through plain accessors that do no checks. It has the same fields as
 * PackOrderDetailBean.PlansBean, but its nested types are separate classes, so moving data between
 * the two means copying each field. Raw and display forms are stored apart: setPrice(1000) does
 * not touch priceShow. Numeric fields default to 0, willBeSaved to false, and object fields, lists
 * included, to null.
 */
package com.rw.mango.bean;

import java.util.List;

public class PlanBean {

    private int status;
    private String plansName;
    /**
     * Integer price with no unit handling in this class; priceShow and subPriceShow carry whatever
     * text is set for display.
     */
    private int price;
    private String priceShow;
    private String subPriceShow;
    private String plansNo;
    private int sourcePlanGaugeId;
    private String sourcePlanGaugeShow;
    private int agingDays;
    private String agingDaysShow;
    private String benefits;
    /**
     * Starts at 0 when never set, so an unset id looks like a stored 0.
     */
    private int id;
    /**
     * Defaults to false and changes only through setWillBeSaved.
     */
    private boolean willBeSaved;
    /**
     * Null by default; points to a holder with a single int.
     */
    private AvoidCascadeSaveLoopsBean avoidCascadeSaveLoops;
    private String planImage;
    /**
     * Raw string next to the kvDescShow list; no parsing links them here.
     */
    private String kvDescribe;
    /**
     * Raw string next to featuresShow; the list is not built from it in this class.
     */
    private String features;
    private String statusShow;
    private String plansDesc;
    private String createTimeShow;
    /**
     * Null until set, so readers must check for null before looping over it.
     */
    private List<KvDescShowBean> kvDescShow;
    /**
     * List of strings, null until set and stored by reference.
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
        // No check on the day count; negative or zero values are kept as given.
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

    /**
     * Boolean getter with the is-prefix, which JavaBeans tools read as the property willBeSaved.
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

    public void setAvoidCascadeSaveLoops(AvoidCascadeSaveLoopsBean avoidCascadeSaveLoops) {
        this.avoidCascadeSaveLoops = avoidCascadeSaveLoops;
    }

    public List<KvDescShowBean> getKvDescShow() {
        return kvDescShow;
    }

    /**
     * Keeps the caller's list reference; later changes to that list are seen through
     * getKvDescShow.
     */
    public void setKvDescShow(List<KvDescShowBean> kvDescShow) {
        this.kvDescShow = kvDescShow;
    }

    public List<String> getFeaturesShow() {
        return featuresShow;
    }

    /**
     * Same reference handling as setKvDescShow, with no copy made.
     */
    public void setFeaturesShow(List<String> featuresShow) {
        this.featuresShow = featuresShow;
    }

    /**
     * One-int holder; it is a different type from the classes of the same name in
     * RechargeRecordBean and PackOrderDetailBean.OrderBean.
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

    /**
     * Holds one k and v string pair; nothing prevents duplicate k values in the list that holds
     * these.
     */
    public static class KvDescShowBean {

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
            // Stores v as given, null or empty included.
            this.v = v;
        }
    }
}
