package com.valrovex.topten.bean;

/**
 * An image attached to a refund.
 */
public class RefundImage {

    private String image;
    private String type;

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }
}
