package com.valrovex.topten.ui.order.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.RefundDetailBean;
import com.valrovex.topten.ui.order.contract.RefundDetailContract;

import rx.b_2;

public class RefundDetailsModel implements RefundDetailContract.Model {

    @Override
    public b_2<BaseRespose<RefundDetailBean>> fetchRefundDetail(String sessionId, int orderId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).fetchRefundDetail(sessionId, orderId).a(RxSchedulers.ioMain());

    }
}
