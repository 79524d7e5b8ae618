package com.valrovex.topten.ui.order.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.RefundDetailBean;
import com.valrovex.topten.ui.order.contract.RefundDetailContract;
import com.valrovex.topten.utils.AppStateUtils;

/**
 * Loads one refund's detail and hands it to the view, or shows the server's message.
 */
public class RefundDetailPresenter extends RefundDetailContract.RefundDetailPresenter{
    @Override
    public void loadRefundDetail(int refundId) {
        mRxManager.add( mModel.fetchRefundDetail( AppStateUtils.getInvitationCode(), refundId ).b( new ResultCallback<RefundDetailBean>(mContext, true) {
            @Override
            protected void onResult(BaseRespose<RefundDetailBean> respose) {
                super.onResult( respose );
                // The loading dialog is closed on both the success and failure paths, so neither
                // leaves it open.
                LoadingDialog.cancelLoading();
                if(respose.success()){
                    mView.showRefundDetail(respose.data);
                }else{
                    // On an unsuccessful response no data reaches the view, only the description
                    // text.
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
