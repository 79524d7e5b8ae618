/*
 * Holds a stock lookup result: a count plus one detail block with name, version, width, remark,
 * order count, barcode, quantity and update time, all read-only through getters.
 */
package com.valrovex.topten.ui.home.bean;

/**
 * Stock information of a scanned product.
 */
public class StoreInfoBean {

    private int count;
    private StoreDetail detail;

    public int getCount() {
        return count;
    }

    public StoreDetail getDetail() {
        return detail;
    }

    public static class StoreDetail {

        private String name;
        private double version;
        private int width;
        private String remark;
        /**
         * Order count here and quantity below are strings, so they need parsing before any
         * arithmetic.
         */
        private String orderCount;
        /**
         * A double, so Double.toString gives exponent form for large values: 6901234567892 prints
         * as 6.901234567892E12; format it before showing it as a code.
         */
        private double barcode;
        private String quantity;
        private String updateTime;

        public String getName() {
            return name;
        }

        public double getVersion() {
            return version;
        }

        public int getWidth() {
            return width;
        }

        public String getRemark() {
            return remark;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public double getBarcode() {
            return barcode;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
