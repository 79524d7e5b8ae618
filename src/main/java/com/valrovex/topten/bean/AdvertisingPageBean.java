package com.valrovex.topten.bean;

/**
 * A start-page advertisement kept in Hawk.
 */
public class AdvertisingPageBean {

    private String p_id;
    private String image;

    public String getP_id() {
        return p_id;
    }

    public String getImage() {
        return image;
    }
}
