/*
 * Holds one shop with its counts, licence and qualification strings, the goods it lists, its
 * adverts, activities and discounts. Serializable, so the whole shop including nested lists can
 * travel through Java serialization; each nested class here is Serializable too, and the
 * GoodsCommodityBean elements in goods must be as well or writing the object throws
 * NotSerializableException. Only fans and shopCollect have setters, so those two counts can be
 * updated in place while every other field stays as read.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A shop, in lists and in full on the shop pages.
 */
public class ShopViewBean implements Serializable {

    private int id;
    private String title;
    private String image;
    /**
     * fans and shopCollect are ints that callers can overwrite; nothing here keeps them consistent
     * with each other or stops them going below 0.
     */
    private int fans;
    private int shopCollect;
    private String business_license;
    /**
     * Five separately named qualification strings rather than a list, so code showing them must
     * read each getter and skip null or empty ones.
     */
    private String qualifications_one;
    private String qualifications_two;
    private String qualifications_three;
    private String qualifications_four;
    private String qualifications_five;
    /**
     * settingid and customer_username are stored as text and not checked here.
     */
    private String settingid;
    private String customer_username;
    /**
     * Each of the four lists may be null when not filled.
     */
    private List<GoodsCommodityBean> goods;
    private List<ShopAdvBean> shopAdv;
    private List<ShopActivitiesBean> shopActivities;
    private List<DiscountBean> discount;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getShopCollect() {
        return shopCollect;
    }

    public void setShopCollect(int shopCollect) {
        this.shopCollect = shopCollect;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public String getQualifications_one() {
        return qualifications_one;
    }

    public String getQualifications_two() {
        return qualifications_two;
    }

    public String getQualifications_three() {
        return qualifications_three;
    }

    public String getQualifications_four() {
        return qualifications_four;
    }

    public String getQualifications_five() {
        return qualifications_five;
    }

    public String getSettingid() {
        return settingid;
    }

    public String getCustomer_username() {
        return customer_username;
    }

    public List<GoodsCommodityBean> getGoods() {
        return goods;
    }

    public List<ShopAdvBean> getShopAdv() {
        return shopAdv;
    }

    public List<ShopActivitiesBean> getShopActivities() {
        return shopActivities;
    }

    public List<DiscountBean> getDiscount() {
        return discount;
    }

    public static class ShopAdvBean implements Serializable {

        private String image;

        public String getImage() {
            return image;
        }
    }

    public static class ShopActivitiesBean implements Serializable {

        private int id;
        private String title;
        private String image;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }

    public static class DiscountBean implements Serializable {

        private int id;
        private String name;
        /**
         * price and service_conditions_sum are doubles kept as received; nothing here compares an
         * order amount with service_conditions_sum.
         */
        private double price;
        private double service_conditions_sum;
        private String start_time;
        private String end_time;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public double getService_conditions_sum() {
            return service_conditions_sum;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
