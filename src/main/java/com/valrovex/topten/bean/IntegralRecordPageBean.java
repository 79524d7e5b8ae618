/*
 * Extends BasePageBean with a list of record entries; each entry exposes its fields through
 * getters only, and the list itself can be null when not filled.
 */
package com.valrovex.topten.bean;

import java.util.List;

/**
 * One page of points or balance records.
 */
public class IntegralRecordPageBean extends BasePageBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int state;
        private String title;
        private String create_time;
        /**
         * price is a double while total_price and fee are strings, so adding them up needs parsing
         * first, and the strings are shown exactly as received.
         */
        private double price;
        private String total_price;
        private String fee;
        private String merchant;

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public double getPrice() {
            return price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getFee() {
            return fee;
        }

        public String getMerchant() {
            return merchant;
        }
    }
}
