/*
 * Holds one service promise of a commodity. It is Serializable because GoodsCommodityBean, itself
 * Serializable, keeps a list of these.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;

/**
 * A service promise of a commodity.
 */
public class CommodityService implements Serializable {

    private int id;
    private String title;
    private String desc;
    private String icon;
    private int jumpStatus;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public int getJumpStatus() {
        return jumpStatus;
    }
}
