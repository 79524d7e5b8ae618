/*
 * Presenter for the privacy-policy contract, with no behaviour beyond what its base class
 * supplies.
 */
package com.valrovex.topten.ui.login.presenter;

import com.valrovex.topten.ui.login.contract.PrivacyPolicyContract;

public class PrivacyPolicyPresenterImpl extends PrivacyPolicyContract.PrivacyPolicyPresenter {
}
