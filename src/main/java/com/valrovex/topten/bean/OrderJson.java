/*
 * One shop's order part, built by callers through setters only; with no getters nothing here reads
 * the fields back, and unset ints stay 0 and unset strings null when serialized.
 */
package com.valrovex.topten.bean;

import java.util.List;

/**
 * One shop's part of an order request JSON.
 */
public class OrderJson {

    private int shopid;
    private List<Goods> goodsList;
    /**
     * logisticsPrice is an int, so a fractional freight amount cannot be stored here.
     */
    private int logisticsPrice;
    private int logisticsId;
    private int invoice;
    private String remark;

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    public void setLogisticsPrice(int logisticsPrice) {
        this.logisticsPrice = logisticsPrice;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
