/*
 * Holds one cart item: id, selection flag, stock, quantity, price, image, title, specification
 * text and id, discount price, a list of GoodsCommodityBean.GoodsSpecialZonePriceBean entries and
 * an int goodsPutaway. Three constructors fill different subsets of these fields and leave the
 * rest at their defaults, so the constructor chosen decides which values exist before any setter
 * runs. All state lives in the instance and changes only through constructors and setters.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表的item实体类
 */
public class ShoppingCartItemBean implements Serializable {
    private int id;//商品id
    /**
     * The explicit false matches Java's default. Field initializers run before each constructor
     * body, which then overwrites the value where it takes one.
     */
    private boolean isSelection = false;//是否选中
    /**
     * stock and number are never checked against each other, so setNumber accepts a quantity above
     * stock, zero or a negative value.
     */
    private int stock;//最大库存
    private int number;
    private double price;
    private String image;
    private String title;
    private String specifications;
    private int specificationsId;
    private double discount_price;//优惠价
    /**
     * Starts as a new empty list for every instance, because no constructor assigns it. The getter
     * therefore returns a non-null list unless setGoodsSpecialZonePrice was given null.
     * Serializing the item also writes this list and its elements.
     */
    private List<GoodsCommodityBean.GoodsSpecialZonePriceBean> goodsSpecialZonePrice = new ArrayList<>();
    private int goodsPutaway;

    /**
     * Leaves image null, specificationsId 0 and discount_price 0.0. It is the only constructor
     * that sets goodsPutaway.
     */
    public ShoppingCartItemBean(int id, boolean isSelection, int stock, int number,
                                double price, String title, String specifications, int goodsPutaway) {
        this.id = id;
        this.isSelection = isSelection;
        this.stock = stock;
        this.number = number;
        this.price = price;
        this.title = title;
        this.specifications = specifications;
        this.goodsPutaway = goodsPutaway;
    }

    /**
     * Leaves every field at its default: isSelection false, goodsSpecialZonePrice empty, numbers
     * 0, strings null.
     */
    public ShoppingCartItemBean() {

    }

    /**
     * Sets image, specificationsId and discount_price but not goodsPutaway, which stays 0.
     */
    public ShoppingCartItemBean(int id, boolean isSelection, int stock, int number,
                                double price, String image, String title, String specifications,
                                int specificationsId, double discount_price) {
        this.id = id;
        this.isSelection = isSelection;
        this.stock = stock;
        this.number = number;
        this.price = price;
        this.image = image;
        this.title = title;
        this.specifications = specifications;
        this.specificationsId = specificationsId;
        this.discount_price = discount_price;
    }


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getSpecificationsId() {
        return specificationsId;
    }

    public void setSpecificationsId(int specificationsId) {
        this.specificationsId = specificationsId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelection() {
        return isSelection;
    }

    /**
     * The boolean property is exposed as selection, so isSelection() and setSelection(boolean)
     * read and write the isSelection field.
     */
    public void setSelection(boolean isSelection) {
        this.isSelection = isSelection;
    }

    public double getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(double discount_price) {
        this.discount_price = discount_price;
    }

    public List<GoodsCommodityBean.GoodsSpecialZonePriceBean> getGoodsSpecialZonePrice() {
        return goodsSpecialZonePrice;
    }

    /**
     * Replaces the list reference rather than copying entries, so later changes to the caller's
     * list show up here. Passing null makes the getter return null.
     */
    public void setGoodsSpecialZonePrice(List<GoodsCommodityBean.GoodsSpecialZonePriceBean> goodsSpecialZonePrice) {
        this.goodsSpecialZonePrice = goodsSpecialZonePrice;
    }

    public int getGoodsPutaway() {
        return goodsPutaway;
    }

    public void setGoodsPutaway(int goodsPutaway) {
        this.goodsPutaway = goodsPutaway;
    }

    /**
     * Omits discount_price and goodsSpecialZonePrice, so two items that differ only in those
     * values print the same.
     */
    @Override
    public String toString() {
        return "ShoppingCartItemBean{" +
                "id=" + id +
                ", isSelection=" + isSelection +
                ", stock=" + stock +
                ", number=" + number +
                ", price=" + price +
                ", image='" + image + '\'' +
                ", title='" + title + '\'' +
                ", specifications='" + specifications + '\'' +
                ", specificationsId=" + specificationsId +
                ", goodsPutaway=" + goodsPutaway +
                '}';
    }
}
