/*
 * Fetches one refund's details for the current session and passes them to the view. On success the
 * data goes to showRefundDetail; otherwise the server's desc is shown.
 */
package com.valrovex.topten.ui.order.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.RefundDetailBean;
import com.valrovex.topten.ui.order.contract.RefundDetailContract;
import com.valrovex.topten.utils.AppStateUtils;

public class RefundDetailPresenter extends RefundDetailContract.RefundDetailPresenter{
    @Override
    public void loadRefundDetail(int refundId) {
        rxManager.add( model.fetchRefundDetail( AppStateUtils.getSessionId(), refundId ).subscribe( new ResultCallback<RefundDetailBean>(context, true) {
            @Override
            protected void onSuccess(BaseRespose<RefundDetailBean> respose) {
                super.onSuccess( respose );
                // The dialog is dismissed before the success check, so a failed response closes it
                // too; onError dismisses it as well.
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
