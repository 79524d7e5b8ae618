/*
 * Extends BasePageBean with a list of ListBean rows, each describing one order or refund with its
 * shop, money totals, recipient address, times, assemble counters and refund codes, plus its
 * products as OrderProductBean both as a list and as one single value. Both nested classes
 * implement Serializable, so a row with its products can be handed over through Java
 * serialization, provided the list implementations are serializable too. Only OrderProductBean has
 * setters, for id, price, status, refund, is_refund and comment_type, so callers can change a
 * product after it has been read.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's orders or refunds.
 */
public class OrderPageUserBean extends BasePageBean {

    /**
     * The page's rows; null when nothing filled it, so callers check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable with no serialVersionUID declared, so the JVM computes one from the class
     * shape; adding or removing a field changes it and makes rows serialized earlier fail to read
     * back.
     */
    public static class ListBean implements Serializable {

        /**
         * id and order_id are separate ints; nothing here links them, and each reads 0 when
         * absent.
         */
        private int id;
        private int order_id;
        /**
         * state and status are both int codes kept as received; this class gives them no meaning
         * and checks no range.
         */
        private int state;
        private int status;
        private int shop_id;
        private String shop_name;
        private String shop_image;
        private String order_number;
        /**
         * The money values are doubles kept as they arrived and never recomputed from each other,
         * so total_price_shop need not equal the products' prices plus freight_price minus
         * discount_coupon_price.
         */
        private double total_price;
        private double total_price_shop;
        private double freight_price;
        private double discount_coupon_price;
        private double price;
        /**
         * number is an int count per row; nothing here multiplies it by price.
         */
        private int number;
        private String title;
        private String image;
        private String buy_remark;
        private String rec_name;
        /**
         * Recipient and address parts are separate strings; a full address has to be joined by the
         * caller, and any part may be null.
         */
        private String rec_mobile;
        private String province;
        private String city;
        private String region;
        private String detailed_address;
        /**
         * All times are text as received; none is parsed here, and the order of create_time,
         * pay_finished_time and delivery_time is not checked.
         */
        private String create_time;
        private String pay_finished_time;
        private String delivery_time;
        /**
         * The assemble values are plain ints stored independently, so a remaining count such as 3
         * - 1 = 2 from assemble_needed and already_assemble must be computed by callers, and
         * nothing stops already_assemble exceeding assemble_needed.
         */
        private int is_assemble;
        private int assemble_type;
        private int assemble_id;
        private int assemble_needed;
        private int already_assemble;
        /**
         * assemble_end_time is text, so any countdown needs it parsed first.
         */
        private String assemble_end_time;
        /**
         * is_refude_ok, refund_id, refund_types and issue_status are int codes that read 0 when
         * absent.
         */
        private int is_refude_ok;
        private int refund_id;
        private int refund_types;
        private int issue_status;
        private String cause;
        private String remark;
        /**
         * Products appear two ways, orderProduct as a list and order as a single OrderProductBean;
         * either may be null depending on what was filled, so callers check the one they read.
         */
        private List<OrderProductBean> orderProduct;
        private OrderProductBean order;

        public int getId() {
            return id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getState() {
            return state;
        }

        public int getStatus() {
            return status;
        }

        public int getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_image() {
            return shop_image;
        }

        public String getOrder_number() {
            return order_number;
        }

        public double getTotal_price() {
            return total_price;
        }

        public double getTotal_price_shop() {
            return total_price_shop;
        }

        public double getFreight_price() {
            return freight_price;
        }

        public double getDiscount_coupon_price() {
            return discount_coupon_price;
        }

        public double getPrice() {
            return price;
        }

        public int getNumber() {
            return number;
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

        public String getRec_name() {
            return rec_name;
        }

        public String getRec_mobile() {
            return rec_mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }

        public String getDetailed_address() {
            return detailed_address;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPay_finished_time() {
            return pay_finished_time;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public int getIs_assemble() {
            return is_assemble;
        }

        public int getAssemble_type() {
            return assemble_type;
        }

        public int getAssemble_id() {
            return assemble_id;
        }

        public int getAssemble_needed() {
            return assemble_needed;
        }

        public int getAlready_assemble() {
            return already_assemble;
        }

        public String getAssemble_end_time() {
            return assemble_end_time;
        }

        public int getIs_refude_ok() {
            return is_refude_ok;
        }

        public int getRefund_id() {
            return refund_id;
        }

        public int getRefund_types() {
            return refund_types;
        }

        public int getIssue_status() {
            return issue_status;
        }

        public String getCause() {
            return cause;
        }

        public String getRemark() {
            return remark;
        }

        public List<OrderProductBean> getOrderProduct() {
            return orderProduct;
        }

        public OrderProductBean getOrder() {
            return order;
        }

        /**
         * One product line, Serializable like its row so the row's product list survives
         * serialization; most fields are read-only, but six have setters so its local state can be
         * changed after reading.
         */
        public static class OrderProductBean implements Serializable {

            private int id;
            private int goods_id;
            private int goods_sku_id;
            private String title;
            private String image;
            private String buy_remark;
            private double price;
            private int number;
            /**
             * status is an Integer, not int, so an absent value is null rather than 0 and unboxing
             * it into an int throws NullPointerException; check for null first.
             */
            private Integer status;
            private int refund;
            private int is_refund;
            private int is_refund_ok;
            private int comment_type;
            private int refund_id;
            private int goodsPutaway;
            /**
             * orderDetailPrice is a separate double from price and is not derived from price and
             * number here.
             */
            private double orderDetailPrice;
            private String shop_name;
            private String shop_image;
            private String order_number;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public void setPrice(double price) {
                this.price = price;
            }

            public int getNumber() {
                return number;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public int getRefund() {
                return refund;
            }

            public void setRefund(int refund) {
                this.refund = refund;
            }

            public int getIs_refund() {
                return is_refund;
            }

            public void setIs_refund(int is_refund) {
                this.is_refund = is_refund;
            }

            public int getIs_refund_ok() {
                return is_refund_ok;
            }

            public int getComment_type() {
                return comment_type;
            }

            public void setComment_type(int comment_type) {
                this.comment_type = comment_type;
            }

            public int getRefund_id() {
                return refund_id;
            }

            public int getGoodsPutaway() {
                return goodsPutaway;
            }

            public double getOrderDetailPrice() {
                return orderDetailPrice;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_image() {
                return shop_image;
            }

            public String getOrder_number() {
                return order_number;
            }
        }
    }
}
