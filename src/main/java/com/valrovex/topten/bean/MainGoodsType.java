/*
 * Carries one entry's image, title and four int ids beside jumpType; this class only stores them
 * and does not decide which id a given jumpType uses.
 */
package com.valrovex.topten.bean;

/**
 * A home classification entry; jumpType says where a tap goes.
 */
public class MainGoodsType {

    private String jumpType;
    /**
     * The ids are int, so an id that is absent reads as 0.
     */
    private int goods_id;
    private int label_id;
    private int shop_id;
    private int special_zone_id;
    private String image;
    private String title;

    public String getJumpType() {
        return jumpType;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getLabel_id() {
        return label_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getSpecial_zone_id() {
        return special_zone_id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
