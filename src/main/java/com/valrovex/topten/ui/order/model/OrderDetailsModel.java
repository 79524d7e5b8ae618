package com.valrovex.topten.ui.order.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.OrderDetailsBean;
import com.valrovex.topten.bean.ShopViewBean;
import com.valrovex.topten.ui.order.contract.OrderDetailsContract;

import java.util.List;

import rx.b_2;

public class OrderDetailsModel implements OrderDetailsContract.Model {
    @Override
    public b_2<BaseRespose<List<OrderDetailsBean>>> fetchOrderDetails(String sessionId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).fetchOrderDetails(sessionId).a(RxSchedulers.ioMain());
    }


    @Override
    public b_2<BaseRespose> remindShipmentRequest(String sessionId, int parseInt) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).orderAction(sessionId, parseInt).a(RxSchedulers.ioMain());
    }

    @Override
    public b_2<BaseRespose<ShopViewBean>> fetchShopInfo(String sessionId, String storeId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).fetchShopInfo(sessionId, storeId).a(RxSchedulers.ioMain());
    }

    @Override
    public b_2<BaseRespose> cancelOrderRequest(String sessionId, int parseInt) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).updateOrderStatus(sessionId, parseInt).a(RxSchedulers.ioMain());
    }
}
