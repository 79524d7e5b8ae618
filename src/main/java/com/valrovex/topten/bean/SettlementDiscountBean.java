/*
 * Holds six settlement choices: three String ids (shop, discount, logistics), an int integralType,
 * a remark and an int invoice. The only constructor takes all six and assigns each one, so a new
 * instance never has a field left at its default unless a default-like value is passed. There is
 * no no-argument constructor. Setters let single fields be replaced afterwards without any checks.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;

public class SettlementDiscountBean implements Serializable {


    private String shopid;
    private String discountid;
    private String logisticsid;
    private int integralType;
    private String remark;
    /**
     * A plain int with no range check. It is independent of any other invoice value held
     * elsewhere.
     */
    private int invoice;

    /**
     * shopid, discountid, logisticsid and remark are all Strings, and integralType and invoice are
     * both ints. Arguments passed in the wrong order within either group compile and are stored in
     * the wrong fields.
     */
    public SettlementDiscountBean(String shopid, String discountid,
                                  String logisticsid, int integralType,
                                  String remark, int invoice) {
        this.shopid = shopid;
        this.discountid = discountid;
        this.logisticsid = logisticsid;
        this.integralType = integralType;
        this.remark = remark;
        this.invoice = invoice;
    }

    public String getLogisticsid() {
        return logisticsid;
    }

    public void setLogisticsid(String logisticsid) {
        this.logisticsid = logisticsid;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getDiscountid() {
        return discountid;
    }

    public void setDiscountid(String discountid) {
        this.discountid = discountid;
    }

    public int getIntegralType() {
        return integralType;
    }

    public void setIntegralType(int integralType) {
        this.integralType = integralType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getInvoice() {
        return invoice;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }
}
