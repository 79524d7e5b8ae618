package com.valrovex.topten.bean;

/**
 * Result of claiming the home coupon.
 */
public class RecevieCoupon {
}
