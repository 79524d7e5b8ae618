package com.valrovex.topten.bean;

/**
 * A cart line id in an order request JSON.
 */
public class Cart {

    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
