package com.valrovex.topten.ui.shoppingcart.model;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.eventbus.RxSchedulers;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.ui.shoppingcart.contract.PaymentContract;

import rx.b_2;

/**
 * All three calls take the same orderNo, orderType and paymentMethod arguments and pass them
 * unchanged to the service chosen by Environment2.getPrimaryType() on each call.
 */
public class PaymentModel implements PaymentContract.Model {

    @Override
    public b_2<BaseRespose<WxOrderPayBean>> createWxOrder(String orderNo, int orderType, int paymentMethod) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).createWxOrder(orderNo, orderType, paymentMethod).a(RxSchedulers.<BaseRespose<WxOrderPayBean>>ioToMain());
    }

    /**
     * The pay status comes back as a plain String inside BaseRespose and is not parsed here.
     */
    @Override
    public b_2<BaseRespose<String>> getPayStatus(String orderNo, int orderType, int paymentMethod) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getPayStatus(orderNo, orderType, paymentMethod).a(RxSchedulers.<BaseRespose<String>>ioToMain());
    }

    @Override
    public b_2<BaseRespose> cancelOrder(String orderNo, int orderType, int paymentMethod) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).cancelOrder(orderNo, orderType, paymentMethod).a(RxSchedulers.<BaseRespose>ioToMain());
    }
}
