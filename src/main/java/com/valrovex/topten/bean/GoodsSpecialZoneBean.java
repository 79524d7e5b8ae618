/*
 * Wraps one page object whose list holds the zone's goods; reading them takes getPage() then
 * getList(), and either step can return null.
 */
package com.valrovex.topten.bean;

import java.util.List;

/**
 * One page of a special zone's goods.
 */
public class GoodsSpecialZoneBean {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean extends BasePageBean {

        private List<GoodsCommodityBean> list;

        public List<GoodsCommodityBean> getList() {
            return list;
        }
    }
}
