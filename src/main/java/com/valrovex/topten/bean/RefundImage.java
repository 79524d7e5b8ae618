package com.valrovex.topten.bean;

import java.io.Serializable;

/**
 * An image attached to a refund.
 */
public class RefundImage implements Serializable {

    private String image;
    private String type;

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }
}
