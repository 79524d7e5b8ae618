/*
 * Holds one page of commodity reviews with the last-page flag from BasePageBean. Each review
 * carries the author's avatar and nick, the time, the sku text, the content, a list of ImageBean
 * pictures and a single goodsCommentBusiness reply, all with getters only.
 */
package com.valrovex.topten.bean;

import java.util.List;

/**
 * One page of reviews of a commodity.
 */
public class GoodsGoodsCommentPageBean extends BasePageBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String head;
        private String nick;
        private String create_time;
        private String sku;
        private String content;
        /**
         * Null unless filled, so a reader must check it before iterating over the pictures.
         */
        private List<ImageBean> image;
        /**
         * One reply object, not a list, whose only field is content.
         */
        private GoodsCommentBusinessBean goodsCommentBusiness;

        public String getHead() {
            return head;
        }

        public String getNick() {
            return nick;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getSku() {
            return sku;
        }

        public String getContent() {
            return content;
        }

        public List<ImageBean> getImage() {
            return image;
        }

        public GoodsCommentBusinessBean getGoodsCommentBusiness() {
            return goodsCommentBusiness;
        }

        /**
         * A separate type from the ImageBean in CirclePageBean.ListBean, though both hold one
         * image string.
         */
        public static class ImageBean {

            private String image;

            public String getImage() {
                return image;
            }
        }

        public static class GoodsCommentBusinessBean {

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
