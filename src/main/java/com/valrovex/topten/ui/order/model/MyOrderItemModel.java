/*
 * Builds the calls for the order and refund lists: fetching a page of either list and the
 * per-order actions cancel, confirm receipt, delete and cancel refund. Each call goes to the API
 * service for Environment2.getPrimaryType() with RxSchedulers.applySchedulers() composed on.
 */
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
    public Observable<BaseRespose<OrderPageUserBean>> fetchOrders(String sessionId, int pageSize, int page, int state, boolean isRefund) {
        // isRefund picks the endpoint. For example, fetchOrders(s, 10, 2, 3, false) calls
        // getOrderPageUser(s, 10, 2, 3), while with true it calls getRefundPageUser(s, 10, 2) and
        // state is not sent.
        if (!isRefund) {
            return ApiClient.getApiService(Environment2.getPrimaryType()).getOrderPageUser(sessionId, pageSize, page, state).compose(RxSchedulers.applySchedulers());
        }
        return ApiClient.getApiService(Environment2.getPrimaryType()).getRefundPageUser(sessionId, pageSize, page).compose(RxSchedulers.applySchedulers());

    }

    @Override
    public Observable<BaseRespose> cancelOrderRequest(String sessionId, int orderId) {
        // Cancelling uses deleteUserOrder, which is a separate endpoint from the deleteOrder used
        // by deleteOrderRequest.
        return ApiClient.getApiService(Environment2.getPrimaryType()).deleteUserOrder(sessionId, orderId).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> confirmReceiptRequest(String sessionId, int orderId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).receiveOrder(sessionId, orderId).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> deleteOrderRequest(String sessionId, int orderId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).deleteOrder(sessionId, orderId).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> cancelRefundRequest(String sessionId, int refundId) {
        // Takes a refund id, not an order id.
        return ApiClient.getApiService(Environment2.getPrimaryType()).cancelRefund(sessionId, refundId).compose(RxSchedulers.applySchedulers());
    }
}
