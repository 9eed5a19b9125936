/*
 * Plain holder of one message's fields with no logic: strings start null and the ints start at 0
 * until set.
 */
package com.rw.mango.bean;

/**
 * An app message. readStatus 20 is shown as read; target, when set, is a URL opened on tap.
 */
public class MessageBean {
    private int id;
    private String msgTitle;
    private String msgContent;
    /**
     * Null when unset; nothing here supplies a default image.
     */
    private String msgImage;
    private String createTimeShow;
    /**
     * An unset value reads as 0, not the read value 20, so a message missing this field is not
     * shown as read.
     */
    private int readStatus;
    private String target;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgImage() {
        return msgImage;
    }

    public void setMsgImage(String msgImage) {
        this.msgImage = msgImage;
    }

    public String getCreateTimeShow() {
        return createTimeShow;
    }

    public void setCreateTimeShow(String createTimeShow) {
        this.createTimeShow = createTimeShow;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
