/*
 * Sends address create and update requests for the current session and reacts to the server's
 * answer. Both paths show the response's desc whether or not the request succeeded, and call
 * goBack on the view only on success. Create also calls onRequestFinished before goBack.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.personalinformation.contract.EditAddressContract;
import com.valrovex.topten.utils.AppStateUtils;

public class EditAddressPresenterImpl extends EditAddressContract.EditAddressPresenter {

    @Override
    public void createAddress(String username, String mobile, String province, String city, String region, String detail, int is_default) {

        // The last four address parts are sent as province, city, region and detail, in the same
        // positions where saveAddress sends county and street.
        rxManager.add(model.addAddress(AppStateUtils.getSessionId(), username, mobile, province,
                city, region, detail, is_default).subscribe(new ResultCallback(context, true) {
            @Override
            protected void onSuccess(BaseRespose baseRespose) {
                super.onSuccess(baseRespose);
                view.showMessage(baseRespose.desc);
                if (baseRespose.success()) {
                    // Only the create path reports completion to the view before going back.
                    view.onRequestFinished();
                    view.goBack();
                }
            }
        }));
    }

    @Override
    public void saveAddress(int id, String username, String mobile, String province, String city, String county, String street, int is_default) {
        // Same as createAddress, but the id of the address being edited goes first, and a failed
        // save leaves the user on the screen with the message shown.
        rxManager.add(model.updateAddress(AppStateUtils.getSessionId(), id, username, mobile, province,
                city, county, street, is_default).subscribe(new ResultCallback(context, true) {
            @Override
            protected void onSuccess(BaseRespose baseRespose) {
                super.onSuccess(baseRespose);
                view.showMessage(baseRespose.desc);
                if (baseRespose.success()) {
                    view.goBack();
                }
            }
        }));
    }
}
