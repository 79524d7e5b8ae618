/*
 * Empty model satisfying DetailsGroupMerchandiseContract.Model; it declares no requests of its
 * own.
 */
package com.valrovex.topten.ui.commodity.model;

import com.valrovex.topten.ui.commodity.contract.DetailsGroupMerchandiseContract;

public class DetailsGroupMerchandiseModel implements DetailsGroupMerchandiseContract.Model {
}
