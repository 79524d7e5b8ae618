package com.valrovex.topten.model;

/**
 * Posted on the bus under "SHOPPING_CART_SETTLEMENT": an order was placed or paid, so the cart must reload. It carries no data.
 */
public class ShoppingCartSettlementEvent {
}
