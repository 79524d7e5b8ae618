/*
 * Holds only a list of CirclePageBean.ListBean entries, recd, which stays null until setRecd is
 * called.
 */
package com.valrovex.topten.bean;

import java.util.List;

public class CommunityRecommend {
    private List<CirclePageBean.ListBean> recd;

    public List<CirclePageBean.ListBean> getRecd() {
        return recd;
    }

    public void setRecd(List<CirclePageBean.ListBean> recd) {
        this.recd = recd;
    }
}
