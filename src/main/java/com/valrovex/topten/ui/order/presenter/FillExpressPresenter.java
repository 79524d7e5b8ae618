/*
 * Saves the return shipping details for an order and loads the list of courier companies for the
 * view to choose from. Both calls stop at once without a session id, close the loading dialog on
 * every reply or error, and show the server's desc when the reply is not a success. On success,
 * the companies go to showExpressCompanies, and a saved entry is reported through showLoading.
 */
package com.valrovex.topten.ui.order.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.ExpressBean;
import com.valrovex.topten.ui.order.contract.FillExpressContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.List;

/**
 * desc   : 填写物流信息
 */
public class FillExpressPresenter extends FillExpressContract.FillExpressPresenter {

    @Override
    public void submitExpress(int oid, int expressId, String expressNum, String expressName) {
        // With no session id, nothing is sent and the view is not notified.
        if (StringUtils.isEmpty(AppStateUtils.getSessionId())){
            return;
        }
        rxManager.add(
                model.saveExpress(AppStateUtils.getSessionId(), oid, expressId, expressNum, expressName)
                        .subscribe(new ResultCallback(context){
                            @Override
                            protected void onSuccess(BaseRespose listBaseResponse) {
                                super.onSuccess(listBaseResponse);
                                // Closing the dialog before the result check means it closes on
                                // both success and failure.
                                LoadingDialog.dismiss();
                                if (listBaseResponse.success()){
                                    // On success the view reports it and closes. On failure
                                    // the server desc is shown.
                                    view.showLoading();
                                } else {
                                    view.showMessage(listBaseResponse.desc);
                                }
                            }

                            @Override
                            protected void onError(String s) {
                                super.onError(s);
                                // A transport error closes the dialog, and this class shows
                                // nothing more.
                                LoadingDialog.dismiss();
                            }
                        })
        );
    }

    @Override
    public void loadExpressCompanies() {
        // The same guard applies: with no session id the company list is never requested.
        if (StringUtils.isEmpty(AppStateUtils.getSessionId())){
            return;
        }
        rxManager.add(
                model.fetchExpressCompanies(AppStateUtils.getSessionId())
                        .subscribe(new ResultCallback<List<ExpressBean>>(context){
                            @Override
                            protected void onSuccess(BaseRespose<List<ExpressBean>> listBaseResponse) {
                                super.onSuccess(listBaseResponse);
                                LoadingDialog.dismiss();
                                if (listBaseResponse.success()){
                                    // The list is handed on without a null or empty check.
                                    view.showExpressCompanies(listBaseResponse.data);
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
