package com.valrovex.topten.ui.order.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.ExpressBean;
import com.valrovex.topten.ui.order.contract.FillExpressContract;

import java.util.List;

import rx.b_2;

public class FillExpressModel implements FillExpressContract.Model {
    @Override
    public b_2<BaseRespose> saveExpress(String storeId, String sessionId, int orderGoodsId, String expressId, String expressCode) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).saveExpress(storeId, sessionId, orderGoodsId, expressId, expressCode).a(RxSchedulers.ioMain());
    }

    @Override
    public b_2<BaseRespose<List<ExpressBean>>> fetchExpressCompanies(String sessionId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).fetchExpressCompanies(sessionId).a(RxSchedulers.ioMain());
    }
}
