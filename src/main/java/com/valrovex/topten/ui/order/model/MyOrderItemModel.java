package com.valrovex.topten.ui.order.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.ui.order.contract.MyOrderItemContract;

import rx.b_2;

public class MyOrderItemModel implements MyOrderItemContract.Model {
    @Override
    public b_2<BaseRespose<OrderPageUserBean>> fetchOrders(String sessionId, int status, int page, int pageSize, boolean isOrder) {
        if (!isOrder) {
            return ApiClient.getApiService(Environment2.getPrimaryType()).fetchOrders(sessionId, status, page, pageSize).a(RxSchedulers.ioMain());
        }
        return ApiClient.getApiService(Environment2.getPrimaryType()).fetchOrdersPage(sessionId, status, page).a(RxSchedulers.ioMain());

    }

    @Override
    public b_2<BaseRespose> cancelOrderRequest(String sessionId, int parseInt) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).cancelOrder(sessionId, parseInt).a(RxSchedulers.ioMain());
    }

    @Override
    public b_2<BaseRespose> confirmReceiptRequest(String sessionId, int parseInt) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).updateOrderStatus(sessionId, parseInt).a(RxSchedulers.ioMain());
    }

    @Override
    public b_2<BaseRespose> deleteOrderRequest(String sessionId, int parseInt) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).deleteOrder(sessionId, parseInt).a(RxSchedulers.ioMain());
    }

    @Override
    public b_2<BaseRespose> payOrderRequest(String sessionId, int parseInt) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).orderAction(sessionId, parseInt).a(RxSchedulers.ioMain());
    }
}
