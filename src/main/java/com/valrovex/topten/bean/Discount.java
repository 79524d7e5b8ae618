/*
 * Holds two int ids with accessors and a toString that prints both; an id that was never set reads
 * as 0.
 */
package com.valrovex.topten.bean;

public class Discount {
    private int discountId;//发放优惠券id

    @Override
    public String toString() {
        return "Discount{" +
                "discountId=" + discountId +
                ", user_discount_id=" + user_discount_id +
                '}';
    }

    /**
     * Shares its name with the Coupon field that Coupon.equals compares, though nothing here links
     * the two classes.
     */
    private int user_discount_id;//用户优惠券id

    public int getDiscountId() {
        return discountId;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public int getUser_discount_id() {
        return user_discount_id;
    }

    public void setUser_discount_id(int user_discount_id) {
        this.user_discount_id = user_discount_id;
    }
}
