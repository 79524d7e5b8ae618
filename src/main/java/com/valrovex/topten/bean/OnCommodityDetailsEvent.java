/*
 * An empty class; instances carry no data, only their type.
 */
package com.valrovex.topten.bean;

public class OnCommodityDetailsEvent {
}
