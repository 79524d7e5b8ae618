package com.valrovex.topten.ui.home.presenter;

import android.content.Context;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.ui.home.contract.IdentifyContract;
import com.valrovex.topten.utils.AppStateUtils;

/**
 * Presenter for identity submission and WeChat pay orders.
 */
public class IdentifyPresenter extends IdentifyContract.IdentifyPresenter {
    private Context context;
    private SVProgressHUD progressHud;

    /**
     * Must be called before submitIdentity. The HUD used there is created only here, and this
     * context serves only the HUD.
     */
    public void attach(Context context) {
        this.context = context;
        this.progressHud = new SVProgressHUD(this.context);
    }

    @Override
    public void submitIdentity(String text) {
        // Both callback paths call progressHud.g(), pairing it with this d() call.
        this.progressHud.d();
        mRxManager.add(mModel.getIdentifyInfo(AppStateUtils.getInvitationCode(), text)
                .b(new ResultCallback(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        super._onNext(respose);
                        progressHud.g();
                        if (respose.success()) {
                            mView.showIdentifyResult(respose);
                        } else {
                            mView.onIdentifyFailed();
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        progressHud.g();
                        mView.onRequestFailed();
                    }
                }));
    }

    public void createWxPayOrder(int id, String amount,int payType,String authKey) {
        mRxManager.add(mModel
                .createWxPayOrder(AppStateUtils.getInvitationCode(), id, amount, payType, authKey)
                .b(new ResultCallback(mContext, true) {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        super._onNext(respose);
                        if (respose.success()) {
                            // On success, data is cast to WxOrderPayBean; any other type throws
                            // ClassCastException.
                            mView.showWxPayOrder((WxOrderPayBean) respose.data);
                        } else {

                            mView.onRequestFailed();
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.onRequestFailed();
                    }
                }));
    }
}
