package com.valrovex.topten.bean;

import java.io.Serializable;

/**
 * An uploaded image or video address and its type.
 */
public class ImageBean implements Serializable {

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
