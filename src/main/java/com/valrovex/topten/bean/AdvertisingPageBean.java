package com.valrovex.topten.bean;

import java.io.Serializable;

/**
 * A start-page advertisement kept in Hawk.
 */
public class AdvertisingPageBean implements Serializable {

    private String p_id;
    private String image;

    public String getP_id() {
        return p_id;
    }

    public String getImage() {
        return image;
    }
}
