/*
 * Supplies an empty Model that adds nothing to BaseModel.
 */
package com.valrovex.topten.ui.login.model;

import com.valrovex.topten.ui.login.contract.PrivacyPolicyContract;

public class PrivacyPolicyModel implements PrivacyPolicyContract.Model {
}
