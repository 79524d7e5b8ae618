package com.valrovex.topten.bean;

import java.util.List;

/**
 * One page of browsed commodities.
 */
public class GoodsBrowseBean extends BasePageBean {

    private List<GoodsCommodityBean> list;

    public List<GoodsCommodityBean> getList() {
        return list;
    }
}
