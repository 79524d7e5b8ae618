/*
 * Answers a freight query for one shop with a list of FreightBean options and a list of Coupon
 * named discountUser. Each option has a selection flag with a setter, and nothing here keeps only
 * one option selected. A caller that selects one must clear the others itself.
 */
package com.valrovex.topten.bean;

import java.util.List;

/**
 * Freight choices for a shop.
 */
public class FreightGetfreightBean {

    private List<FreightBean> freight;
    private List<Coupon> discountUser;

    public List<FreightBean> getFreight() {
        return freight;
    }

    public List<Coupon> getDiscountUser() {
        return discountUser;
    }

    public static class FreightBean {

        private int id;
        private double price;
        private int flag;
        private String logistics_name;
        private boolean selection;

        public int getId() {
            return id;
        }

        /**
         * Unlike most beans here, id and price have setters, so an option can be built or adjusted
         * in code.
         */
        public void setId(int id) {
            this.id = id;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getFlag() {
            return flag;
        }

        public String getLogistics_name() {
            return logistics_name;
        }

        public boolean isSelection() {
            return selection;
        }

        public void setSelection(boolean selection) {
            this.selection = selection;
        }
    }
}
