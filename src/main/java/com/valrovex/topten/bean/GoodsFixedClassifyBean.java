package com.valrovex.topten.bean;

/**
 * A fixed home classification.
 */
public class GoodsFixedClassifyBean {
}
