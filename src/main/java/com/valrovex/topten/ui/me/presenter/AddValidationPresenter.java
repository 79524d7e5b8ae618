/*
 * Backs the add-validation form. Each public method sends one model request, adds the subscription
 * to rxManager and routes the ResultCallback result to the view. Address and fee payloads are cast
 * from response.data and shown only when the response succeeds. On the error path the view's
 * loading indicator is hidden. Image upload is the only call with its own progress HUD, which is
 * created on the first upload and reused after that.
 */
package com.valrovex.topten.ui.me.presenter;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.me.bean.AddressInfo;
import com.valrovex.topten.ui.me.bean.FeeInfo;
import com.valrovex.topten.ui.me.contract.AddValidationContract;
import com.valrovex.topten.utils.AppStateUtils;

/**
 * Every request sends the session id from AppStateUtils along with the user's input.
 */
public class AddValidationPresenter extends AddValidationContract.AddValidationPresenter {


    /**
     * Created on the first uploadImage call and kept for later uploads; it is dismissed on success
     * and switched to an error status on failure.
     */
    private SVProgressHUD progressHud;

    @Override
    public void loadAddresses(String shopId) {

        // ResultCallback is raw here, so response.data arrives untyped and is cast to AddressInfo
        // only after success() is true.
        rxManager.add(model.fetchAddresses(AppStateUtils.getSessionId(),shopId)
        .subscribe(new ResultCallback(context, true) {
            @Override
            protected void onSuccess(BaseRespose response) {
                super.onSuccess(response);
                if (response.success()) {
                    view.showUserInfo((AddressInfo) response.data);
                }
            }

            @Override
            protected void onError(String message) {
                // Only the error path hides loading; an unsuccessful response in onSuccess leaves
                // the view as it is.
                view.hideLoading();
            }
        }));
    }

    @Override
    public void uploadImage(String path) {

        if (progressHud == null) {
            progressHud = new SVProgressHUD(context);
        }

        // Shown before subscribing, so the status stays visible for the whole upload.
        progressHud.showWithStatus("上传图片中");
        rxManager.add(model.uploadImage(AppStateUtils.getSessionId(),path)
                .subscribe(new ResultCallback<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose<String> response) {
                        super.onSuccess(response);
                        // Only a success with a non-empty string reaches showUploadedImage. An empty
                        // or unsuccessful response only dismisses the HUD.
                        progressHud.dismiss();
                        if (response.success() && !StringUtils.isEmpty(response.data)) {
                            view.showUploadedImage(response.data);
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        // The HUD is switched to an error message here instead of being dismissed.
                        progressHud.showErrorWithStatus("上传图片失败");
                    }
                }));

    }

    @Override
    public void loadFee(String shopId, String cityId) {

        // Follows the same pattern as loadAddresses: fee info only on success, and onFailure only
        // from the error path.
        rxManager.add(model.fetchFee(AppStateUtils.getSessionId(),shopId, cityId)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose response) {
                        super.onSuccess(response);
                        if (response.success()) {
                            // The fee payload is cast to FeeInfo and handed to
                            // showValidationResult.
                            view.showValidationResult((FeeInfo) response.data);
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        view.hideLoading();
                    }
                }));

    }

    @Override
    public void submitValidation(String orderId, String path1, String path2, String path3, String path4, String name, String idNumber, String email, String remark, String weight, String height, String batchId) {

        // The form values are forwarded in the order received, and the last argument is always an
        // empty string.
        rxManager.add(model.submitValidationForm(AppStateUtils.getSessionId(),orderId, path1, path2, path3, path4, name, idNumber, email, remark, weight, height, batchId, "")
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose response) {
                        super.onSuccess(response);
                        // The server's desc is shown in both outcomes; success then calls
                        // showLoading and refusal calls hideLoading.
                        view.showMessage(response.desc);
                        if (response.success()) {
                            view.showLoading();
                        } else {
                            view.hideLoading();
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        view.hideLoading();
                    }
                }));
    }
}
