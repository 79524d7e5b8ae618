/*
 * Sends identification, payment-order and free-count requests through the model with the session
 * id, and reports the results to the view. attach must be called first, because it stores the
 * context that builds the progress HUD submitIdentity shows, while the network callbacks use the
 * superclass context. Failures and errors on the identify and payment paths end with
 * view.hideLoading, so the view's loading state is cleared.
 */
package com.valrovex.topten.ui.home.presenter;

import android.content.Context;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.ui.home.bean.QRCodeFreeTimesBean;
import com.valrovex.topten.ui.home.contract.IdentifyContract;
import com.valrovex.topten.utils.AppStateUtils;

public class IdentifyPresenter extends IdentifyContract.IdentifyPresenter {
    /**
     * Context from attach, kept apart from the inherited one and used only to build the progress
     * HUD.
     */
    private Context context;
    private SVProgressHUD progressHud;

    public void attach(Context context) {
        this.context = context;
        this.progressHud = new SVProgressHUD(this.context);
    }

    @Override
    public void submitIdentity(String text) {
        // Both callback paths call progressHud.dismiss(), pairing it with this show() call.
        this.progressHud.show();
        rxManager.add(model.getIdentifyInfo(AppStateUtils.getSessionId(), text)
                .subscribe(new ResultCallback(super.context, true) {
                    @Override
                    protected void onSuccess(BaseRespose respose) {
                        super.onSuccess(respose);
                        progressHud.dismiss();
                        if (respose.success()) {
                            view.showIdentifyResult(respose);
                        } else {
                            view.hideLoading();
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        progressHud.dismiss();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Creates a payment order for id, amount, pay type and auth key, without showing the HUD. On
     * success the response data is cast to WxOrderPayBean for the view; a failure or error only
     * hides loading.
     */
    public void createWxPayOrder(int id, String amount,int payType,String authKey) {
        rxManager.add(model
                .createWxPayOrder(AppStateUtils.getSessionId(), id, amount, payType, authKey)
                .subscribe(new ResultCallback(super.context, true) {
                    @Override
                    protected void onSuccess(BaseRespose respose) {
                        super.onSuccess(respose);
                        if (respose.success()) {
                            view.showPayOrder((WxOrderPayBean) respose.data);
                        } else {

                            view.hideLoading();
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        view.hideLoading();
                    }
                }));
    }

    /** The signed-in user's free verifications left for this code (qrCode "3": counterfeit). */
    public void loadFreeTimes(String qrCodeUrl) {
        // Passes the free count to the view only when the response succeeds; otherwise the view is
        // not called.
        rxManager.add(model.getQRCodeFreeTimes(AppStateUtils.getSessionId(), qrCodeUrl)
                .subscribe(new ResultCallback<QRCodeFreeTimesBean>(super.context) {
                    @Override
                    protected void onSuccess(BaseRespose<QRCodeFreeTimesBean> respose) {
                        super.onSuccess(respose);
                        if (respose.success()) {
                            view.showFreeTimes(respose.data);
                        }
                    }
                }));
    }
}
