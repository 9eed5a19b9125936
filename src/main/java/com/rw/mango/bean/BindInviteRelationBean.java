/*
 * Holds one record linking an owner code and service number to a client code and service number.
 * It also carries a reward-handling value, an id, a save flag and a nested holder. It has no
 * logic: every accessor reads or writes one field directly, with no checks.
 */
package com.rw.mango.bean;

public class BindInviteRelationBean {

    private String createTimeShow;
    private String ownerCode;
    private String ownerServiceNo;
    private String clientCode;
    private String clientServiceNo;
    /**
     * The number and flag fields use the wrapper types Integer and Boolean, so each stays null
     * until it is set. A caller that unboxes a getter result into int or boolean gets a
     * NullPointerException if that field was never set.
     */
    private Integer rewardHandling;
    private Integer id;
    private Boolean willBeSaved;
    private AvoidCascadeSaveLoopsDTO avoidCascadeSaveLoops;

    public String getCreateTimeShow() {
        return createTimeShow;
    }

    public void setCreateTimeShow(String createTimeShow) {
        this.createTimeShow = createTimeShow;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public String getOwnerServiceNo() {
        return ownerServiceNo;
    }

    public void setOwnerServiceNo(String ownerServiceNo) {
        this.ownerServiceNo = ownerServiceNo;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getClientServiceNo() {
        return clientServiceNo;
    }

    public void setClientServiceNo(String clientServiceNo) {
        this.clientServiceNo = clientServiceNo;
    }

    public Integer getRewardHandling() {
        return rewardHandling;
    }

    public void setRewardHandling(Integer rewardHandling) {
        this.rewardHandling = rewardHandling;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getWillBeSaved() {
        return willBeSaved;
    }

    public void setWillBeSaved(Boolean willBeSaved) {
        this.willBeSaved = willBeSaved;
    }

    public AvoidCascadeSaveLoopsDTO getAvoidCascadeSaveLoops() {
        return avoidCascadeSaveLoops;
    }

    public void setAvoidCascadeSaveLoops(AvoidCascadeSaveLoopsDTO avoidCascadeSaveLoops) {
        this.avoidCascadeSaveLoops = avoidCascadeSaveLoops;
    }

    /**
     * This is a separate type from the identically shaped nested classes in the other beans, so an
     * instance cannot be passed to a setter that expects one of those.
     */
    public static class AvoidCascadeSaveLoopsDTO {

        /**
         * This is an Integer, so it reads as null when unset, unlike the int field of the same
         * name in the holders inside HomeDataBean and HomeProductData.
         */
        private Integer threadLocalHashCode;

        public Integer getThreadLocalHashCode() {
            return threadLocalHashCode;
        }

        public void setThreadLocalHashCode(Integer threadLocalHashCode) {
            this.threadLocalHashCode = threadLocalHashCode;
        }
    }
}
