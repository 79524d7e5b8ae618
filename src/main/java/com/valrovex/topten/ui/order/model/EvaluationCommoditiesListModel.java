/*
 * An empty Model for the evaluation-commodities-list contract; it declares no methods.
 */
package com.valrovex.topten.ui.order.model;

import com.valrovex.topten.ui.order.contract.EvaluationCommoditiesListContract;

public class EvaluationCommoditiesListModel implements EvaluationCommoditiesListContract.Model {
}
