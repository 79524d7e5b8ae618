/*
 * Empty implementation of OneContract.Model that adds no state or behavior.
 */
package com.valrovex.topten.ui.test.model;

import com.valrovex.topten.ui.test.contract.OneContract;

public class OneModel implements OneContract.Model {
}
