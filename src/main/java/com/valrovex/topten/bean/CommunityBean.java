/*
 * Groups a list of ArticleBean items, recd, with one CirclePageBean, page; both are held by
 * reference and stay null until set.
 */
package com.valrovex.topten.bean;

import java.util.List;

public class CommunityBean {
    private List<ArticleBean> recd;
    private CirclePageBean page;

    public List<ArticleBean> getRecd() {
        return recd;
    }

    public void setRecd(List<ArticleBean> recd) {
        this.recd = recd;
    }

    public CirclePageBean getPage() {
        return page;
    }

    public void setPage(CirclePageBean page) {
        this.page = page;
    }
}
