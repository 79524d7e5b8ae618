package com.valrovex.topten.bean;

import java.util.List;

/**
 * Banners of a page.
 */
public class BannerBean {

    private List<Banner> list;

    public List<Banner> getList() {
        return list;
    }
}
