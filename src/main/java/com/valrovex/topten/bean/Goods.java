package com.valrovex.topten.bean;

/**
 * A goods line in an order request JSON.
 */
public class Goods {

    private int id;
    private int skuid;
    private int number;

    public void setId(int id) {
        this.id = id;
    }

    public void setSkuid(int skuid) {
        this.skuid = skuid;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
