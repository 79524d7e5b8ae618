/*
 * Holds one page of order results: page metadata plus a list of OrderItem entries, both
 * Serializable so a whole page can go through Java serialization. The class only stores what it is
 * given and derives nothing, so totalPage, firstPage and lastPage are never computed from
 * totalRow, pageNumber or pageSize and can disagree with them if set that way. Serializing an
 * instance requires the list's implementation and every Object-typed value inside the items to be
 * Serializable as well.
 */
package com.valrovex.topten.ui.me.bean;

import java.io.Serializable;
import java.util.List;

public class PagedList implements Serializable {
    /**
     * Page metadata is kept as received; for example, totalRow 45 with pageSize 20 would fit
     * totalPage 3, but nothing here checks or fixes that relation.
     */
    private int totalRow;
    private int pageNumber;
    private boolean firstPage;
    private boolean lastPage;
    private int totalPage;
    private int pageSize;
    /**
     * This is null until set, so callers iterating the page need to handle a missing list as well
     * as an empty one.
     */
    private List<OrderItem> list;
    /**
     * This is one order row; like the outer class it only stores values, and it must stay
     * Serializable for the outer page to serialize.
     */
    public static class OrderItem implements Serializable{

        /**
         * Fields typed Object keep whatever value was stored, with no type given here, so code
         * reading them has to check the runtime type before casting.
         */
        private Object transaction_id;
        private String an_paper_code;
        private Object validation_time;
        private int mail_id;
        private String create_time;
        /**
         * Amounts are plain ints with no unit or range enforced; total_price is not computed from
         * price and express_fee.
         */
        private int total_price;
        private int express_fee;
        private String order_number;
        private String an_sn;
        /**
         * goods_order_id, rec_id, mail_id, user_id and id are separate int ids; a field never set
         * reads as 0, since int fields default to 0.
         */
        private int goods_order_id;
        private String manufacturer_name;
        private int rec_id;
        private Object is_receipt;
        /**
         * logistics_id and express_id are Strings while the other ids are ints, so they compare
         * with equals rather than ==.
         */
        private String logistics_id;
        private Object pay_time;
        private String express_id;
        private int user_id;
        private int rec_type;
        private int price;
        private Object pay_type;
        private Object deal_finished_time;
        private int id;
        private Object an_paper_pic;
        /**
         * order_state is a raw int; no set of allowed values is defined in this class.
         */
        private int order_state;

        public Object getTransaction_id() {
            return transaction_id;
        }

        public void setTransaction_id(Object transaction_id) {
            this.transaction_id = transaction_id;
        }

        public String getAn_paper_code() {
            return an_paper_code;
        }

        public void setAn_paper_code(String an_paper_code) {
            this.an_paper_code = an_paper_code;
        }

        public Object getValidation_time() {
            return validation_time;
        }

        public void setValidation_time(Object validation_time) {
            this.validation_time = validation_time;
        }

        public int getMail_id() {
            return mail_id;
        }

        public void setMail_id(int mail_id) {
            this.mail_id = mail_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getTotal_price() {
            return total_price;
        }

        public void setTotal_price(int total_price) {
            this.total_price = total_price;
        }

        public int getExpress_fee() {
            return express_fee;
        }

        public void setExpress_fee(int express_fee) {
            this.express_fee = express_fee;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getAn_sn() {
            return an_sn;
        }

        public void setAn_sn(String an_sn) {
            this.an_sn = an_sn;
        }

        public int getGoods_order_id() {
            return goods_order_id;
        }

        public void setGoods_order_id(int goods_order_id) {
            this.goods_order_id = goods_order_id;
        }

        public String getManufacturer_name() {
            return manufacturer_name;
        }

        public void setManufacturer_name(String manufacturer_name) {
            this.manufacturer_name = manufacturer_name;
        }

        public int getRec_id() {
            return rec_id;
        }

        public void setRec_id(int rec_id) {
            this.rec_id = rec_id;
        }

        public Object getIs_receipt() {
            return is_receipt;
        }

        public void setIs_receipt(Object is_receipt) {
            this.is_receipt = is_receipt;
        }

        public String getLogistics_id() {
            return logistics_id;
        }

        public void setLogistics_id(String logistics_id) {
            this.logistics_id = logistics_id;
        }

        public Object getPay_time() {
            return pay_time;
        }

        public void setPay_time(Object pay_time) {
            this.pay_time = pay_time;
        }

        public String getExpress_id() {
            return express_id;
        }

        public void setExpress_id(String express_id) {
            this.express_id = express_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getRec_type() {
            return rec_type;
        }

        public void setRec_type(int rec_type) {
            this.rec_type = rec_type;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public Object getPay_type() {
            return pay_type;
        }

        public void setPay_type(Object pay_type) {
            this.pay_type = pay_type;
        }

        public Object getDeal_finished_time() {
            return deal_finished_time;
        }

        public void setDeal_finished_time(Object deal_finished_time) {
            this.deal_finished_time = deal_finished_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getAn_paper_pic() {
            return an_paper_pic;
        }

        public void setAn_paper_pic(Object an_paper_pic) {
            this.an_paper_pic = an_paper_pic;
        }

        public int getOrder_state() {
            return order_state;
        }

        public void setOrder_state(int order_state) {
            this.order_state = order_state;
        }
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * This returns the stored reference itself, so changes to the returned list change this page.
     */
    public List<OrderItem> getList() {
        return list;
    }

    /**
     * This keeps the passed reference without copying, so later changes by the caller show up
     * here.
     */
    public void setList(List<OrderItem> list) {
        this.list = list;
    }
}
