/*
 * Serves the bind screen. Each method sends one model request, adds the subscription to rxManager
 * and reports back to the view. A code request only shows the server message. A bind saves the
 * returned user and signals completion on success. fetchUserInfo passes the raw response on to
 * onResult.
 */
package com.valrovex.topten.ui.login.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.ui.login.contract.BindMobileContract;
import com.valrovex.topten.utils.AppStateUtils;

public class BindMobilePresenterImpl extends BindMobileContract.BindMobilePresenter {

    @Override
    public void requestCode(String mobile) {
        // There is no success check, so the server's desc is shown whatever the outcome.
        rxManager.add(model.requestCode(mobile)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose baseRespose) {
                        super.onSuccess(baseRespose);
                        view.showMessage(baseRespose.desc);
                    }
                }));
    }

    @Override
    public void bindMobile(String mobile, String code, String head,
                           String nick, int type, String accessToken, String unionId,
                           String name,String idCard) {
        // Arguments are forwarded unchanged. accessToken and unionId receive the QQ id and the
        // WeChat id sent by the activity.
        rxManager.add(model.bindMobile(mobile, code, head, nick,type,accessToken,
                unionId, name, idCard)
                .subscribe(new ResultCallback<InformationBean>(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose<InformationBean> baseRespose) {
                        super.onSuccess(baseRespose);
                        view.showMessage(baseRespose.desc);
                        // The user is saved before onComplete, so the main screen opened from
                        // there sees the saved information.
                        if (baseRespose.success()) {
                            AppStateUtils.saveUserInformation(baseRespose.data);
                            view.onComplete();
                        }
                    }
                }));
    }

    @Override
    public void fetchUserInfo() {
        rxManager.add(model.fetchUserInfo()
                .subscribe(new ResultCallback(context, true) {

                    @Override
                    protected void onSuccess(BaseRespose baseRespose) {
                        super.onSuccess(baseRespose);
                        // There is no success check here; the view decides from data alone.
                        view.onResult(baseRespose);
                    }
                }));
    }

}
