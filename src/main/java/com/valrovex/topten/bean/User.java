/*
 * An empty type with no fields or methods, so instances carry no state.
 */
package com.valrovex.topten.bean;

public class User {
}
