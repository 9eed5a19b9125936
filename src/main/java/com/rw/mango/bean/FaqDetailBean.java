/*
 * Holds a question title and its content text as two plain string fields with direct getters and
 * setters.
 */
package com.rw.mango.bean;

public class FaqDetailBean {

    private String content;
    private String qaTitle;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQaTitle() {
        return qaTitle;
    }

    public void setQaTitle(String qaTitle) {
        this.qaTitle = qaTitle;
    }
}
