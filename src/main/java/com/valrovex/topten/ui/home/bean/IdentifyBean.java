/*
 * Carries an anti-fake scan result as nested read-only beans: a state code on top, then data with
 * the verify type, remaining time and scan count, and inside that the matched goods. Every field
 * is private with only a getter, so values arrive through deserialization or reflection, never
 * through code here.
 */
package com.valrovex.topten.ui.home.bean;

import java.io.Serializable;

/**
 * Result of scanning an anti-fake code.
 */
public class IdentifyBean implements Serializable {

    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable like the goods class inside it; a field whose type is not serializable would
     * make Java serialization of the outer bean fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private GoodsBean goods;
        private int verifyType;
        /**
         * Remaining time and scan count are strings, so callers must parse them before doing
         * arithmetic.
         */
        private String timeRemaining;
        private String scansTimes;

        public GoodsBean getGoods() {
            return goods;
        }

        public int getVerifyType() {
            return verifyType;
        }

        public String getTimeRemaining() {
            return timeRemaining;
        }

        public String getScansTimes() {
            return scansTimes;
        }

        public static class GoodsBean implements Serializable {

            private int id;
            private int shop_id;
            private String share_code;
            private String title;
            private String image;

            public int getId() {
                return id;
            }

            public int getShop_id() {
                return shop_id;
            }

            public String getShare_code() {
                return share_code;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
