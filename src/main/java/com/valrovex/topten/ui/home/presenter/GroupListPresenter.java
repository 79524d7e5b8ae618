/*
 * Declares the group list presenter with no members beyond its contract base.
 */
package com.valrovex.topten.ui.home.presenter;

import com.valrovex.topten.ui.home.contract.GroupListContract;

public class GroupListPresenter extends GroupListContract.GroupListPresenter {


}
