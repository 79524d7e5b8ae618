/*
 * An empty Model for the evaluate-commodity-details contract; it declares no methods.
 */
package com.valrovex.topten.ui.order.model;

import com.valrovex.topten.ui.order.contract.EvaluateCommodityDetailsContract;

public class EvaluateCommodityDetailsModel implements EvaluateCommodityDetailsContract.Model {
}
