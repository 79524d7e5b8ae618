/*
 * Extends BasePageBean with one list of GoodsCommodityBean entries, stored and returned by
 * reference through its accessors.
 */
package com.valrovex.topten.bean;

import java.util.List;

public class GoodsPageCollectListBean extends BasePageBean {


    private List<GoodsCommodityBean> list;

    public List<GoodsCommodityBean> getList() {
        return list;
    }

    public void setList(List<GoodsCommodityBean> list) {
        this.list = list;
    }


}
