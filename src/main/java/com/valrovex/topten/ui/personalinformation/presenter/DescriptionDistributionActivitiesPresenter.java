/*
 * Concrete presenter class that adds no members, so all of its behavior comes from the contract's
 * base presenter.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import com.valrovex.topten.ui.personalinformation.contract.DescriptionDistributionActivitiesContract;

public class DescriptionDistributionActivitiesPresenter extends DescriptionDistributionActivitiesContract.DescriptionDistributionPresenter {

}
