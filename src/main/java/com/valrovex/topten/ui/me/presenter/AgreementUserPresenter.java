/*
 * Adds no members to AgreementUserContract.AgreementUserPresenter; all behaviour comes from that
 * base class.
 */
package com.valrovex.topten.ui.me.presenter;

import com.valrovex.topten.ui.me.contract.AgreementUserContract;

public class AgreementUserPresenter extends AgreementUserContract.AgreementUserPresenter {
}
