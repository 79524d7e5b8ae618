package com.valrovex.topten.ui.home.model;

import com.valrovex.topten.ui.home.contract.AdDetailsContract;

/**
 * The AdDetails screen makes no requests of its own.
 */
public class AdDetailsModel implements AdDetailsContract.Model {
}
