/*
 * Adds a GoodsCommodityBean list, with a getter and setter, to whatever BasePageBean supplies.
 */
package com.valrovex.topten.bean;

import java.util.List;

public class ShopGoodsBean extends BasePageBean {


    private List<GoodsCommodityBean> list;

    public List<GoodsCommodityBean> getList() {
        return list;
    }

    public void setList(List<GoodsCommodityBean> list) {
        this.list = list;
    }

}
