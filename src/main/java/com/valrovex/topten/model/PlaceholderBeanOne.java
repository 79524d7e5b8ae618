/*
 * Empty class with no fields or methods, holding no data.
 */
package com.valrovex.topten.model;

public class PlaceholderBeanOne {
}
