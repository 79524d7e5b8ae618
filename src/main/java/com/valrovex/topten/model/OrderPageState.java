/*
 * Holds either paging values or products keyed by integer, depending on which constructor builds
 * it.
 */
package com.valrovex.topten.model;

import com.valrovex.topten.bean.OrderPageUserBean;

import java.util.HashMap;

public class OrderPageState {

    private int page;
    private int pageSize;
    private HashMap<Integer,OrderPageUserBean.ListBean.OrderProductBean> products;

    /**
     * Leaves products null, so getProducts returns null until setProducts is called.
     */
    public OrderPageState(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * The order id is stored in page, so getPage returns that id for objects built this way, while
     * pageSize stays 0.
     */
    public OrderPageState(int orderId,HashMap<Integer,OrderPageUserBean.ListBean.OrderProductBean> products) {
        this.page = orderId;
        this.products = products;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public HashMap<Integer, OrderPageUserBean.ListBean.OrderProductBean> getProducts() {
        return products;
    }

    public void setProducts(HashMap<Integer, OrderPageUserBean.ListBean.OrderProductBean> products) {
        this.products = products;
    }
}
