/*
 * Models the cart as shop groups with nested lines: each CartListBean carries the shop's id,
 * title, a selection flag and its CartBean lines. Both levels have their own selection flag with a
 * setter, and nothing here links them. Keeping a group's flag in step with its lines is therefore
 * left to the caller. total_number is the only other mutable field and holds a line's quantity.
 */
package com.valrovex.topten.bean;

import java.util.List;

/**
 * A shop's group in the shopping cart.
 */
public class CartListBean {

    private int id;
    private String title;
    private boolean selection;
    private List<CartBean> cart;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelection() {
        return selection;
    }

    public void setSelection(boolean selection) {
        this.selection = selection;
    }

    public List<CartBean> getCart() {
        return cart;
    }

    public static class CartBean {

        /**
         * The line's own id, kept apart from goods_id and goods_sku_id; nothing here derives one
         * from another.
         */
        private int id;
        private int goods_id;
        private int goods_sku_id;
        private String title;
        private String image;
        private String buy_remark;
        /**
         * A double, so totals summed over several lines can show binary rounding and should be
         * formatted before display.
         */
        private double price;
        private int total_number;
        private int goodsPutaway;
        private boolean selection;

        public int getId() {
            return id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getGoods_sku_id() {
            return goods_sku_id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getBuy_remark() {
            return buy_remark;
        }

        public double getPrice() {
            return price;
        }

        public int getTotal_number() {
            return total_number;
        }

        /**
         * Changes the quantity in place; nothing here checks it against zero or a stock limit.
         */
        public void setTotal_number(int total_number) {
            this.total_number = total_number;
        }

        public int getGoodsPutaway() {
            return goodsPutaway;
        }

        public boolean isSelection() {
            return selection;
        }

        public void setSelection(boolean selection) {
            this.selection = selection;
        }
    }
}
