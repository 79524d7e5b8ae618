package com.valrovex.topten.ui.personalinformation.wallet.model;

import com.valrovex.topten.ui.personalinformation.wallet.contract.BillContract;

/**
 * 账单
 */
public class BillModel implements BillContract.Model {



}
