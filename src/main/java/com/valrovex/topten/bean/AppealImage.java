package com.valrovex.topten.bean;

/**
 * An appeal attachment sent as JSON.
 */
public class AppealImage {

    private String content;
    private String flag;

    public void setContent(String content) {
        this.content = content;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
