/*
 * Read-only per-shop answer: shopid ties the discount coupons and the freight options, two lists
 * that may each be null, to one shop.
 */
package com.valrovex.topten.bean;

import java.util.List;

/**
 * One shop's coupons and freights in an order-coupon answer.
 */
public class OrderCouponJson {

    private int shopid;
    private List<Coupon> discount;
    private List<FreightGetfreightBean.FreightBean> freights;

    public int getShopid() {
        return shopid;
    }

    public List<Coupon> getDiscount() {
        return discount;
    }

    public List<FreightGetfreightBean.FreightBean> getFreights() {
        return freights;
    }
}
