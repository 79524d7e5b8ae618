/*
 * Extends BasePageBean with a list of notice entries, each a read-only set of int codes, text, a
 * url and an image address.
 */
package com.valrovex.topten.bean;

import java.util.List;

/**
 * One page of notices.
 */
public class NoticePageBean extends BasePageBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private int type;
        /**
         * reading and isTop are ints rather than booleans, so any true/false test must compare
         * numbers; an absent value reads as 0.
         */
        private int reading;
        private int isTop;
        private int send_id;
        private String title;
        private String content;
        private String create_time;
        /**
         * url and image are plain strings with no default, so either can be null or empty and must
         * be checked before it is loaded.
         */
        private String url;
        private String image;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getReading() {
            return reading;
        }

        public int getIsTop() {
            return isTop;
        }

        public int getSend_id() {
            return send_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }
    }
}
