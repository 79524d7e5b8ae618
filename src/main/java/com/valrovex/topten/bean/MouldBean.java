/*
 * An empty class with no fields, methods or explicit constructor.
 */
package com.valrovex.topten.bean;

public class MouldBean {
}
