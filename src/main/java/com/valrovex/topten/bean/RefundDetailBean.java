/*
 * Read-only record of one refund: the product it concerns, refund_types with otherReason text, the
 * amount and quantity, its status and times, and the attached RefundImage entries.
 */
package com.valrovex.topten.bean;

import java.util.List;

/**
 * A refund request in detail.
 */
public class RefundDetailBean {

    private int id;
    private int goods_sku_id;
    private String title;
    private String image;
    private String buy_remark;
    private int refund_types;
    private String otherReason;
    /**
     * orderDetailPrice is a double and refund_number an int; nothing here multiplies them or
     * checks one against the other.
     */
    private double orderDetailPrice;
    private int refund_number;
    private int status;
    /**
     * create_time and update_time stay as text; nothing orders or parses them.
     */
    private String create_time;
    private String update_time;
    /**
     * May be null when no images were filled, so check before iterating.
     */
    private List<RefundImage> refundImageList;

    public int getId() {
        return id;
    }

    public int getGoods_sku_id() {
        return goods_sku_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getBuy_remark() {
        return buy_remark;
    }

    public int getRefund_types() {
        return refund_types;
    }

    public String getOtherReason() {
        return otherReason;
    }

    public double getOrderDetailPrice() {
        return orderDetailPrice;
    }

    public int getRefund_number() {
        return refund_number;
    }

    public int getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public List<RefundImage> getRefundImageList() {
        return refundImageList;
    }
}
