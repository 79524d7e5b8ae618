package com.valrovex.topten.bean;

/**
 * An uploaded image address and its type, sent as JSON with a request.
 */
public class JsonImageBean {

    private String url;
    private String type;

    public JsonImageBean() {
    }

    public JsonImageBean(String url) {
        this.url = url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(String type) {
        this.type = type;
    }
}
