/*
 * Holds one index-category entry: a title, an image string, a jumpType string and five int ids.
 * The accessors read and write their fields directly with no validation or conversion. The object
 * carries only what a caller or deserializer puts into it, and it has no required call order.
 */
package com.valrovex.topten.bean;

public class IndexCategory {
    private String title;

    private String image;

    private String jumpType;
    /**
     * These int ids read 0 until set, so an id of 0 and an id that was never set look the same.
     * The String fields title, image and jumpType read null until set.
     */
    private int goods_id;
    private int label_id;
    private int special_zone_id;
    private int information_id;
    private int shop_id;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getLabel_id() {
        return label_id;
    }

    public void setLabel_id(int label_id) {
        this.label_id = label_id;
    }

    public int getSpecial_zone_id() {
        return special_zone_id;
    }

    public void setSpecial_zone_id(int special_zone_id) {
        this.special_zone_id = special_zone_id;
    }

    public int getInformation_id() {
        return information_id;
    }

    public void setInformation_id(int information_id) {
        this.information_id = information_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }
}
