package com.valrovex.topten.bean;

/**
 * An uploaded image or video address and its type.
 */
public class ImageBean {

    private String url;
    private String type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
