/*
 * Empty model for the new-address screen; it declares no members and makes no calls.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.topten.ui.personalinformation.contract.NewAddressContract;

public class NewAddressModel implements NewAddressContract.Model {
}
