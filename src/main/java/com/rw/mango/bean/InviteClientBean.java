/*
 * Holds one invite relation record: owner and client codes and service numbers, a reward-handling
 * value, an id, a save flag, a nested holder and a profileToShow string. The accessors only read
 * or write fields.
 */
package com.rw.mango.bean;

/**
 * This class has every field of BindInviteRelationBean plus profileToShow, but neither class
 * extends the other. An instance of one cannot stand in for the other, so converting means copying
 * each field.
 */
public class InviteClientBean {

    private String createTimeShow;
    private String ownerCode;
    private String ownerServiceNo;
    private String clientCode;
    private String clientServiceNo;
    /**
     * The Integer and Boolean fields here are null until set. Unboxing a getter result that was
     * never set throws a NullPointerException.
     */
    private Integer rewardHandling;
    private Integer id;
    private Boolean willBeSaved;
    private AvoidCascadeSaveLoopsDTO avoidCascadeSaveLoops;
    private String profileToShow;

    public String getProfileToShow() {
        return profileToShow;
    }

    public void setProfileToShow(String profileToShow) {
        this.profileToShow = profileToShow;
    }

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
     * This has the same shape as BindInviteRelationBean.AvoidCascadeSaveLoopsDTO, yet it is a
     * separate nested type. A holder object cannot move between the two beans without copying its
     * value.
     */
    public static class AvoidCascadeSaveLoopsDTO {

        private Integer threadLocalHashCode;

        public Integer getThreadLocalHashCode() {
            return threadLocalHashCode;
        }

        public void setThreadLocalHashCode(Integer threadLocalHashCode) {
            this.threadLocalHashCode = threadLocalHashCode;
        }
    }
}
