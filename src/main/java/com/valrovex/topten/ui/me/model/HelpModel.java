/*
 * HelpContract.Model implementation with no members, so it holds no state and makes no requests.
 */
package com.valrovex.topten.ui.me.model;

import com.valrovex.topten.ui.me.contract.HelpContract;

public class HelpModel implements HelpContract.Model {

}
