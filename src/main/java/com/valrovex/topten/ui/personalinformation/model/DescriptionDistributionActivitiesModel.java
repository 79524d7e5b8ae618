/*
 * Empty model for the distribution activities description screen; it declares no members and makes
 * no calls.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.topten.ui.personalinformation.contract.DescriptionDistributionActivitiesContract;

public class DescriptionDistributionActivitiesModel implements DescriptionDistributionActivitiesContract.Model {
}
