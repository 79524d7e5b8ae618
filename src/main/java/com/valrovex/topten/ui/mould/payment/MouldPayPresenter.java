/*
 * Presenter for the mould screen that loads a mould through the model and can start Alipay or
 * WeChat payments. loadMould subscribes to model.getMould and keeps the subscription in rxManager.
 * payAlipay runs the Alipay call on a new thread and sends the result map back through payHandler,
 * which tells the view whether payment succeeded. payWechat registers the app id, then sends a
 * PayReq built from the fields on a new thread. The order and payment fields start as empty
 * strings and are read as they are when a payment starts.
 */
package com.valrovex.topten.ui.mould.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrovex.common.baserx.RxSubscriber;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.MouldBean;
import com.valrovex.topten.bean.PayResult;
import com.valrovex.topten.ui.mould.contract.MouldContract;

import java.util.Map;

public class MouldPayPresenter extends MouldContract.MouldPresenter {

    /**
     * Message tag that lets payHandler tell the Alipay result apart from any other message.
     */
    private static final int SDK_PAY_FLAG = 1001;
    private IWXAPI wxApi;
    private String orderNo = "";
    private String payType = "";
    private String subject = "";
    private String body = "";
    private String totalAmount = "";

    /**
     * 支付宝支付调用参数
     */
    private String orderInfo = "";

    /**
     * 微信支付调用参数
     */
    private String wxAppId = "AppConstant.APP_ID_WX";
    private String partnerId = "";
    private String prepayId = "";
    private String packageValue = "";
    private String nonceStr = "";
    private String timeStamp = "";
    private String paySign = "";

    @Override
    public void loadMould(int mouldId) {
        // Subscribes right away and stores the resulting subscription in rxManager together with
        // the presenter's other subscriptions.
        rxManager.add(model.getMould(mouldId).subscribe(new RxSubscriber<BaseRespose<MouldBean>>(context, true) {
            @Override
            protected void onError(String message) {

            }

            @Override
            protected void onSuccess(BaseRespose<MouldBean> beanBaseRespose) {

            }
        }));
    }

    /**
     * 支付宝支付
     */
    public void payAlipay() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask needs an Activity, so context is cast. payV2 waits for the payment flow
                // to finish and returns a result map, which is why it runs on this separate
                // thread.
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The worker thread does not touch the view itself; the map travels in msg.obj and
                // is handled on payHandler's thread.
                payHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    //Handler处理
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the returned map, and only resultStatus decides which
                    // message is shown.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        view.showMessage(R.string.payment_success);
                    } else {
                        view.showMessage(R.string.failure_pay);
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 微信支付
     */
    public void payWechat() {
        // createWXAPI and registerApp run on the calling thread before the request thread starts,
        // so wxApi is already set when run executes.
        wxApi = WXAPIFactory.createWXAPI(context, wxAppId);
        wxApi.registerApp(wxAppId);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Each field is read from the presenter when the thread runs, so the values sent
                // are whatever the fields hold at that moment.
                PayReq payReq = new PayReq();
                payReq.appId = wxAppId;
                payReq.partnerId = partnerId;
                payReq.prepayId = prepayId;
                payReq.packageValue = packageValue;
                payReq.nonceStr = nonceStr;
                payReq.timeStamp = timeStamp;
                payReq.sign = paySign;
                //调用微信支付
                wxApi.sendReq(payReq);
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }
}
