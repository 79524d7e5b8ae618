/*
 * Carries a commodity for both list rows and the details page. The outer class holds prices, sales
 * and state counters, four specification titles, and links to the shop, advertisement images,
 * skus, special-zone price tiers, group orders, one comment and special-zone data. GoodsSkuBean is
 * the only nested class with setters, for number and selected. The class and its nested types
 * implement Serializable, so the record serializes as long as every referenced type and list
 * instance it holds is serializable.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A commodity, in lists and in full on the details page.
 */
public class GoodsCommodityBean implements Serializable {

    /**
     * Both id and goods_id are present; nothing here derives one from the other, so which one
     * names the commodity depends on the data.
     */
    private int id;
    private int goods_id;
    private int shop_id;
    private String title;
    private String image;
    private String content;
    /**
     * price and discount_price are separate doubles; nothing here chooses between them or checks
     * that the discounted price is lower.
     */
    private double price;
    private double discount_price;
    private int special_zone;
    private int sales;
    /**
     * An int flag with no setter, so collecting or uncollecting the commodity cannot update it in
     * place.
     */
    private int isCollect;
    private int commentNumber;
    private int goodsPutaway;
    private int groupNumber;
    private String share_code;
    /**
     * tmpAttrArr and goods_parameter are raw Strings; nothing here turns goods_parameter into
     * CommodityParameter pairs, so the reader must parse both.
     */
    private String tmpAttrArr;
    private String goods_parameter;
    private String servicePromiseTitle;
    private List<CommodityService> servicePromiseList;
    /**
     * Four specification titles that sit beside name_one to name_four on each GoodsSkuBean;
     * nothing here ties a title to a sku value.
     */
    private String spec_title_one;
    private String spec_title_two;
    private String spec_title_three;
    private String spec_title_four;
    private ShopViewBean shop;
    private List<AdvAdvListBean> advImage;
    private List<GoodsSkuBean> goodsSku;
    private List<GoodsSpecialZonePriceBean> goodsSpecialZonePrice;
    /**
     * A list kept apart from groupNumber; nothing here keeps the count and the list size equal.
     */
    private List<OrderDetailsBean> group;
    /**
     * A single comment, not a list, with only head, nick and content.
     */
    private CommentBean comment;
    private SpecialZoneBean specialZone;
    private SpecialZoneTimeBean specialZoneTime;

    public int getId() {
        return id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public double getPrice() {
        return price;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public int getSpecial_zone() {
        return special_zone;
    }

    public int getSales() {
        return sales;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public int getGoodsPutaway() {
        return goodsPutaway;
    }

    public int getGroupNumber() {
        return groupNumber;
    }

    public String getShare_code() {
        return share_code;
    }

    public String getTmpAttrArr() {
        return tmpAttrArr;
    }

    public String getGoods_parameter() {
        return goods_parameter;
    }

    public String getServicePromiseTitle() {
        return servicePromiseTitle;
    }

    public List<CommodityService> getServicePromiseList() {
        return servicePromiseList;
    }

    public String getSpec_title_one() {
        return spec_title_one;
    }

    public String getSpec_title_two() {
        return spec_title_two;
    }

    public String getSpec_title_three() {
        return spec_title_three;
    }

    public String getSpec_title_four() {
        return spec_title_four;
    }

    public ShopViewBean getShop() {
        return shop;
    }

    public List<AdvAdvListBean> getAdvImage() {
        return advImage;
    }

    public List<GoodsSkuBean> getGoodsSku() {
        return goodsSku;
    }

    public List<GoodsSpecialZonePriceBean> getGoodsSpecialZonePrice() {
        return goodsSpecialZonePrice;
    }

    public List<OrderDetailsBean> getGroup() {
        return group;
    }

    public CommentBean getComment() {
        return comment;
    }

    public SpecialZoneBean getSpecialZone() {
        return specialZone;
    }

    public SpecialZoneTimeBean getSpecialZoneTime() {
        return specialZoneTime;
    }

    public static class CommentBean implements Serializable {

        private String head;
        private String nick;
        private String content;

        public String getHead() {
            return head;
        }

        public String getNick() {
            return nick;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * number and selected are the only settable fields, so the chosen sku and its quantity are
     * recorded on the sku itself. Nothing here limits number to stock or keeps only one sku
     * selected.
     */
    public static class GoodsSkuBean implements Serializable {

        private int id;
        private int goods_id;
        private String sku;
        private String image;
        private int stock;
        private double price;
        private double discount_price;
        private String name_one;
        private String name_two;
        private String name_three;
        private String name_four;
        private int number;
        private boolean selected;

        public int getId() {
            return id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getSku() {
            return sku;
        }

        public String getImage() {
            return image;
        }

        public int getStock() {
            return stock;
        }

        public double getPrice() {
            return price;
        }

        public double getDiscount_price() {
            return discount_price;
        }

        public String getName_one() {
            return name_one;
        }

        public String getName_two() {
            return name_two;
        }

        public String getName_three() {
            return name_three;
        }

        public String getName_four() {
            return name_four;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * One price tier pairing a number with a price; nothing here sorts the tiers or picks one for
     * a given quantity.
     */
    public static class GoodsSpecialZonePriceBean implements Serializable {

        private int number;
        private double price;

        public int getNumber() {
            return number;
        }

        public double getPrice() {
            return price;
        }
    }

    /**
     * end_time stays a String, so any countdown must parse it first.
     */
    public static class SpecialZoneTimeBean implements Serializable {

        private String end_time;

        public String getEnd_time() {
            return end_time;
        }
    }
}
