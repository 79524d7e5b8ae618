package com.valrovex.topten.bean;

/**
 * An appeal attachment sent as JSON.
 */
public class AppealImage {

    private String content;
    private String flag;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
