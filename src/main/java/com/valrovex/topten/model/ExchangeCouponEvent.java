package com.valrovex.topten.model;

/**
 * Posted on the bus under "EXCHANGE_COUPON_ITEM": a coupon was exchanged. It carries no data.
 */
public class ExchangeCouponEvent {
}
