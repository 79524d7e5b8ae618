package com.valrovex.topten.ui.order.presenter;

import android.util.Log;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.DisputeBean;
import com.valrovex.topten.bean.JsonImageBean;
import com.valrovex.topten.ui.order.contract.DisputeContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 纠纷
 */
public class DisputePresenter extends DisputeContract.Presenter {

    private static final String TAG = "b";
    private List<JsonImageBean> uploadedImages = new ArrayList<>();

    @Override
    public void submitDispute(int productId, String referenceImage, String referenceDesc, int disputeType) {
        // With no invitation code, nothing is sent and the view gets no callback.
        if (StringUtils.isEmpty(AppStateUtils.getInvitationCode())){
            return;
        }
        mRxManager.add(
                mModel.createDispute(AppStateUtils.getInvitationCode(), productId, referenceImage, referenceDesc, disputeType)
                        .subscribe(new ResultCallback(mContext){
                            @Override
                            protected void _onNext(BaseRespose listBaseResponse) {
                                super._onNext(listBaseResponse);
                                // The dialog is dismissed on both the response and the error path,
                                // so neither leaves it open.
                                LoadingDialog.dismiss();
                                if (listBaseResponse.success()){
                                    mView.submitSuccess();
                                } else {
                                    // On failure the server desc is shown. On success the view is
                                    // told through submitSuccess and no toast appears.
                                    mView.showToast(listBaseResponse.desc);
                                }
                            }

                            @Override
                            protected void _onError(String s) {
                                super._onError(s);
                                LoadingDialog.dismiss();
                            }
                        })
        );
    }

    @Override
    public void uploadImage(String path, boolean isFront) {
        mRxManager.add(
                mModel.uploadImage(AppStateUtils.getInvitationCode(), path, isFront)
                        .subscribe(new ResultCallback<String>(mContext, true) {
                            @Override
                            protected void _onNext(BaseRespose<String> stringBaseResponse) {
                                super._onNext(stringBaseResponse);
                                Log.e(TAG, "_onNext" + stringBaseResponse.toString());
                                // A success with empty data calls the view with no result at all,
                                // neither success nor failure.
                                if (stringBaseResponse.success() && !StringUtils.isEmpty(stringBaseResponse.data)){
                                    mView.showUploadResult(stringBaseResponse.data, true, isFront);
                                }
                            }

                            @Override
                            protected void _onError(String s) {
                                super._onError(s);
                                Log.e(TAG, "_onError" + s);
                                // A failed upload is reported with an empty path and success
                                // false.
                                mView.showUploadResult("", false, isFront);
                            }
                        })
        );
    }

    @Override
    public void loadDisputeList(int pageIndex) {
        if (StringUtils.isEmpty(AppStateUtils.getInvitationCode())){
            return;
        }
        mRxManager.add(
                mModel.fetchDisputeList(AppStateUtils.getInvitationCode(), pageIndex)
                        .subscribe(new ResultCallback<List<DisputeBean>>(mContext){
                            @Override
                            protected void _onNext(BaseRespose<List<DisputeBean>> listBaseResponse) {
                                super._onNext(listBaseResponse);
                                LoadingDialog.dismiss();
                                if (listBaseResponse.success()){
                                    mView.showDisputes(listBaseResponse.data);
                                } else {
                                    mView.showToast(listBaseResponse.desc);
                                }
                            }

                            @Override
                            protected void _onError(String s) {
                                super._onError(s);
                                LoadingDialog.dismiss();
                            }
                        })
        );
    }
}
