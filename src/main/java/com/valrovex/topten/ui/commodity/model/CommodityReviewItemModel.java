/*
 * Empty model satisfying CommodityReviewItemContract.Model; it declares no requests.
 */
package com.valrovex.topten.ui.commodity.model;

import com.valrovex.topten.ui.commodity.contract.CommodityReviewItemContract;

public class CommodityReviewItemModel implements CommodityReviewItemContract.Model {
}
