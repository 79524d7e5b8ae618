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
 * Every request sends the invitation code from AppStateUtils along with the user's input.
 */
public class AddValidationPresenter extends AddValidationContract.AddValidationPresenter {


    private SVProgressHUD progressHud;

    @Override
    public void requestCode(String code) {

        // The address reaches the view only on a successful response. An unsuccessful response
        // triggers no view callback here, while an error path calls onFailure.
        RxUtils.add(mModel.queryUserInfo(AppStateUtils.getInvitationCode(),code)
        .b(new ResultCallback(mContext, true) {
            @Override
            protected void onResult(BaseRespose response) {
                super.onResult(response);
                if (response.success()) {
                    mView.showAddressInfo((AddressInfo) response.data);
                }
            }

            @Override
            protected void onError(String message) {
                mView.onFailure();
            }
        }));
    }

    @Override
    public void loadStatus(String code) {

        // The progress HUD is created on first use and reused by later calls.
        if (progressHud == null) {
            progressHud = new SVProgressHUD(mContext);
        }

        progressHud.a("上传图片中");
        RxUtils.add(mModel.fetchToken(AppStateUtils.getInvitationCode(),code)
                .b(new ResultCallback<String>(mContext, true) {
                    @Override
                    protected void onResult(BaseRespose<String> response) {
                        super.onResult(response);
                        // Only a success with a non-empty string reaches onImageUploaded. An empty
                        // or unsuccessful response makes no further HUD call in this method.
                        if (response.success() && !StringUtils.isEmpty(response.data)) {
                            progressHud.g();
                            mView.onImageUploaded(response.data);
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        progressHud.d("上传图片失败");
                    }
                }));

    }

    @Override
    public void verifyCode(String code0, String code) {

        // Follows the same pattern as requestCode: fee info only on success, and onFailure only
        // from the error path.
        RxUtils.add(mModel.fetchValidateResult(AppStateUtils.getInvitationCode(),code0, code)
                .b(new ResultCallback(mContext, true) {
                    @Override
                    protected void onResult(BaseRespose response) {
                        super.onResult(response);
                        if (response.success()) {
                            mView.showFeeInfo((FeeInfo) response.data);
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        mView.onFailure();
                    }
                }));

    }

    @Override
    public void submitValidation(String orderId, String path1, String path2, String path3, String path4, String name, String idNumber, String email, String remark, String weight, String height, String batchId) {

        RxUtils.add(mModel.submitValidationForm(AppStateUtils.getInvitationCode(),orderId, path1, path2, path3, path4, name, idNumber, email, remark, weight, height, batchId, "")
                .b(new ResultCallback(mContext, true) {
                    @Override
                    protected void onResult(BaseRespose response) {
                        super.onResult(response);
                        // The server's desc is shown before the outcome is checked, so the user
                        // sees it after both success and failure.
                        mView.showMessage(response.desc);
                        if (response.success()) {
                            mView.onSuccess();
                        } else {
                            mView.onFailure();
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        mView.onFailure();
                    }
                }));
    }
}
