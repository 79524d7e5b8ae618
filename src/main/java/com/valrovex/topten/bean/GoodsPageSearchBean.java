/*
 * Adds to BasePageBean a list of GoodsCommodityBean items, stored and returned by reference,
 * uncopied.
 */
package com.valrovex.topten.bean;

import java.util.List;

public class GoodsPageSearchBean extends BasePageBean {
    private List<GoodsCommodityBean> list;

    public List<GoodsCommodityBean> getList() {
        return list;
    }

    public void setList(List<GoodsCommodityBean> list) {
        this.list = list;
    }
}
