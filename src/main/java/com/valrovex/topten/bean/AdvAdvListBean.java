/*
 * Describes one advertisement slot: an image, its text, a type code, and one target field for each
 * kind of destination (goods, label, special zone, information, url, shop). Nothing in the class
 * ties type to a field, so a reader must choose the target from type. The unused targets keep
 * their defaults, 0 for ints and null for Strings. special_zone_id and information_id are Strings
 * while the other ids are ints.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;

/**
 * An advertisement slot; type says where a tap goes.
 */
public class AdvAdvListBean implements Serializable {

    private String image;
    private String content;
    private int type;
    private int goods_id;
    private int label_id;
    private String special_zone_id;
    private String information_id;
    private String url;
    private int shop_id;

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getLabel_id() {
        return label_id;
    }

    public String getSpecial_zone_id() {
        return special_zone_id;
    }

    public String getInformation_id() {
        return information_id;
    }

    public String getUrl() {
        return url;
    }

    public int getShop_id() {
        return shop_id;
    }
}
