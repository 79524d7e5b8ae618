package com.valrovex.topten.ui.personalinformation.wallet.model;

import com.valrovex.topten.ui.personalinformation.wallet.contract.MyWalletContract;

/**
 * 我的钱包
 */
public class MyWalletModel implements MyWalletContract.Model {


}
