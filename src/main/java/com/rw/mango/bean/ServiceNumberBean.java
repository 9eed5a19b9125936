/*
 * Mutable data holder with no behaviour of its own: every field is private and reached only
 * through a plain getter and setter, with no checks, conversions or defaults beyond Java's (0 for
 * int, false for boolean, null for references). The top-level class nests two static types, one
 * holding a single int and one holding its own scalar fields and lists, which in turn nests a type
 * of two strings. Nested objects and lists are stored and returned by reference, so a caller that
 * changes a list it got from a getter also changes the list inside the bean. Nothing keeps any
 * field consistent with another.
 */
package com.rw.mango.bean;

import java.util.List;

/**
 * A new instance has every int at 0, willBeSaved false and every String, formatPlans and
 * avoidCascadeSaveLoops null, so readers must handle null for each reference until a setter has
 * run.
 */
public class ServiceNumberBean {
    private String contactNumber;

    /**
     * Held as a separate nested object; nothing in this class links it to currentPlanId or
     * planSourceJson, so setting one leaves the others unchanged.
     */
    private FormatPlansBean formatPlans;

    private String createTimeShow;
    private String email;
    private String contactAddress;
    private String name;
    /**
     * birthDay and birthDayShow are independent strings; setting one never updates the other, so
     * callers that need both must set both.
     */
    private String birthDay;
    private String birthDayShow;
    private String cardNo;
    /**
     * The field keeps the upper-case name IDNO, so its accessors are getIDNO and setIDNO; renaming
     * the field means renaming every caller of these accessors too.
     */
    private String IDNO;
    private int customerType;
    /**
     * Kept as a String; this class does no date parsing or format check, so any text, empty or
     * null, is accepted as given.
     */
    private String cardRegisterDate;
    private int serverStatus;
    /**
     * Int fields here take any value, negative included, with no range check; because the default
     * is 0, a value never set cannot be told apart from a real 0.
     */
    private int balanceAmount;
    private int currentPlanId;
    private String planSourceJson;
    /**
     * inviteCode, inviteBy and inviteCodeContent are three unrelated strings as far as this class
     * goes; none is derived from another.
     */
    private String inviteCode;
    private String inviteBy;
    private String inviteCodeContent;
    /**
     * customerId and id are separate ints with separate accessors; both read 0 until set.
     */
    private int customerId;
    private int id;
    /**
     * Defaults to false; the getter uses the is prefix that bean conventions give boolean
     * properties, so it is isWillBeSaved rather than getWillBeSaved.
     */
    private boolean willBeSaved;
    /**
     * Typed as ServiceNumberBean.AvoidCascadeSaveLoopsBean, a different class from the same-shaped
     * one nested in StoreBean.StoreListBean, so an instance of one cannot be assigned to a field
     * of the other.
     */
    private AvoidCascadeSaveLoopsBean avoidCascadeSaveLoops;

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public FormatPlansBean getFormatPlans() {
        return formatPlans;
    }

    public void setFormatPlans(FormatPlansBean formatPlans) {
        this.formatPlans = formatPlans;
    }

    public String getCreateTimeShow() {
        return createTimeShow;
    }

    public void setCreateTimeShow(String createTimeShow) {
        this.createTimeShow = createTimeShow;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthDay() {
        return birthDay;
    }

    /**
     * Declared between getBirthDay and setBirthDay; the order of methods in a class body has no
     * effect on behaviour.
     */
    public String getBirthDayShow() {
        return birthDayShow;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setBirthDayShow(String birthDayShow) {
        this.birthDayShow = birthDayShow;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getIDNO() {
        return IDNO;
    }

    public void setIDNO(String IDNO) {
        this.IDNO = IDNO;
    }

    public int getCustomerType() {
        return customerType;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public String getCardRegisterDate() {
        return cardRegisterDate;
    }

    public void setCardRegisterDate(String cardRegisterDate) {
        this.cardRegisterDate = cardRegisterDate;
    }

    public int getServerStatus() {
        return serverStatus;
    }

    public void setServerStatus(int serverStatus) {
        this.serverStatus = serverStatus;
    }

    public int getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(int balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public int getCurrentPlanId() {
        return currentPlanId;
    }

    public void setCurrentPlanId(int currentPlanId) {
        this.currentPlanId = currentPlanId;
    }

    public String getPlanSourceJson() {
        return planSourceJson;
    }

    public void setPlanSourceJson(String planSourceJson) {
        this.planSourceJson = planSourceJson;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInviteBy() {
        return inviteBy;
    }

    public void setInviteBy(String inviteBy) {
        this.inviteBy = inviteBy;
    }

    public String getInviteCodeContent() {
        return inviteCodeContent;
    }

    public void setInviteCodeContent(String inviteCodeContent) {
        this.inviteCodeContent = inviteCodeContent;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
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
     * Static nested class, so it can be created without an outer ServiceNumberBean; its single int
     * reads 0 until set.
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
     * Static nested class holding ints, strings and two lists; both lists are null, not empty, on
     * a new instance.
     */
    public static class FormatPlansBean {
        private String plansName;
        /**
         * price is an int while priceShow and subPriceShow are strings; no code here computes one
         * from the other, so they can disagree if set separately.
         */
        private int price;
        private String plansNo;
        private int sourcePlanGaugeId;
        /**
         * agingDays and agingDaysShow are independent; setting the int does not refresh the
         * string.
         */
        private int agingDays;
        private int status;
        private String benefits;
        private String planImage;
        private String plansDesc;
        private String subPriceShow;
        private String agingDaysShow;
        private String sourcePlanGaugeShow;
        private String priceShow;
        /**
         * A list of key and value pairs; null until set.
         */
        private List<KvDescShowBean> kvDescShow;
        private List<String> featuresShow;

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

        /**
         * Stores the caller's list itself, so items the caller later adds or removes are seen
         * through getKvDescShow, and passing null makes the getter return null.
         */
        public void setKvDescShow(List<KvDescShowBean> kvDescShow) {
            this.kvDescShow = kvDescShow;
        }

        public List<String> getFeaturesShow() {
            return featuresShow;
        }

        public void setFeaturesShow(List<String> featuresShow) {
            this.featuresShow = featuresShow;
        }

        /**
         * Two strings with plain accessors, both null until set; equals and hashCode are not
         * overridden, so two instances with the same k and v are not equal by equals.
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
}
