/*
 * Presenter for the new-address contract; it adds no behaviour of its own.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import com.valrovex.topten.ui.personalinformation.contract.NewAddressContract;

public class NewAddressPresenter extends NewAddressContract.NewAddressPresenter {
}
