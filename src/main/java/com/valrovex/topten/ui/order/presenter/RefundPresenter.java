/*
 * Submits a refund request, uploads voucher images and loads refund details for the refund form.
 * Each call is added to rxManager with the current session id. Results return through showLoading
 * or showMessage, showUploadResult and showRefundDetail. submitRefund and loadRefundDetail dismiss
 * the shared LoadingDialog on both success and error. uploadImage reports every outcome through
 * showUploadResult with a success flag and the isOne value it was given.
 */
package com.valrovex.topten.ui.order.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.RefundDetailBean;
import com.valrovex.topten.ui.order.contract.RefundContract;
import com.valrovex.topten.utils.AppStateUtils;

public class RefundPresenter extends RefundContract.RefundPresenter{

    @Override
    public void submitRefund(int orderId, int productId, String refundMode, int refundReasons, int refundCount, String refundVoucher, String phone, String refundExplain) {
        // With an empty session id, nothing is sent and the view gets no callback.
        if(StringUtils.isEmpty(AppStateUtils.getSessionId()))return;
        // This callback is built with the context alone, unlike the others here. On success the
        // view's showLoading is called, and a failed response shows desc.
        rxManager.add( model.submitRefundRequest( AppStateUtils.getSessionId(), orderId, productId, refundMode, refundReasons, refundCount, refundVoucher, phone, refundExplain ).subscribe( new ResultCallback(context) {
            @Override
            protected void onSuccess(BaseRespose respose) {
                super.onSuccess( respose );
                LoadingDialog.dismiss();
                if(respose.success()){
                    view.showLoading();
                }else{
                    view.showMessage( respose.desc );
                }

            }

            @Override
            protected void onError(String message) {
                super.onError( message );
                LoadingDialog.dismiss();
            }
        } ) );
    }

    @Override
    public void uploadImage(String path, boolean isOne) {
        // isOne is passed to the request and echoed back unchanged in every showUploadResult call.
        rxManager.add( model.uploadImageRequest( AppStateUtils.getSessionId(), path, isOne).subscribe( new ResultCallback<String>(context, true) {
            @Override
            protected void onSuccess(BaseRespose<String> respose) {
                super.onSuccess( respose );
                // A failed response or empty data is reported as a failure, like onError.
                if(respose.success() && !StringUtils.isEmpty(respose.data)){
                    view.showUploadResult(respose.data, true, isOne);
                }else{
                    view.showUploadResult("", false, isOne);
                }
            }

            @Override
            protected void onError(String message) {
                super.onError( message );
                // A transport error is reported the same way as a failed response: an empty path
                // and false.
                view.showUploadResult("", false, isOne);
            }
        }) );
    }

    @Override
    public void loadRefundDetail(int refund_id) {
        rxManager.add( model.fetchRefundDetail( AppStateUtils.getSessionId(), refund_id ).subscribe( new ResultCallback<RefundDetailBean>(context, true) {
            @Override
            protected void onSuccess(BaseRespose<RefundDetailBean> respose) {
                super.onSuccess( respose );
                LoadingDialog.dismiss();
                if(respose.success()){
                    view.showRefundDetail(respose.data);
                }else{
                    view.showMessage( respose.desc );
                }
            }

            @Override
            protected void onError(String message) {
                super.onError( message );
                LoadingDialog.dismiss();
            }
        }));
    }
}
