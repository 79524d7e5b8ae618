package com.valrovex.topten.bean;

/**
 * One value of a SKU attribute.
 */
public class SkuValue {

    private String value;

    public String getValue() {
        return value;
    }
}
