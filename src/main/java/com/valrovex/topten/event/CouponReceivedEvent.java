package com.valrovex.topten.event;

/**
 * Posted on the bus under "COUPON_ITEM": a coupon was claimed in the coupon centre. It carries no data.
 */
public class CouponReceivedEvent {
}
