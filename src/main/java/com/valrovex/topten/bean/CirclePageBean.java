/*
 * Holds one page of community circles; each ListBean carries a cover, creation time, play count,
 * praise count, praise state and shop. Unlike most page beans here it does not extend
 * BasePageBean, so it has no last-page flag. praise and circlePraise are the two fields with
 * setters. A praise toggle can therefore update both the count and the state in place.
 */
package com.valrovex.topten.bean;

import java.util.List;

/**
 * One page of community circles.
 */
public class CirclePageBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private int shop_id;
        private String title;
        private String video_iamge;
        private String create_time;
        private int playback;
        private int praise;
        /**
         * The caller's praise state, separate from the praise count above; CircleViewBean carries
         * the same pair with getters only.
         */
        private int circlePraise;
        private ShopViewBean shop;

        public int getId() {
            return id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo_iamge() {
            return video_iamge;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getPlayback() {
            return playback;
        }

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        public int getCirclePraise() {
            return circlePraise;
        }

        public void setCirclePraise(int circlePraise) {
            this.circlePraise = circlePraise;
        }

        public ShopViewBean getShop() {
            return shop;
        }

        public static class ImageBean {

            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
