package com.valrovex.topten.ui.order.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.ui.order.contract.MyOrderItemContract;

import rx.Observable;

public class MyOrderItemModel implements MyOrderItemContract.Model {
    @Override
    public Observable<BaseRespose<OrderPageUserBean>> fetchOrders(String sessionId, int status, int page, int pageSize, boolean isOrder) {
        if (!isOrder) {
            return ApiClient.getApiService(Environment2.getPrimaryType()).getOrderPageUser(sessionId, status, page, pageSize).compose(RxSchedulers.applySchedulers());
        }
        return ApiClient.getApiService(Environment2.getPrimaryType()).getRefundPageUser(sessionId, status, page).compose(RxSchedulers.applySchedulers());

    }

    @Override
    public Observable<BaseRespose> cancelOrderRequest(String sessionId, int parseInt) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).deleteUserOrder(sessionId, parseInt).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> confirmReceiptRequest(String sessionId, int parseInt) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).receiveOrder(sessionId, parseInt).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> deleteOrderRequest(String sessionId, int parseInt) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).deleteOrder(sessionId, parseInt).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> cancelRefundRequest(String sessionId, int refundId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).cancelRefund(sessionId, refundId).compose(RxSchedulers.applySchedulers());
    }
}
