package com.valrovex.topten.bean;

import java.util.List;

/**
 * One page of browsed commodities.
 */
public class GoodsBrowseBean {

    private boolean lastPage;
    private List<GoodsCommodityBean> list;

    public boolean isLastPage() {
        return lastPage;
    }

    public List<GoodsCommodityBean> getList() {
        return list;
    }
}
