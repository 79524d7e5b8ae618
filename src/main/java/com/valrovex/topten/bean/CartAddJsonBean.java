package com.valrovex.topten.bean;

/**
 * A cart or goods line sent as JSON: the cart id alone when settling the cart, or goods id, sku id
 * and quantity when buying at once.
 */
public class CartAddJsonBean {

    private int id;
    private int skuId;
    private int number;

    public CartAddJsonBean(int id) {
        this.id = id;
    }

    public CartAddJsonBean(int skuId, int id, int number) {
        this.skuId = skuId;
        this.id = id;
        this.number = number;
    }

    public int getId() {
        return id;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getNumber() {
        return number;
    }
}
