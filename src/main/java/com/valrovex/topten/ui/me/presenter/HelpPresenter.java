/*
 * Adds no members to HelpContract.HelpPresenter; all behaviour comes from that base class.
 */
package com.valrovex.topten.ui.me.presenter;

import com.valrovex.topten.ui.me.contract.HelpContract;

public class HelpPresenter extends HelpContract.HelpPresenter {
}
