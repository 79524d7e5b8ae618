package com.valrovex.topten.ui.commodity.presenter;

import com.valrovex.topten.ui.commodity.contract.DetailsGroupMerchandiseContract;

/**
 * <p>className：DetailsGroupMerchandisePresenter<p>
 * <p>packageName：com.valrovex.topten.ui.commodity.presenter<p>
 */
public class DetailsGroupMerchandisePresenter extends DetailsGroupMerchandiseContract.DetailsGroupMerchandisePresenter {
}
