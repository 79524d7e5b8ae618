/*
 * Holds one coupon record: amounts and limits, discount settings, shop and goods ids, start, end
 * and claim time strings, and several int status codes, with plain accessors. Equality rests only
 * on user_discount_id, so equals-based lookups such as List.contains or List.remove treat two
 * instances with different id or price as the same coupon when that field matches. toString prints
 * most fields on one line.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;

/**
 * Serializable, and every field is a String or a primitive, so no nested object needs its own
 * serialization support.
 */
public class Coupon implements Serializable {

    private String create_time;
    private int give_num;
    private int get_number;
    private int id;
    /**
     * Amounts such as price, limit_price, discount and exchangeLimit are doubles, so decimal
     * values like 0.1 are held inexactly and arithmetic on them can show small rounding errors.
     */
    private double price;
    /**
     * use_type, discount_type, type, state, is_use and status are plain int codes stored without
     * checks; this class gives no meaning to any value, and an unset code reads as 0.
     */
    private int use_type;
    private int case_num;
    private double limit_price;
    private double discount;
    private int discount_type;
    private int shop_id;
    private int type;
    private String shopName;
    private String goodsName;
    private String use_life;
    private int state;
    private String user_nick;
    private String head;
    private String title;
    private String image;
    private int create_shop_id;
    /**
     * Start, end and claim times are raw Strings, never parsed here, so any comparison against the
     * current time must parse them first.
     */
    private String start_time;
    private String end_time;
    private int goods_id;
    private int is_use;
    /**
     * The only field equals compares; it defaults to 0, so two coupons whose user_discount_id was
     * never set compare equal to each other.
     */
    private int user_discount_id;
    private String use_rule;
    private int status;
    private String get_start_time;
    private String get_end_time;
    /**
     * Camel-case like shopName and goodsName, unlike most fields, and left out of toString.
     */
    private double exchangeLimit;
    /**
     * With the accessor pair isTempUse and setTempUse, JavaBeans introspection names this property
     * tempUse, not isTempUse.
     */
    private boolean isTempUse;
    private String goods_class_name;
    private int goods_class_id;
    private int limit_num;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getGive_num() {
        return give_num;
    }

    public void setGive_num(int give_num) {
        this.give_num = give_num;
    }

    public int getGet_number() {
        return get_number;
    }

    public void setGet_number(int get_number) {
        this.get_number = get_number;
    }

    public double getExchangeLimit() {
        return exchangeLimit;
    }

    public void setExchangeLimit(double exchangeLimit) {
        this.exchangeLimit = exchangeLimit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    public int getCase_num() {
        return case_num;
    }

    public void setCase_num(int case_num) {
        this.case_num = case_num;
    }

    public double getLimit_price() {
        return limit_price;
    }

    public void setLimit_price(double limit_price) {
        this.limit_price = limit_price;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(int discount_type) {
        this.discount_type = discount_type;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getUse_life() {
        return use_life;
    }

    public void setUse_life(String use_life) {
        this.use_life = use_life;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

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

    public int getCreate_shop_id() {
        return create_shop_id;
    }

    public void setCreate_shop_id(int create_shop_id) {
        this.create_shop_id = create_shop_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getIs_use() {
        return is_use;
    }

    /**
     * is_use is an int, not a boolean, so its accessors are getIs_use and setIs_use rather than an
     * is-prefixed getter, and any int can be stored.
     */
    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }

    public int getUser_discount_id() {
        return user_discount_id;
    }

    public void setUser_discount_id(int user_discount_id) {
        this.user_discount_id = user_discount_id;
    }

    public String getUse_rule() {
        return use_rule;
    }

    public void setUse_rule(String use_rule) {
        this.use_rule = use_rule;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGet_start_time() {
        return get_start_time;
    }

    public void setGet_start_time(String get_start_time) {
        this.get_start_time = get_start_time;
    }

    public String getGet_end_time() {
        return get_end_time;
    }

    public void setGet_end_time(String get_end_time) {
        this.get_end_time = get_end_time;
    }

    public boolean isTempUse() {
        return isTempUse;
    }

    public void setTempUse(boolean tempUse) {
        isTempUse = tempUse;
    }

    public String getGoods_class_name() {
        return goods_class_name;
    }

    public void setGoods_class_name(String goods_class_name) {
        this.goods_class_name = goods_class_name;
    }

    public int getGoods_class_id() {
        return goods_class_id;
    }

    public void setGoods_class_id(int goods_class_id) {
        this.goods_class_id = goods_class_id;
    }

    public int getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(int limit_num) {
        this.limit_num = limit_num;
    }

    /**
     * Compares two Coupon instances by user_discount_id alone: a coupon with id 5 and
     * user_discount_id 12 equals one with id 9 and user_discount_id 12.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof also accepts subclasses of Coupon, so a subclass instance with the same
        // user_discount_id counts as equal.
        if (obj instanceof Coupon) {
            Coupon coupon = (Coupon) obj;
            // Reading coupon.user_discount_id works although the field is private, because private
            // access in Java is per class, not per instance.
            return this.user_discount_id == coupon.user_discount_id;
        } else {
            // For anything that is not a Coupon, including null, super.equals is Object's identity
            // check, which returns false because obj cannot be this same instance.
            return super.equals(obj);
        }
    }

    /**
     * Lists most fields but leaves out create_time, give_num, get_number and exchangeLimit; String
     * fields are wrapped in single quotes, so a null one prints as 'null'.
     */
    @Override
    public String toString() {
        return "Coupon{" +
                "id=" + id +
                ", price=" + price +
                ", use_type=" + use_type +
                ", case_num=" + case_num +
                ", limit_price=" + limit_price +
                ", discount=" + discount +
                ", discount_type=" + discount_type +
                ", shop_id=" + shop_id +
                ", type=" + type +
                ", shopName='" + shopName + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", use_life='" + use_life + '\'' +
                ", state=" + state +
                ", user_nick='" + user_nick + '\'' +
                ", head='" + head + '\'' +
                ", title='" + title + '\'' +
                ", image='" + image + '\'' +
                ", create_shop_id=" + create_shop_id +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", goods_id=" + goods_id +
                ", is_use=" + is_use +
                ", user_discount_id=" + user_discount_id +
                ", use_rule='" + use_rule + '\'' +
                ", status=" + status +
                ", get_start_time='" + get_start_time + '\'' +
                ", get_end_time='" + get_end_time + '\'' +
                ", isTempUse=" + isTempUse +
                ", goods_class_name='" + goods_class_name + '\'' +
                ", goods_class_id=" + goods_class_id +
                ", limit_num=" + limit_num +
                '}';
    }
}
