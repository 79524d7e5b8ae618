/*
 * Declares a Serializable type with no fields or methods, so its instances carry no data of their
 * own.
 */
package com.valrovex.topten.bean;

import java.io.Serializable;

public class GoodsDetailBean implements Serializable {
}
