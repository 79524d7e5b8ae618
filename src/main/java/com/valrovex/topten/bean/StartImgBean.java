/*
 * Holds only an image address string, which may be null.
 */
package com.valrovex.topten.bean;

/**
 * A start image.
 */
public class StartImgBean {

    private String image;

    public String getImage() {
        return image;
    }
}
