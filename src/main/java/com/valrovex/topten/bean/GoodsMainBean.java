/*
 * Holds the home page's special zones and circles. Its CircleBean keeps only id, shop_id and
 * title, a smaller shape than CirclePageBean.ListBean, with getters only.
 */
package com.valrovex.topten.bean;

import java.util.List;

/**
 * Home page goods: special zones and circles.
 */
public class GoodsMainBean {

    private List<SpecialZoneBean> specialZone;
    private List<CircleBean> circle;

    public List<SpecialZoneBean> getSpecialZone() {
        return specialZone;
    }

    public List<CircleBean> getCircle() {
        return circle;
    }

    public static class CircleBean {

        private int id;
        private int shop_id;
        private String title;

        public int getId() {
            return id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
