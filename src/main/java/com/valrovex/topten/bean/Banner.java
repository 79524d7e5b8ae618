/*
 * Holds the image address of one banner, as listed in a BannerBean.
 */
package com.valrovex.topten.bean;

/**
 * One banner.
 */
public class Banner {

    private String banner_url;

    public String getBanner_url() {
        return banner_url;
    }
}
