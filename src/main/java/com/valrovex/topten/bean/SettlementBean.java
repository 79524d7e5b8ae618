/*
 * Holds one settlement entry with an item list. A 13-argument constructor sets ids, both coupon
 * names, message, shop name, distribution fee and id, deduction price and flag, the boolean and
 * int invoice values, and the list. The remaining price, name and flag fields start at Java
 * defaults and are filled only through setters. Invoice exists both as an int (getInvoice,
 * setInvoice(int)) and as a boolean (isInvoice, setInvoice(boolean)), and Java picks the setter by
 * argument type. toString gives a partial debug view.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠结算
 */
public class SettlementBean implements Serializable {


    private int id;
    private String couponName;//商家优惠券
    private String platformCouponName;//平台优惠券
    /**
     * Not a constructor argument, so it stays 0.0 until setCouponPrice is called. The same holds
     * for distributionName, discountPrice, orderPrice, isInvoiceData, hasCoupon and
     * hasPlatformCoupon.
     */
    private double couponPrice;
    private int couponId;
    private String message;
    private String shopName;
    private double distributionFee;
    private int distributionId;
    private String distributionName;
    private double deductionPrice;
    private double discountPrice;
    private double orderPrice;
    /**
     * Boolean fields named isX get accessors without the prefix. For example, isDeduction() and
     * setDeduction(boolean) read and write isDeduction.
     */
    private boolean isDeduction;
    private boolean isInvoice;
    private boolean isInvoiceData;
    /**
     * The int invoice and the boolean isInvoice are separate fields that share the setter name
     * setInvoice.
     */
    private int invoice;

    /**
     * Both start false and change only through their setters. Setting couponName or
     * platformCouponName does not update them.
     */
    private boolean hasCoupon;
    private boolean hasPlatformCoupon;

    /**
     * Serializing the bean also writes this list. ShoppingCartItemBean is Serializable, but the
     * list object itself must also be a serializable List.
     */
    private List<ShoppingCartItemBean> list;

    /**
     * Several arguments share a type: four Strings, four ints, two doubles and two booleans.
     * Passing two of the same type in swapped order compiles and silently fills the wrong fields.
     * The list is stored by reference, not copied.
     */
    public SettlementBean(int id,String couponName, String platformCouponName, int couponId,
                          String message, String shopName, double distributionFee, int distributionId,
                          double deductionPrice, boolean isDeduction, boolean isInvoice, int invoice,
                          List<ShoppingCartItemBean> list) {
        this.id = id;
        this.couponName = couponName;
        this.platformCouponName = platformCouponName;
        this.couponId = couponId;
        this.message = message;
        this.shopName = shopName;
        this.distributionFee = distributionFee;
        this.distributionId = distributionId;
        this.deductionPrice = deductionPrice;
        this.isDeduction = isDeduction;
        this.isInvoice = isInvoice;
        this.invoice = invoice;
        this.list = list;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    /**
     * Reads isInvoiceData, which only setInvoiceData changes. It is false after construction.
     */
    public boolean isInvoiceData() {
        return isInvoiceData;
    }

    public void setInvoiceData(boolean invoiceData) {
        isInvoiceData = invoiceData;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getDistributionId() {
        return distributionId;
    }

    public void setDistributionId(int distributionId) {
        this.distributionId = distributionId;
    }

    /**
     * Returns the int invoice passed to the constructor, not the boolean read by isInvoice().
     */
    public int getInvoice() {
        return invoice;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the boolean isInvoice field. getInvoice() returns the separate int.
     */
    public boolean isInvoice() {
        return isInvoice;
    }

    /**
     * Overloads setInvoice(int). setInvoice(true) sets the boolean isInvoice, while setInvoice(1)
     * sets the int invoice, and neither call changes the other field.
     */
    public void setInvoice(boolean invoice) {
        isInvoice = invoice;
    }

    public boolean isDeduction() {
        return isDeduction;
    }

    public void setDeduction(boolean deduction) {
        isDeduction = deduction;
    }

    public double getDeductionPrice() {
        return deductionPrice;
    }

    public void setDeductionPrice(double deductionPrice) {
        this.deductionPrice = deductionPrice;
    }

    public double getDistributionFee() {
        return distributionFee;
    }

    public void setDistributionFee(double distributionFee) {
        this.distributionFee = distributionFee;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this bean's
     * contents.
     */
    public List<ShoppingCartItemBean> getList() {
        return list;
    }

    public void setList(List<ShoppingCartItemBean> list) {
        this.list = list;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getPlatformCouponName() {
        return platformCouponName;
    }

    public void setPlatformCouponName(String platformCouponName) {
        this.platformCouponName = platformCouponName;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public boolean isHasPlatformCoupon() {
        return hasPlatformCoupon;
    }

    public void setHasPlatformCoupon(boolean hasPlatformCoupon) {
        this.hasPlatformCoupon = hasPlatformCoupon;
    }

    /**
     * Prints most fields but leaves out platformCouponName, discountPrice, orderPrice, hasCoupon
     * and hasPlatformCoupon. The item list prints through its own toString, which for standard
     * lists calls each item's toString.
     */
    @Override
    public String toString() {
        return "SettlementBean{" +
                "id=" + id +
                ", couponName='" + couponName + '\'' +
                ", couponPrice=" + couponPrice +
                ", couponId=" + couponId +
                ", message='" + message + '\'' +
                ", shopName='" + shopName + '\'' +
                ", distributionFee=" + distributionFee +
                ", distributionId=" + distributionId +
                ", distributionName='" + distributionName + '\'' +
                ", deductionPrice=" + deductionPrice +
                ", isDeduction=" + isDeduction +
                ", isInvoice=" + isInvoice +
                ", isInvoiceData=" + isInvoiceData +
                ", invoice=" + invoice +
                ", list=" + list +
                '}';
    }
}
