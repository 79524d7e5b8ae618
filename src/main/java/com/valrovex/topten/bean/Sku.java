/*
 * Pairs one String key with a list of SkuValue entries through plain getters and setters. The
 * setter keeps the caller's list reference.
 */
package com.valrovex.topten.bean;

import java.util.List;

/**
 * sku对象
 */
public class Sku {

    private String skuKey;
    private List<SkuValue> skuValue;

    public String getSkuKey() {
        return skuKey;
    }

    public void setSkuKey(String skuKey) {
        this.skuKey = skuKey;
    }

    public List<SkuValue> getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(List<SkuValue> skuValue) {
        this.skuValue = skuValue;
    }

    /**
     * The list part prints through the list's own toString, which for standard lists shows each
     * SkuValue's toString.
     */
    @Override
    public String toString() {
        return "Sku{" +
                "skuKey='" + skuKey + '\'' +
                ", skuValue=" + skuValue +
                '}';
    }
}
