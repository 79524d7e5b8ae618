/*
 * AgreementUserContract.Model implementation with no members, so it holds no state and makes no
 * requests.
 */
package com.valrovex.topten.ui.me.model;

import com.valrovex.topten.ui.me.contract.AgreementUserContract;

public class AgreementUserModel implements AgreementUserContract.Model {

}
