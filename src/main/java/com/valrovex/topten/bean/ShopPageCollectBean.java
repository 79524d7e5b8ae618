/*
 * Extends BasePageBean with a list of collected shops, each an int shop_id plus image, title and
 * content text, all read-only.
 */
package com.valrovex.topten.bean;

import java.util.List;

/**
 * One page of collected shops.
 */
public class ShopPageCollectBean extends BasePageBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * shop_id is an int, so a missing id reads as 0.
         */
        private int shop_id;
        private String image;
        private String title;
        private String content;

        public int getShop_id() {
            return shop_id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
