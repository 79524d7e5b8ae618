/*
 * An empty Model for the my-order contract; it declares no methods.
 */
package com.valrovex.topten.ui.order.model;

import com.valrovex.topten.ui.order.contract.MyOrderContract;

public class MyOrderModel implements MyOrderContract.Model {
}
