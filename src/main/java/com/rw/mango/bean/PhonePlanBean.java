/*
 * Holds one phone plan's data as raw numbers, lists and display-ready strings, each set and read
 * through its own accessor with no checks. Compared with PlanBean it has no id, willBeSaved or
 * nested holder field, but it adds validUntil and dataConsumed. The raw and display forms are
 * independent fields, so setting price, agingDays or status leaves priceShow, agingDaysShow or
 * statusShow unchanged. Lists are stored and returned by reference and are null until set.
 */
package com.rw.mango.bean;

import java.util.List;

public class PhonePlanBean {

    private int status;
    private int price;
    private String planImage;
    private int sourcePlanGaugeId;
    private String sourcePlanGaugeShow;
    private int agingDays;
    private String agingDaysShow;
    /**
     * A plain string with no date parsing here; whatever text is set is what getValidUntil
     * returns.
     */
    private String validUntil;
    private String benefits;
    /**
     * Null until setKvDescShow is called, not an empty list.
     */
    private List<KvDescShowBean> kvDescShow;
    private List<String> featuresShow;
    private String plansName;
    private String plansNo;
    private String plansDesc;

    private String priceShow;
    private String subPriceShow;
    private String statusShow;

    /**
     * Kept as a string, not a number, so no arithmetic or unit conversion happens in this class.
     */
    private String dataConsumed;

    public String getDataConsumed() {
        return dataConsumed;
    }

    public void setDataConsumed(String dataConsumed) {
        this.dataConsumed = dataConsumed;
    }

    public String getStatusShow() {
        return statusShow;
    }

    public void setStatusShow(String statusShow) {
        this.statusShow = statusShow;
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

    /**
     * No range check; the int is stored as given and starts at 0 if never set.
     */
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

    public String getValidUntil() {
        return validUntil;
    }

    /**
     * Stores the text as given, null included.
     */
    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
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


    public String getSubPriceShow() {
        return subPriceShow;
    }

    public void setSubPriceShow(String subPriceShow) {
        this.subPriceShow = subPriceShow;
    }

    public String getAgingDaysShow() {
        return agingDaysShow;
    }

    public void setAgingDaysShow(String agingDaysShow) {
        this.agingDaysShow = agingDaysShow;
    }

    public String getSourcePlanGaugeShow() {
        return sourcePlanGaugeShow;
    }

    public void setSourcePlanGaugeShow(String sourcePlanGaugeShow) {
        this.sourcePlanGaugeShow = sourcePlanGaugeShow;
    }

    public String getPriceShow() {
        return priceShow;
    }

    public void setPriceShow(String priceShow) {
        this.priceShow = priceShow;
    }

    public List<KvDescShowBean> getKvDescShow() {
        return kvDescShow;
    }

    public void setKvDescShow(List<KvDescShowBean> kvDescShow) {
        // Stores the caller's list itself, so later changes to that list show up through
        // getKvDescShow.
        this.kvDescShow = kvDescShow;
    }

    public List<String> getFeaturesShow() {
        return featuresShow;
    }

    public void setFeaturesShow(List<String> featuresShow) {
        this.featuresShow = featuresShow;
    }

    /**
     * Holds one k and v string pair; it is a different type from PlanBean.KvDescShowBean and
     * PackOrderDetailBean.PlansBean.KvDescShowBean despite the same fields.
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
            this.v = v;
        }
    }
}
