/*
 * Adds a ShopViewBean list, with a getter and setter, to whatever BasePageBean supplies.
 */
package com.valrovex.topten.bean;

import java.util.List;

public class ShopSearchShopBean extends BasePageBean {

    private List<ShopViewBean> list;

    public List<ShopViewBean> getList() {
        return list;
    }

    public void setList(List<ShopViewBean> list) {
        this.list = list;
    }
}
