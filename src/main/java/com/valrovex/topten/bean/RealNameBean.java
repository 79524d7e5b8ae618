package com.valrovex.topten.bean;

import java.io.Serializable;

/**
 * Real-name record: ID card number and name.
 */
public class RealNameBean implements Serializable {

    private String idcard;
    private String name;

    public String getIdcard() {
        return idcard;
    }

    public String getName() {
        return name;
    }
}
