/*
 * Serves registration. It sends codes, looks up invite information for a phone, fetches user info,
 * verifies real names, and registers either with an invite record or plainly. Each call sends one
 * model request and reports through a view callback. The verification and registration paths show
 * the server's desc and call onFailure on an unsuccessful response.
 */
package com.valrovex.topten.ui.login.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.bean.RealNameBean;
import com.valrovex.topten.bean.RegGetByPhoneBean;
import com.valrovex.topten.ui.login.contract.RegisterContract;
import com.valrovex.topten.utils.AppStateUtils;

public class RegisterPresenterImpl extends RegisterContract.RegisterPresenter {

    @Override
    public void sendCode(String phone) {
        // There is no success check, so the server's desc is shown whatever the outcome.
        rxManager.add(model.sendCode(phone)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose baseRespose) {
                        super.onSuccess(baseRespose);
                        view.showMessage(baseRespose.desc);
                    }
                }));
    }


    /**
     * Only a successful response reaches onPhoneInfo. A failure here shows no message and does not
     * call onFailure.
     */
    public void fetchRegByPhone(String phone) {
        rxManager.add(model.fetchPhoneInfo(phone)
                .subscribe(new ResultCallback<RegGetByPhoneBean>(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose<RegGetByPhoneBean> baseRespose) {
                        super.onSuccess(baseRespose);
                        if (baseRespose.success()) {
                            view.onPhoneInfo(baseRespose.data);
                        }
                    }
                }));
    }

    @Override
    public void fetchUserInfo() {
        // Passes the raw response to onResult without checking for success.
        rxManager.add(model.fetchUserInfo()
                .subscribe(new ResultCallback(context, true) {

                    @Override
                    protected void onSuccess(BaseRespose baseRespose) {
                        super.onSuccess(baseRespose);
                        view.onResult(baseRespose);
                    }
                }));
    }

    /**
     * A verified result is saved through AppStateUtils before the view is notified. Any
     * unsuccessful response goes to onFailure.
     */
    @Override
    public void verifyRealName(String idCard, String name, String mobile) {
        rxManager.add(model.verifyRealName(idCard, name, mobile)
                .subscribe(new ResultCallback<RealNameBean>(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose<RealNameBean> baseRespose) {
                        super.onSuccess(baseRespose);
                        // desc is shown before the branch, so both outcomes display the server's
                        // message.
                        view.showMessage(baseRespose.desc);
                        if (baseRespose.success()) {
                            AppStateUtils.saveRealName(baseRespose.data);
                            view.onRealNameResult(baseRespose.data);
                        } else {
                            view.onFailure();
                        }
                    }
                }));
    }

    /**
     * Registers with an invite record loaded earlier. The user is saved first, then
     * onComplete is called, or onFailure on failure.
     */
    @Override
    public void registerWithInvite(RegGetByPhoneBean regGetByPhoneBean, String province, String city, String area, String mobile, String password, String repeatPassword, String code, String invitationCode, String nick, String name, String idCard) {
        // Forwards the invite record together with the region, form and identity fields, in the
        // same order they arrive.
        rxManager.add(model.registerWithInvite(regGetByPhoneBean, province, city, area, mobile, password, repeatPassword, code,
                invitationCode, nick, name, idCard)
                .subscribe(new ResultCallback<InformationBean>(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose<InformationBean> baseRespose) {
                        super.onSuccess(baseRespose);
                        view.showMessage(baseRespose.desc);
                        if (baseRespose.success()) {
                            AppStateUtils.saveUserInformation(baseRespose.data);
                            view.onComplete();
                        } else {
                            view.onFailure();
                        }
                    }
                }));
    }


    /**
     * Plain registration. type is forwarded unchanged. It saves and then notifies in the same
     * order (onRegistered), and calls onFailure on any unsuccessful response.
     */
    @Override
    public void registerAccount(String mobile, String code, String head, String nick, int type,
                                String accessToken, String unionId, String name, String idCard) {
        rxManager.add(model.registerAccount(mobile, code, head, nick, type,
                accessToken, unionId, name, idCard)
                .subscribe(new ResultCallback<InformationBean>(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose<InformationBean> baseRespose) {
                        super.onSuccess(baseRespose);
                        view.showMessage(baseRespose.desc);
                        if (baseRespose.success()) {
                            AppStateUtils.saveUserInformation(baseRespose.data);
                            // The success callback here is onRegistered, whereas
                            // registerWithInvite calls onComplete.
                            view.onRegistered();
                        } else {
                            view.onFailure();
                        }
                    }
                }));
    }

}
