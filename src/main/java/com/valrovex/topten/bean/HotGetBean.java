package com.valrovex.topten.bean;

/**
 * A hot search word.
 */
public class HotGetBean {

    private String name;

    public String getName() {
        return name;
    }
}
