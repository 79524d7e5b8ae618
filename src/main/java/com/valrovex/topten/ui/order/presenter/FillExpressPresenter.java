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
public class FillExpressPresenter extends FillExpressContract.Presenter {

    @Override
    public void submitExpress(int oid, int expressId, String expressNum, String expressName) {
        // With no invitation code, nothing is sent and the view is not notified.
        if (StringUtils.isEmpty(AppStateUtils.getInvitationCode())){
            return;
        }
        mRxManager.add(
                mModel.saveExpress(AppStateUtils.getInvitationCode(), oid, expressId, expressNum, expressName)
                        .subscribe(new ResultCallback(mContext){
                            @Override
                            protected void _onNext(BaseRespose listBaseResponse) {
                                super._onNext(listBaseResponse);
                                // The dialog is closed on both the response and the error path.
                                LoadingDialog.dismiss();
                                if (listBaseResponse.success()){
                                    // On success only the loading state stops. On failure the
                                    // server desc is shown.
                                    mView.stopLoading();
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

    @Override
    public void loadExpressCompanies() {
        // The same guard applies: with no invitation code the company list is never requested.
        if (StringUtils.isEmpty(AppStateUtils.getInvitationCode())){
            return;
        }
        mRxManager.add(
                mModel.fetchExpressCompanies(AppStateUtils.getInvitationCode())
                        .subscribe(new ResultCallback<List<ExpressBean>>(mContext){
                            @Override
                            protected void _onNext(BaseRespose<List<ExpressBean>> listBaseResponse) {
                                super._onNext(listBaseResponse);
                                LoadingDialog.dismiss();
                                if (listBaseResponse.success()){
                                    // The server list is passed to the view as it is.
                                    mView.showExpressCompanies(listBaseResponse.data);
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
