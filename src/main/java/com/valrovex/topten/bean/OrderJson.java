package com.valrovex.topten.bean;

import java.util.List;

/**
 * One shop's part of an order request JSON.
 */
public class OrderJson {

    private int shopid;
    private List<Goods> goodsList;
    private int logisticsPrice;
    private int logisticsId;
    private int invoice;
    private String remark;

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    public int getLogisticsPrice() {
        return logisticsPrice;
    }

    public void setLogisticsPrice(int logisticsPrice) {
        this.logisticsPrice = logisticsPrice;
    }

    public int getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    public int getInvoice() {
        return invoice;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
