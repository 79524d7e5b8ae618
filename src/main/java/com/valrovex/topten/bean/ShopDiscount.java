/*
 * Serializable holder of one image string and a list of ShopCoupon entries. toString prints both,
 * and the list prints through its own toString.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商家优惠券bean
 */
public class ShopDiscount implements Serializable {

    private String settled_image;
    /**
     * Serializing a ShopDiscount succeeds only if the stored list and every ShopCoupon in it are
     * serializable.
     */
    private List<ShopCoupon> discount;

    public String getSettled_image() {
        return settled_image;
    }

    public void setSettled_image(String settled_image) {
        this.settled_image = settled_image;
    }

    public List<ShopCoupon> getDiscount() {
        return discount;
    }

    public void setDiscount(List<ShopCoupon> discount) {
        this.discount = discount;
    }

    @Override
    public String toString() {
        return "ShopDiscount{" +
                "settled_image='" + settled_image + '\'' +
                ", discount=" + discount +
                '}';
    }
}
