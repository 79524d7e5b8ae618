/*
 * Holds four double amounts for a settlement total, with getters, setters and a toString. No
 * method derives one amount from another, so each must be set on its own. The accessors mix
 * camelCase and underscore names, as in getPlantCouponPrice and getTotal_price.
 */
package com.valrovex.topten.bean;

/**
 * 结算总价
 */
public class TotalPrice {

    private double plantCouponPrice;//平台优惠券
    /**
     * Not computed from the coupon amounts or order_price. It reads 0.0 until setTotal_price is
     * called.
     */
    private double total_price;
    private double merchantCouponPrice;//商家优惠券
    private double order_price;//订单金额

    public double getPlantCouponPrice() {
        return plantCouponPrice;
    }

    public void setPlantCouponPrice(double plantCouponPrice) {
        this.plantCouponPrice = plantCouponPrice;
    }

    public double getMerchantCouponPrice() {
        return merchantCouponPrice;
    }

    public void setMerchantCouponPrice(double merchantCouponPrice) {
        this.merchantCouponPrice = merchantCouponPrice;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public double getOrder_price() {
        return order_price;
    }

    public void setOrder_price(double order_price) {
        this.order_price = order_price;
    }

    /**
     * Prints all four amounts in declaration order, each using Java's default double formatting,
     * for example 12.5 or 0.0.
     */
    @Override
    public String toString() {
        return "TotalPrice{" +
                "plantCouponPrice=" + plantCouponPrice +
                ", total_price=" + total_price +
                ", merchantCouponPrice=" + merchantCouponPrice +
                ", order_price=" + order_price +
                '}';
    }
}
