package com.valrovex.topten.ui.shoppingcart.model;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.ui.shoppingcart.contract.PaymentContract;

import rx.Observable;

/**
 * All three calls take the same orderNo, orderType and paymentMethod arguments and pass them
 * unchanged to the service chosen by Environment2.getPrimaryType() on each call.
 */
public class PaymentModel implements PaymentContract.Model {

    @Override
    public Observable<BaseRespose<WxOrderPayBean>> createWxOrder(String orderNo, int orderType, int paymentMethod) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getOrderPayment(orderNo, orderType, paymentMethod).compose(RxSchedulers.<BaseRespose<WxOrderPayBean>>applySchedulers());
    }

    /**
     * The pay status comes back as a plain String inside BaseRespose and is not parsed here.
     */
    @Override
    public Observable<BaseRespose<String>> getPayStatus(String orderNo, int orderType, int paymentMethod) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getOrderPaymentString(orderNo, orderType, paymentMethod).compose(RxSchedulers.<BaseRespose<String>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose> cancelOrder(String orderNo, int orderType, int paymentMethod) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).requestOrderPayment(orderNo, orderType, paymentMethod).compose(RxSchedulers.<BaseRespose>applySchedulers());
    }
}
