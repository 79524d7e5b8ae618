package com.valrovex.topten.model;

/**
 * Posted on the bus under "ORDER_ITEM": an order changed, so the order lists must reload. It carries no data.
 */
public class OrderItemEvent {
}
