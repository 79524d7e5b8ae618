package com.valrovex.topten.ui.test.presenter;

import com.valrovex.topten.ui.test.contract.OneContract;

/**
 * OneFragment's presenter. The demo list has no data source (OneModel is empty), so a pull to
 * refresh or load more only ends the view's refresh or load-more state.
 */
public class TestPresenter extends OneContract.OneContractPresenter {

    @Override
    public void requestData(boolean isDownRefresh) {
        view.requestData(isDownRefresh);
    }
}
