package com.valrovex.topten.bean;

/**
 * A region in a region filter.
 */
public class RegionListBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
