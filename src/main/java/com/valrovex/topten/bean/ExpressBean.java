/*
 * Holds a delivery company's id and name, with getters only.
 */
package com.valrovex.topten.bean;

/**
 * A delivery company.
 */
public class ExpressBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
