/*
 * Read-only coupon offer, Serializable so it can be handed over whole; its claim window is two
 * text times that nothing here parses, and use_rule is plain text.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;

/**
 * A coupon a shop offers.
 */
public class ShopCoupon implements Serializable {

    private int id;
    private int use_type;
    /**
     * price, discount and limit_price are separate doubles with use_type beside them; this class
     * neither picks which applies nor computes a final amount.
     */
    private double price;
    private double discount;
    private int case_num;
    private double limit_price;
    /**
     * receive is a boolean, so an absent value reads as false.
     */
    private boolean receive;
    private String get_start_time;
    private String get_end_time;
    private String use_rule;

    public int getId() {
        return id;
    }

    public int getUse_type() {
        return use_type;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscount() {
        return discount;
    }

    public int getCase_num() {
        return case_num;
    }

    public double getLimit_price() {
        return limit_price;
    }

    public boolean isReceive() {
        return receive;
    }

    public String getGet_start_time() {
        return get_start_time;
    }

    public String getGet_end_time() {
        return get_end_time;
    }

    public String getUse_rule() {
        return use_rule;
    }
}
