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
        // With an empty invitation code, nothing is sent and the view gets no callback.
        if(StringUtils.isEmpty(AppStateUtils.getInvitationCode()))return;
        mRxManager.add( mModel.submitRefundRequest( AppStateUtils.getInvitationCode(), orderId, productId, refundMode, refundReasons, refundCount, refundVoucher, phone, refundExplain ).b( new ResultCallback(mContext) {
            @Override
            protected void onResult(BaseRespose respose) {
                super.onResult( respose );
                // The dialog is closed on both the success and failure paths.
                LoadingDialog.cancelLoading();
                if(respose.success()){
                    // On success the view's showLoading is called; otherwise only the description
                    // is shown.
                    mView.showLoading();
                }else{
                    mView.showErrorTip( respose.desc );
                }

            }

            @Override
            protected void onFailure(String message) {
                super.onFailure( message );
                LoadingDialog.cancelLoading();
            }
        } ) );
    }

    @Override
    public void uploadImage(String path, boolean isOne) {
        mRxManager.add( mModel.uploadImageRequest( AppStateUtils.getInvitationCode(), path, isOne).b( new ResultCallback<String>(mContext, true) {
            @Override
            protected void onResult(BaseRespose<String> respose) {
                super.onResult( respose );
                // A successful response with empty data reaches neither branch, so the view gets
                // no upload result.
                if(respose.success() && !StringUtils.isEmpty(respose.data)){
                    mView.showUploadResult(respose.data, true, isOne);
                }
            }

            @Override
            protected void onFailure(String message) {
                super.onFailure( message );
                // On failure the view gets an empty path and false. isOne is passed back unchanged
                // in both outcomes.
                mView.showUploadResult("", false, isOne);
            }
        }) );
    }

    @Override
    public void loadRefundDetail(int refund_id) {
        // Same flow as RefundDetailPresenter.loadRefundDetail: the dialog is closed on every path.
        mRxManager.add( mModel.fetchRefundDetail( AppStateUtils.getInvitationCode(), refund_id ).b( new ResultCallback<RefundDetailBean>(mContext, true) {
            @Override
            protected void onResult(BaseRespose<RefundDetailBean> respose) {
                super.onResult( respose );
                LoadingDialog.cancelLoading();
                if(respose.success()){
                    mView.showRefundDetail(respose.data);
                }else{
                    mView.showErrorTip( respose.desc );
                }
            }

            @Override
            protected void onFailure(String message) {
                super.onFailure( message );
                LoadingDialog.cancelLoading();
            }
        }));
    }
}
