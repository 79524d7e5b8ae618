/*
 * Wraps two requests on the primary API service as Observables for the presenter to subscribe to:
 * a stock-info lookup by contact name and phone, and a form submit whose reply carries no typed
 * data.
 */
package com.valrovex.topten.ui.home.model;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.home.bean.StoreInfoBean;
import com.valrovex.topten.ui.home.contract.IdentifyThroughContract;

import rx.Observable;

/**
 * Share reward check and share password (口令) of a verified product.
 */
public class IdentifyThroughModel implements IdentifyThroughContract.Model {
    /**
     * The token comes last here but first in submitThroughForm, so check the argument order at
     * each call site.
     */
    @Override
    public Observable<BaseRespose<StoreInfoBean>> getThroughInfo(String linkMan, String phone, String token) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .verifyShare(linkMan, phone, token)
                .compose(RxSchedulers.<BaseRespose<StoreInfoBean>>applySchedulers());
    }

    /**
     * The reply is BaseRespose<Object>, so only its wrapper fields can be used.
     */
    @Override
    public Observable<BaseRespose<Object>> submitThroughForm(String token, String linkName, String businessLicense,
                                                             String phone) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getSharePassword(token, linkName, businessLicense, phone)
                .compose(RxSchedulers.<BaseRespose<Object>>applySchedulers());
    }
}
