package com.valrovex.topten.bean;

import java.io.Serializable;

/**
 * A coupon a shop offers.
 */
public class ShopCoupon implements Serializable {

    private int id;
    private int use_type;

    public int getId() {
        return id;
    }

    public int getUse_type() {
        return use_type;
    }
}
