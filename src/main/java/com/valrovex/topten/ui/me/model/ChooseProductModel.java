/*
 * Fetches one page of the user's orders for the product-choosing list, filtered by order status.
 * The call goes to the primary-type API service with RxSchedulers.applySchedulers applied.
 */
package com.valrovex.topten.ui.me.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.ui.me.contract.ChooseProductContract;

import rx.Observable;

public class ChooseProductModel implements ChooseProductContract.Model {


    @Override
    public Observable<BaseRespose<OrderPageUserBean>> fetchProductPage(String sessionId, int currentPage, int pageSize, int orderStatus) {
        // currentPage, pageSize and orderStatus go to getOrderPageUser unchanged, so the caller
        // must keep track of which page to request next.
        return ApiClient.getApiService(Environment2.getPrimaryType()).
                getOrderPageUser(sessionId,currentPage,pageSize,orderStatus)
                .compose(RxSchedulers.applySchedulers());
    }
}
