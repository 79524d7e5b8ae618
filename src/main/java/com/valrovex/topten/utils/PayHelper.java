/*
 * Starts WeChat or Alipay payments on background threads and reports the Alipay outcome back to
 * the caller. startWechatPay copies its seven arguments into fields, registers the app id with a
 * fresh IWXAPI and sends a PayReq from a new thread. startAliPay runs the blocking PayTask.payV2
 * on a new thread and posts the returned map to mHandler. mHandler shows a toast and calls
 * PayCallback with success only for status 9000. Construct the helper on a thread with a Looper,
 * normally the main thread, because mHandler binds to the constructing thread.
 */
package com.valrovex.topten.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.PayResult;

import java.util.Map;

public class PayHelper {

    private static final int MSG_PAY_RESULT = 1001;

    private PayCallback callback;

    private Context context;

    public interface PayCallback {
        void onPayResult(boolean success);
    }

    public PayHelper(Context context, PayCallback payCallback) {
        this.context = context;
        this.callback = payCallback;
    }

    private IWXAPI wxApi;

    private String appId = "";

    private String partnerId = "";

    private String prepayId = "";

    private String packageValue = "";

    private String nonceStr = "";

    private String timeStamp = "";

    private String sign = "";

    private String aliPayOrderInfo = "";

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates PayHelper. Messages from the pay thread are handled there, where toasts and the
     * callback can touch the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // msg.obj is the raw map from payV2. Only resultStatus decides the outcome;
                    // any other status, or a missing one, counts as failure.
                    PayResult payResult = new PayResult((Map) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort(R.string.payment_success);
                        // callback may be null; the toast is shown either way.
                        if (callback != null) {
                            callback.onPayResult(true);
                        }
                    } else {
                        ToastUtils.showShort(R.string.failure_pay);
                        if (callback != null) {
                            callback.onPayResult(false);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void startWechatPay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packageValue = packageValue;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.sign = sign;

        // A new API object is created and registered with the app id on every call, before the
        // request is sent.
        wxApi = WXAPIFactory.createWXAPI(context, this.appId);
        wxApi.registerApp(this.appId);

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = PayHelper.this.appId;
                request.partnerId = PayHelper.this.partnerId;
                request.prepayId = PayHelper.this.prepayId;
                request.packageValue = PayHelper.this.packageValue;
                request.nonceStr = PayHelper.this.nonceStr;
                request.timeStamp = PayHelper.this.timeStamp;
                request.sign = PayHelper.this.sign;
                // sendReq only hands the request to WeChat; PayCallback is never called on this
                // path, and the outcome must come back through WeChat's own response handling.
                wxApi.sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void startAliPay(String orderInfo) {
        this.aliPayOrderInfo = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // context must be an Activity; otherwise this cast throws ClassCastException on
                // the pay thread.
                PayTask alipay = new PayTask((Activity) context);
                // payV2 blocks until the user finishes in Alipay, which is why it runs off the
                // main thread; true asks it to show its loading UI.
                Map<String, String> result = alipay.payV2(aliPayOrderInfo, true);
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
