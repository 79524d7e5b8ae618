/*
 * Review-item presenter with no members; all of its behaviour comes from the contract base class.
 */
package com.valrovex.topten.ui.commodity.presenter;

import com.valrovex.topten.ui.commodity.contract.CommodityReviewItemContract;

public class CommodityReviewItemPresenter extends CommodityReviewItemContract.CommodityReviewItemPresenter {

}
