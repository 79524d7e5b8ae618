package com.valrovex.topten.bean;

/**
 * A community circle in detail.
 */
public class CircleViewBean {
}
