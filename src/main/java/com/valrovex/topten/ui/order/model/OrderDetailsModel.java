/*
 * Builds the calls behind the order details screen: the group members for an assembleId,
 * cancelling a refund, fetching a shop's details and cancelling the order. Each call goes to the
 * API service for Environment2.getPrimaryType() with RxSchedulers.applySchedulers() composed on.
 */
package com.valrovex.topten.ui.order.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.OrderDetailsBean;
import com.valrovex.topten.bean.ShopViewBean;
import com.valrovex.topten.ui.order.contract.OrderDetailsContract;

import java.util.List;

import rx.Observable;

public class OrderDetailsModel implements OrderDetailsContract.Model {
    @Override
    public Observable<BaseRespose<List<OrderDetailsBean>>> fetchGroupMembers(String assembleId) {
        // Unlike the other calls here, this one sends no session id.
        return ApiClient.getApiService(Environment2.getPrimaryType()).getGoodsMember(assembleId).compose(RxSchedulers.applySchedulers());
    }


    @Override
    public Observable<BaseRespose> cancelRefundRequest(String sessionId, int refundId) {
        // This is the same cancelRefund call that MyOrderItemModel makes.
        return ApiClient.getApiService(Environment2.getPrimaryType()).cancelRefund(sessionId, refundId).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<ShopViewBean>> fetchShopInfo(String sessionId, String storeId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getShopView(sessionId, storeId).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> cancelOrderRequest(String sessionId, int orderId) {
        // Cancelling uses deleteUserOrder, the same endpoint as
        // MyOrderItemModel.cancelOrderRequest.
        return ApiClient.getApiService(Environment2.getPrimaryType()).deleteUserOrder(sessionId, orderId).compose(RxSchedulers.applySchedulers());
    }
}
