package com.valrovex.topten.bean;

import java.util.List;

/**
 * One page of coupons.
 */
public class CouponPage {

    private boolean lastPage;
    private List<Coupon> list;

    public boolean isLastPage() {
        return lastPage;
    }

    public List<Coupon> getList() {
        return list;
    }
}
