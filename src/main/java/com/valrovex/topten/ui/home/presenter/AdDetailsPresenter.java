/*
 * Declares the ad details presenter with no members beyond its contract base.
 */
package com.valrovex.topten.ui.home.presenter;

import com.valrovex.topten.ui.home.contract.AdDetailsContract;

public class AdDetailsPresenter extends AdDetailsContract.AdDetailsPresenter {
}
