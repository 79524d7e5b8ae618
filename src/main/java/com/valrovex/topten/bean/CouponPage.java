/*
 * Holds one page of Coupon entries plus the last-page flag inherited from BasePageBean.
 */
package com.valrovex.topten.bean;

import java.util.List;

/**
 * One page of coupons.
 */
public class CouponPage extends BasePageBean {

    private List<Coupon> list;

    public List<Coupon> getList() {
        return list;
    }
}
