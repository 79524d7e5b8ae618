/*
 * Carries the full set of values for one order as plain private fields, each with a matching
 * public getter and setter. There is only the implicit constructor and no logic, validation or
 * derived value. Prices, counts, flags and timestamps sit side by side, and nothing relates one to
 * another. An instance starts with 0, 0.0 or null in every field and is filled one field at a time
 * through the setters, so any field a caller never sets reads as that default. Accessor names keep
 * the underscored field names, as in getOrder_number.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;

/**
 * Implementing Serializable is enough for Java serialization here because every field is a
 * primitive or a String. Adding a field of a non-serializable type would make serializing an
 * instance throw NotSerializableException.
 */
public class OrderDetailsBean implements Serializable{

    /**
     * An unset id reads 0, so a caller cannot tell a missing id from an id of 0.
     */
    private int id;
    /**
     * Kept as a String, so the value is stored exactly as given, leading zeros and letters
     * included. Compare it with equals, not ==.
     */
    private String order_number;
    /**
     * An int, while by_user_id further down is a String, so comparing the two needs a conversion
     * first.
     */
    private int user_id;
    private String user_nick;
    /**
     * shop_id is a String even though id and user_id are ints. Use each id with its own type.
     */
    private String shop_id;
    private String shop_name;
    /**
     * assemble_id is a String while is_assemble and assemble_type are ints. Each is set on its
     * own, and setting one leaves the others unchanged.
     */
    private String assemble_id;
    private String remark;
    private String rec_name;
    private String rec_mobile;
    /**
     * Prices are separate doubles and no method adds or subtracts them. For example, total_price
     * is not recomputed when freight_price or discount_coupon_price changes.
     */
    private double total_price;
    private double freight_price;
    /**
     * A plain int code. No constants or checks here limit which values it may hold.
     */
    private int pay_type;
    private String transaction_id;
    private int total_integral;
    /**
     * Every time field in this class is a String stored as received, with no parsing or format
     * check. An unset time is null, not an empty string.
     */
    private String pay_finished_time;
    private String deal_finished_time;
    private String cancellation_time;
    private String refund_reason;
    /**
     * An int with no enum or range check in this class, so an unexpected value is stored and
     * returned unchanged.
     */
    private int state;
    private String create_time;
    /**
     * Flag-like fields such as is_assemble, is_assemble_leader, is_refund and deleted are ints
     * rather than booleans, so any int can be stored in them.
     */
    private int is_assemble;
    private int integral_type;
    /**
     * Kept as a String, unlike the int total_integral above, so the two cannot be compared or
     * summed without parsing.
     */
    private String integral;
    private String discount_coupon_id;
    private double discount_coupon_price;
    private int discount_coupon_type;
    /**
     * third_order_number and order_number are independent Strings. Setting one does not change the
     * other.
     */
    private String third_order_number;
    private int assemble_type;
    /**
     * logistics_state is a String while logistics_id is an int. The class never derives one from
     * the other.
     */
    private String logistics_state;
    private int logistics_id;
    private int is_assemble_leader;
    private int refund;
    private String cause_time;
    private String cause;
    private String refund_time;
    /**
     * The refund values (refund, is_refund, refund_price, refund_time, refund_reason) are separate
     * fields. Setting one leaves the others as they were.
     */
    private double refund_price;
    private String express_id;
    /**
     * already_assemble and assemble_needed are independent ints that nothing here relates. A
     * remaining count, such as 3 needed minus 1 already, would have to be computed by the caller.
     */
    private int already_assemble;
    private int assemble_needed;
    private String customer_remark;
    /**
     * The address lives in four separate Strings (province, city, region, detailed_address), and
     * no method joins them.
     */
    private String detailed_address;
    private String province;
    private String city;
    private String region;
    private String shop_image;
    private String user_head;
    private String assemble_end_time;
    private String delivery_time;
    private int is_refund;
    private int deleted;
    private double commission_price;
    private String assemble_succeed_time;
    /**
     * A String, unlike the int user_id, so an id set here keeps its text form.
     */
    private String by_user_id;
    /**
     * sum_order_id and assemble_fail_time are declared further down among the accessors rather
     * than here. Java allows this, since where a field is declared inside a class does not affect
     * access to it.
     */
    private double integral_price;

    public String getCustomer_remark() {
        return customer_remark;
    }

    /**
     * Each setter stores its argument as given, with no null, range or format check, and each
     * getter returns the stored value unchanged.
     */
    public void setCustomer_remark(String customer_remark) {
        this.customer_remark = customer_remark;
    }

    public String getDetailed_address() {
        return detailed_address;
    }

    public void setDetailed_address(String detailed_address) {
        this.detailed_address = detailed_address;
    }

    public double getIntegral_price() {
        return integral_price;
    }

    public void setIntegral_price(double integral_price) {
        this.integral_price = integral_price;
    }

    public String getAssemble_end_time() {
        return assemble_end_time;
    }

    public void setAssemble_end_time(String assemble_end_time) {
        this.assemble_end_time = assemble_end_time;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public double getCommission_price() {
        return commission_price;
    }

    public void setCommission_price(double commission_price) {
        this.commission_price = commission_price;
    }

    public int getAssemble_needed() {
        return assemble_needed;
    }

    public void setAssemble_needed(int assemble_needed) {
        this.assemble_needed = assemble_needed;
    }

    public String getPay_finished_time() {
        return pay_finished_time;
    }

    public void setPay_finished_time(String pay_finished_time) {
        this.pay_finished_time = pay_finished_time;
    }

    public int getAlready_assemble() {
        return already_assemble;
    }

    public void setAlready_assemble(int already_assemble) {
        this.already_assemble = already_assemble;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCause_time() {
        return cause_time;
    }

    public void setCause_time(String cause_time) {
        this.cause_time = cause_time;
    }

    public int getTotal_integral() {
        return total_integral;
    }

    public void setTotal_integral(int total_integral) {
        this.total_integral = total_integral;
    }

    public int getIntegral_type() {
        return integral_type;
    }

    public void setIntegral_type(int integral_type) {
        this.integral_type = integral_type;
    }

    public double getDiscount_coupon_price() {
        return discount_coupon_price;
    }

    public void setDiscount_coupon_price(double discount_coupon_price) {
        this.discount_coupon_price = discount_coupon_price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getRec_name() {
        return rec_name;
    }

    public void setRec_name(String rec_name) {
        this.rec_name = rec_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getIs_assemble() {
        return is_assemble;
    }

    public void setIs_assemble(int is_assemble) {
        this.is_assemble = is_assemble;
    }

    public int getIs_assemble_leader() {
        return is_assemble_leader;
    }

    public void setIs_assemble_leader(int is_assemble_leader) {
        this.is_assemble_leader = is_assemble_leader;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    /**
     * Reads sum_order_id, which is declared later in the class. It is 0 until setSum_order_id is
     * called.
     */
    public int getSum_order_id() {
        return sum_order_id;
    }

    public void setSum_order_id(int sum_order_id) {
        this.sum_order_id = sum_order_id;
    }

    public String getExpress_id() {
        return express_id;
    }

    public void setExpress_id(String express_id) {
        this.express_id = express_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getRec_mobile() {
        return rec_mobile;
    }

    public void setRec_mobile(String rec_mobile) {
        this.rec_mobile = rec_mobile;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getAssemble_id() {
        return assemble_id;
    }

    public void setAssemble_id(String assemble_id) {
        this.assemble_id = assemble_id;
    }

    public double getFreight_price() {
        return freight_price;
    }

    public void setFreight_price(double freight_price) {
        this.freight_price = freight_price;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public String getThird_order_number() {
        return third_order_number;
    }

    public void setThird_order_number(String third_order_number) {
        this.third_order_number = third_order_number;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCancellation_time() {
        return cancellation_time;
    }

    public void setCancellation_time(String cancellation_time) {
        this.cancellation_time = cancellation_time;
    }

    /**
     * Declared between accessors but still an ordinary instance field. It defaults to 0 and is
     * serialized with the rest.
     */
    private int sum_order_id;

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public int getDiscount_coupon_type() {
        return discount_coupon_type;
    }

    public void setDiscount_coupon_type(int discount_coupon_type) {
        this.discount_coupon_type = discount_coupon_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(double refund_price) {
        this.refund_price = refund_price;
    }

    public int getLogistics_id() {
        return logistics_id;
    }

    public void setLogistics_id(int logistics_id) {
        this.logistics_id = logistics_id;
    }

    /**
     * Returns null until setAssemble_fail_time is called, as with every String field here.
     */
    public String getAssemble_fail_time() {
        return assemble_fail_time;
    }

    public void setAssemble_fail_time(String assemble_fail_time) {
        this.assemble_fail_time = assemble_fail_time;
    }

    /**
     * Like sum_order_id, placed after its accessors. Its position has no effect on behaviour or
     * serialization.
     */
    private String assemble_fail_time;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getDeal_finished_time() {
        return deal_finished_time;
    }

    public void setDeal_finished_time(String deal_finished_time) {
        this.deal_finished_time = deal_finished_time;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getDiscount_coupon_id() {
        return discount_coupon_id;
    }

    public void setDiscount_coupon_id(String discount_coupon_id) {
        this.discount_coupon_id = discount_coupon_id;
    }

    public int getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(int is_refund) {
        this.is_refund = is_refund;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public String getBy_user_id() {
        return by_user_id;
    }

    public void setBy_user_id(String by_user_id) {
        this.by_user_id = by_user_id;
    }

    public String getLogistics_state() {
        return logistics_state;
    }

    public void setLogistics_state(String logistics_state) {
        this.logistics_state = logistics_state;
    }

    public String getShop_image() {
        return shop_image;
    }

    public void setShop_image(String shop_image) {
        this.shop_image = shop_image;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public int getAssemble_type() {
        return assemble_type;
    }

    public void setAssemble_type(int assemble_type) {
        this.assemble_type = assemble_type;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getAssemble_succeed_time() {
        return assemble_succeed_time;
    }

    public void setAssemble_succeed_time(String assemble_succeed_time) {
        this.assemble_succeed_time = assemble_succeed_time;
    }

}
