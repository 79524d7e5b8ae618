package com.valrovex.topten.ui.shoppingcart.model;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.ui.shoppingcart.contract.PaymentContract;

import rx.Observable;

/**
 * All three calls take the same sessionId, orderId and payType arguments and pass them
 * unchanged to the service chosen by Environment2.getPrimaryType() on each call.
 */
public class PaymentModel implements PaymentContract.Model {

    @Override
    public Observable<BaseRespose<WxOrderPayBean>> createWxOrder(String sessionId, int orderId, int payType) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getOrderPayment(sessionId, orderId, payType).compose(RxSchedulers.<BaseRespose<WxOrderPayBean>>applySchedulers());
    }

    /**
     * The Alipay order comes back as a plain String inside BaseRespose and is not parsed here.
     */
    @Override
    public Observable<BaseRespose<String>> createAlipayOrder(String sessionId, int orderId, int payType) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getOrderPaymentString(sessionId, orderId, payType).compose(RxSchedulers.<BaseRespose<String>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose> payWithBalance(String sessionId, int orderId, int payType) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).requestOrderPayment(sessionId, orderId, payType).compose(RxSchedulers.<BaseRespose>applySchedulers());
    }
}
