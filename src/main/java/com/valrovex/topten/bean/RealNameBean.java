package com.valrovex.topten.bean;

/**
 * Real-name record: ID card number and name.
 */
public class RealNameBean {

    private String idcard;
    private String name;

    public String getIdcard() {
        return idcard;
    }

    public String getName() {
        return name;
    }
}
