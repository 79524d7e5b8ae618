/*
 * Fetches the VIP plans for a transfer id and places an order for it, choosing one of three model
 * calls by payType. The Alipay and WeChat branches pass the server's order data to a PayHelper
 * built from the caller's callback. The balance branch tells the view directly when payment is
 * done. A payType other than 0, 1 or 2 makes no request. Every request is registered with
 * rxManager, and every successful response shows the server's desc message, whatever its outcome.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.TransferVip;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.ui.personalinformation.contract.BuyVipContract;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.PayHelper;

/**
 * Loads VIP plans and starts payment. payType 0 uses Alipay, 1 uses WeChat Pay, and 2 calls
 * payWithBalance.
 */
public class BuyVipPresenter extends BuyVipContract.BuyVipPresenter {

    /**
     * Rebuilt on each payOrder call. The response callbacks read this field when they run, so they
     * use whichever helper the most recent call created.
     */
    private PayHelper payUtils;

    @Override
    public void loadVipPlans(int transferId) {
        // With no stored session id no request is made, and the view receives no plans.
        if (!StringUtils.isEmpty(AppStateUtils.getSessionId())) {
            rxManager.add(model.fetchTransferVip(AppStateUtils.getSessionId(), transferId).subscribe(new ResultCallback<TransferVip>(context) {
                @Override
                protected void onSuccess(BaseRespose<TransferVip> baseRespose) {
                    super.onSuccess(baseRespose);
                    // A response that is not successful never reaches showTransferVip.
                    if (baseRespose.success()) view.showTransferVip(baseRespose.data);
                }

                @Override
                protected void onError(String des) {
                    super.onError(des);
                }
            }));
        }
    }

    @Override
    public void payOrder(int transferId, int payType, PayHelper.PayCallback callback) {
        // The helper is created before any request is sent, so it already exists when a callback
        // needs it.
        payUtils = new PayHelper(context, callback);
        if (payType == 0) {
            rxManager.add(model.createAlipayOrder(AppStateUtils.getSessionId(), transferId, payType).subscribe(new ResultCallback<String>(context, true) {
                @Override
                protected void onSuccess(BaseRespose<String> response) {
                    super.onSuccess(response);
                    view.showMessage(response.desc);
                    // The desc is shown before success is checked, so a message appears for both
                    // outcomes. An empty order string means startAliPay is never called.
                    if (response.success()&&!StringUtils.isEmpty(response.data)) {
                        if (payUtils!=null) payUtils.startAliPay(response.data);
                    }
                }
            }));
        } else if (payType == 1){
            rxManager.add(model.createWxOrder(AppStateUtils.getSessionId(), transferId, payType).subscribe(new ResultCallback<WxOrderPayBean>(context, true) {
                @Override
                protected void onSuccess(BaseRespose<WxOrderPayBean> response) {
                    super.onSuccess(response);
                    view.showMessage(response.desc);
                    if (response!=null&&response.success()&&response.data!=null) {
                        // The order fields from WxOrderPayBean are passed straight through to
                        // startWechatPay.
                        if (payUtils!=null) payUtils.startWechatPay(
                                response.data.getAppid(),
                                response.data.getPartnerid(),
                                response.data.getPrepayid(),
                                response.data.getPackageX(),
                                response.data.getNoncestr(),
                                response.data.getTimestamp(),
                                response.data.getSign());
                    }
                }
            }));
        } else if (payType == 2){
            // A raw ResultCallback is used because no data is read here, only the success flag.
            // The other two branches hand payment to PayHelper instead of calling onPayFinished
            // here.
            rxManager.add(model.payWithBalance(AppStateUtils.getSessionId(), transferId, payType).subscribe(new ResultCallback(context, true) {
                @Override
                protected void onSuccess(BaseRespose response) {
                    super.onSuccess(response);
                    view.showMessage(response.desc);
                    if (response.success()) {
                        view.onPayFinished();
                    }
                }
            }));
        }

    }
}
