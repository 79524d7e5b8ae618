/*
 * Groups an order's TotalPrice, a list of Coupon discounts and a list of OrderCouponJson entries.
 * The accessors pass references through uncopied.
 */
package com.valrovex.topten.bean;

import java.util.List;

public class OrderCoupon {

    private TotalPrice total_price;
    private List<Coupon> discount;
    private List<OrderCouponJson> json;

    public List<Coupon> getDiscount() {
        return discount;
    }

    public void setDiscount(List<Coupon> discount) {
        this.discount = discount;
    }

    public List<OrderCouponJson> getJson() {
        return json;
    }

    public void setJson(List<OrderCouponJson> json) {
        this.json = json;
    }

    public TotalPrice getTotal_price() {
        return total_price;
    }

    public void setTotal_price(TotalPrice total_price) {
        this.total_price = total_price;
    }

    /**
     * Prints discount, json, then total_price, which is not the field order. A null field prints
     * as the text null, and the lists print through their own toString.
     */
    @Override
    public String toString() {
        return "OrderCoupon{" +
                "discount=" + discount +
                ", json=" + json +
                ", total_price=" + total_price +
                '}';
    }


}
