/*
 * Empty model for the integral screen; it declares no members and makes no calls.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.topten.ui.personalinformation.contract.IntegralContract;

public class IntegralModel implements IntegralContract.Model {
}
