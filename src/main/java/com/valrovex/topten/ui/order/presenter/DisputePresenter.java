/*
 * Sends dispute messages for a refund, uploads their images or videos one call at a time and loads
 * the dispute history. submitDispute and loadDisputeList do nothing without a session id, while
 * uploadImage sends whatever session id is present. Each upload reply or error reaches the view
 * through showUploadResult with a success flag and the same isVideo value that was passed in. The
 * submit and list calls close the loading dialog in every success and error callback.
 */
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
public class DisputePresenter extends DisputeContract.DisputePresenter {

    /**
     * Log tag used for the upload reply and error lines.
     */
    private static final String TAG = "b";
    private List<JsonImageBean> uploadedImages = new ArrayList<>();

    @Override
    public void submitDispute(int refundId, String content, String imageJson, int userId) {
        // With no session id, nothing is sent and the view gets no callback.
        if (StringUtils.isEmpty(AppStateUtils.getSessionId())){
            return;
        }
        rxManager.add(
                model.createDispute(AppStateUtils.getSessionId(), refundId, content, imageJson, userId)
                        .subscribe(new ResultCallback(context){
                            @Override
                            protected void onSuccess(BaseRespose listBaseResponse) {
                                super.onSuccess(listBaseResponse);
                                // The dialog is dismissed before the result is checked, so it
                                // closes whatever the server answers.
                                LoadingDialog.dismiss();
                                if (listBaseResponse.success()){
                                    view.hideLoading();
                                } else {
                                    // On failure the server desc is shown. On success the view is
                                    // told through hideLoading and no toast appears.
                                    view.showMessage(listBaseResponse.desc);
                                }
                            }

                            @Override
                            protected void onError(String s) {
                                super.onError(s);
                                // A transport error only closes the dialog. This class sends the
                                // view no message here.
                                LoadingDialog.dismiss();
                            }
                        })
        );
    }

    @Override
    public void uploadImage(String path, boolean isVideo) {
        rxManager.add(
                model.uploadImage(AppStateUtils.getSessionId(), path, isVideo)
                        .subscribe(new ResultCallback<String>(context, true) {
                            @Override
                            protected void onSuccess(BaseRespose<String> stringBaseResponse) {
                                super.onSuccess(stringBaseResponse);
                                // Logs the whole response object for each upload reply.
                                Log.e(TAG, "_onNext" + stringBaseResponse.toString());
                                // A non-success response or empty data is reported as a failed
                                // upload, like the error path.
                                if (stringBaseResponse.success() && !StringUtils.isEmpty(stringBaseResponse.data)){
                                    view.showUploadResult(stringBaseResponse.data, true, isVideo);
                                } else {
                                    view.showUploadResult("", false, isVideo);
                                }
                            }

                            @Override
                            protected void onError(String s) {
                                super.onError(s);
                                Log.e(TAG, "_onError" + s);
                                // An error produces the same empty, failed result as a bad reply.
                                view.showUploadResult("", false, isVideo);
                            }
                        })
        );
    }

    @Override
    public void loadDisputeList(int refundId) {
        // Without a session id, no request is made and the view gets no callback.
        if (StringUtils.isEmpty(AppStateUtils.getSessionId())){
            return;
        }
        rxManager.add(
                model.fetchDisputeList(AppStateUtils.getSessionId(), refundId)
                        .subscribe(new ResultCallback<List<DisputeBean>>(context){
                            @Override
                            protected void onSuccess(BaseRespose<List<DisputeBean>> listBaseResponse) {
                                super.onSuccess(listBaseResponse);
                                LoadingDialog.dismiss();
                                if (listBaseResponse.success()){
                                    // data is handed to the view as is, with no null check here.
                                    view.showDisputes(listBaseResponse.data);
                                } else {
                                    view.showMessage(listBaseResponse.desc);
                                }
                            }

                            @Override
                            protected void onError(String s) {
                                super.onError(s);
                                LoadingDialog.dismiss();
                            }
                        })
        );
    }
}
