package com.valrovex.topten.ui.commodity.presenter;

import com.valrovex.topten.ui.commodity.contract.ShopEnterpriseQualificationContract;

/**
 * <p>className：ShopEnterpriseQualificationPresenter<p>
 * <p>packageName：com.valrovex.topten.ui.commodity.presenter<p>
 */
public class ShopEnterpriseQualificationPresenter extends ShopEnterpriseQualificationContract.ShopEnterpriseQualificationPresenter {
}
