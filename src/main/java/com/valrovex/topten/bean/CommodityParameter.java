/*
 * Holds one name and value pair describing a commodity, with getters only and no way to set the
 * values in code.
 */
package com.valrovex.topten.bean;

/**
 * A commodity parameter name and value.
 */
public class CommodityParameter {

    private String parameterName;
    private String parameterValue;

    public String getParameterName() {
        return parameterName;
    }

    public String getParameterValue() {
        return parameterValue;
    }
}
