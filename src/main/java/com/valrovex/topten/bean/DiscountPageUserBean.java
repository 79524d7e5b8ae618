package com.valrovex.topten.bean;

/**
 * One page of the user's coupons.
 */
public class DiscountPageUserBean {
}
