/*
 * Fetches one page of integral records from getIntegralRecordPage on the primary-environment
 * service, filtered by a type string.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.IntegralRecordPageBean;
import com.valrovex.topten.ui.personalinformation.contract.IntegralItemContract;

import rx.Observable;

public class IntegralItemModel implements IntegralItemContract.Model {
    @Override
    public Observable<BaseRespose<IntegralRecordPageBean>> fetchIntegralRecords(String sessionId, int page, int pageSize, String type) {
        // type is a String filter passed through unchanged, unlike the int status used by the
        // coupon models. The server sets its valid values.
        return ApiClient.getApiService(Environment2.getPrimaryType()).getIntegralRecordPage(sessionId, page, pageSize, type)
                .compose(RxSchedulers.applySchedulers());
    }
}
