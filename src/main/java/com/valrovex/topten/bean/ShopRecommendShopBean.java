package com.valrovex.topten.bean;

/**
 * A recommended search word for shops.
 */
public class ShopRecommendShopBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
