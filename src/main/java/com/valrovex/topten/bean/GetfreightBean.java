package com.valrovex.topten.bean;

/**
 * A goods line sent as JSON when asking for freight: goods id, quantity and sku id.
 */
public class GetfreightBean {

    private int id;
    private int number;
    private int skuid;

    public GetfreightBean(int id, int number, int skuid) {
        this.id = id;
        this.number = number;
        this.skuid = skuid;
    }
}
