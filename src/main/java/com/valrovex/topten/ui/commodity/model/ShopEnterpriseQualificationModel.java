/*
 * Empty model satisfying ShopEnterpriseQualificationContract.Model; it declares no requests of its
 * own.
 */
package com.valrovex.topten.ui.commodity.model;

import com.valrovex.topten.ui.commodity.contract.ShopEnterpriseQualificationContract;

public class ShopEnterpriseQualificationModel implements ShopEnterpriseQualificationContract.Model {
}
