package com.valrovex.topten.bean;

/**
 * The home coupon notice (v2/api/notice/one, type 2): its text and the coupon that claiming it adds
 * (api/discount/add takes that id).
 */
public class RecevieCoupon {

    private int id;
    private String title;
    private String content;
    private int coupon_id;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCoupon_id() {
        return coupon_id;
    }
}
