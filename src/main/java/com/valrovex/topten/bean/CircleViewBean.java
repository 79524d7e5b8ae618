/*
 * Holds a circle's praise count and praise state, the same pair that CirclePageBean.ListBean can
 * set, but here with getters only.
 */
package com.valrovex.topten.bean;

/**
 * A community circle in detail.
 */
public class CircleViewBean {

    private int praise;
    private int circlePraise;

    public int getPraise() {
        return praise;
    }

    public int getCirclePraise() {
        return circlePraise;
    }
}
