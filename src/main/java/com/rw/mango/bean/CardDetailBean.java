/*
 * Carries text values for a line's number, volumes, amounts, bundle history and invite code, each
 * behind a plain getter and setter. Nothing is parsed, validated or computed here.
 */
package com.rw.mango.bean;

public class CardDetailBean {

    /**
     * Volumes and amounts are kept as String. Any arithmetic or comparison needs the caller to
     * parse them first and to handle null or non-numeric text.
     */
    private String total_volume;
    private String remain_volume;
    private String bundle_hist;
    private String remain_amt;
    private String msisdn;
    /**
     * Each Show field is stored independently of the raw field it sits beside. Setting one never
     * changes the other, so callers must keep both in step themselves.
     */
    private String remain_amtShow;
    private String remain_volumeShow;
    private String total_volumeShow;
    private String inviteCodeContent;
    private String inviteCode;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviteCodeContent() {
        return inviteCodeContent;
    }

    public void setInviteCodeContent(String inviteCodeContent) {
        this.inviteCodeContent = inviteCodeContent;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getTotal_volumeShow() {
        return total_volumeShow;
    }

    public void setTotal_volumeShow(String total_volumeShow) {
        this.total_volumeShow = total_volumeShow;
    }

    public String getRemain_volumeShow() {
        return remain_volumeShow;
    }

    public void setRemain_volumeShow(String remain_volumeShow) {
        this.remain_volumeShow = remain_volumeShow;
    }

    public String getRemain_amtShow() {
        return remain_amtShow;
    }

    public void setRemain_amtShow(String remain_amtShow) {
        this.remain_amtShow = remain_amtShow;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getRemain_amt() {
        return remain_amt;
    }

    public void setRemain_amt(String remain_amt) {
        this.remain_amt = remain_amt;
    }

    public String getTotal_volume() {
        return total_volume;
    }

    public void setTotal_volume(String total_volume) {
        this.total_volume = total_volume;
    }

    public String getRemain_volume() {
        return remain_volume;
    }

    public void setRemain_volume(String remain_volume) {
        this.remain_volume = remain_volume;
    }

    public String getBundle_hist() {
        return bundle_hist;
    }

    public void setBundle_hist(String bundle_hist) {
        this.bundle_hist = bundle_hist;
    }

    public String getAmount_used() {
        return amount_used;
    }

    public void setAmount_used(String amount_used) {
        this.amount_used = amount_used;
    }

    /**
     * This field is declared after its accessors. Java allows fields anywhere in the class body,
     * so it behaves the same as the fields at the top.
     */
    private String amount_used;

}
