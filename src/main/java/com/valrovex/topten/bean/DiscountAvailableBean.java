/*
 * Describes one coupon as the coupon lists show it, flattening amounts, limits, time windows,
 * shop, goods and class scope into one record with getters only. Several similar fields sit side
 * by side: type and discount_type, status and state, shopName and shop_title, and id and
 * discount_id. The class does not say which of each pair a given list fills, so a reader must
 * check which ones the data carries. Numbers default to 0 and Strings to null when absent.
 */
package com.valrovex.topten.bean;

/**
 * A coupon as the coupon lists show it.
 */
public class DiscountAvailableBean {

    private int id;
    private int type;
    private int discount_type;
    private int use_type;
    private int status;
    private int state;
    /**
     * price, discount, limit_price and service_conditions_sum are doubles, so amounts can carry
     * binary rounding and should be formatted before display.
     */
    private double price;
    private double discount;
    private int case_num;
    private double limit_price;
    private String shopName;
    private String shop_title;
    private String title;
    private String image;
    private String goodsName;
    private String goods_class_name;
    private int goods_class_id;
    private int goods_id;
    private int create_shop_id;
    private int discount_id;
    /**
     * Two separate time windows kept as raw Strings, with get_start_time and get_end_time here and
     * start_time and end_time below; nothing in this class parses or compares them.
     */
    private String get_start_time;
    private String get_end_time;
    private String start_time;
    private String end_time;
    private String use_rule;
    private String name;
    private double service_conditions_sum;
    /**
     * The only boolean field, and it has no setter, so a change in receive state cannot be
     * recorded on this object.
     */
    private boolean receive;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getDiscount_type() {
        return discount_type;
    }

    public int getUse_type() {
        return use_type;
    }

    public int getStatus() {
        return status;
    }

    public int getState() {
        return state;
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

    public String getShopName() {
        return shopName;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoods_class_name() {
        return goods_class_name;
    }

    public int getGoods_class_id() {
        return goods_class_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getCreate_shop_id() {
        return create_shop_id;
    }

    public int getDiscount_id() {
        return discount_id;
    }

    public String getGet_start_time() {
        return get_start_time;
    }

    public String getGet_end_time() {
        return get_end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getUse_rule() {
        return use_rule;
    }

    public String getName() {
        return name;
    }

    public double getService_conditions_sum() {
        return service_conditions_sum;
    }

    public boolean isReceive() {
        return receive;
    }
}
