/*
 * Wraps three verification requests on the primary API service as Observables: the code check, the
 * paid order and the free-check count. Each forwards its arguments unchanged and in order, and the
 * presenter subscribes.
 */
package com.valrovex.topten.ui.home.model;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.ui.home.bean.IdentifyBean;
import com.valrovex.topten.ui.home.bean.QRCodeFreeTimesBean;
import com.valrovex.topten.ui.home.contract.IdentifyContract;

import rx.Observable;

/**
 * Verifies a scanned anti-counterfeit code and orders a paid re-verification.
 */
public class IdentifyModel implements IdentifyContract.Model {
    /**
     * The token and app type reach verifyQRCode in that order; the payload is the IdentifyBean
     * with state, goods and verify data.
     */
    @Override
    public Observable<BaseRespose<IdentifyBean>> getIdentifyInfo(String token, String appType) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .verifyQRCode(token, appType)
                .compose(RxSchedulers.<BaseRespose<IdentifyBean>>applySchedulers());
    }

    /**
     * Five values pass to verifyPay in order: token, pay type, app type, product id and device id;
     * the reply is a WxOrderPayBean.
     */
    @Override
    public Observable<BaseRespose<WxOrderPayBean>> createWxPayOrder(String token, int payType, String appType,
                                                                    int productId, String deviceId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .verifyPay(token, payType, appType, productId, deviceId)
                .compose(RxSchedulers.<BaseRespose<WxOrderPayBean>>applySchedulers());
    }

    /**
     * Asks how many free checks remain for the code URL under the given token.
     */
    @Override
    public Observable<BaseRespose<QRCodeFreeTimesBean>> getQRCodeFreeTimes(String token, String qrCodeUrl) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getQRCodeFreeTimes(token, qrCodeUrl)
                .compose(RxSchedulers.<BaseRespose<QRCodeFreeTimesBean>>applySchedulers());
    }
}
