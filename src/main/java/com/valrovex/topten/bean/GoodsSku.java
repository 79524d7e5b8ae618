package com.valrovex.topten.bean;

/**
 * One attribute of a chosen SKU (parsed from buy_remark).
 */
public class GoodsSku {

    private String skuKey;
    private String skuValue;

    public String getSkuKey() {
        return skuKey;
    }

    public String getSkuValue() {
        return skuValue;
    }
}
