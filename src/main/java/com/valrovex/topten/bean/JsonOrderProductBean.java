package com.valrovex.topten.bean;

/**
 * An order product id sent as JSON.
 */
public class JsonOrderProductBean {

    private int orderProductId;

    public void setOrderProductId(int orderProductId) {
        this.orderProductId = orderProductId;
    }
}
