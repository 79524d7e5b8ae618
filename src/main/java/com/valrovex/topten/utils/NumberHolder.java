package com.valrovex.topten.utils;

/**
 * Id of the goods whose details screen is open (-1 when none), so a share password copied for the
 * same goods does not open it a second time.
 */
public class NumberHolder {

    public static int currentGoodsId = -1;
}
