/*
 * Empty implementation of SwitchLanguageContract.Model that adds no state or behavior.
 */
package com.valrovex.topten.ui.test.model;

import com.valrovex.topten.ui.test.contract.SwitchLanguageContract;

public class SwitchLanguageModel implements SwitchLanguageContract.Model {
}
