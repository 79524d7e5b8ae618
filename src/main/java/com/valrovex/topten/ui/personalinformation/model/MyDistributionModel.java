/*
 * Fetches one page of distribution records by passing the session, page and page size to
 * getDistributionRecordPage.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.DistributionRecordPageBean;
import com.valrovex.topten.ui.personalinformation.contract.MyDistributionContract;

import rx.Observable;

public class MyDistributionModel implements MyDistributionContract.Model {
    @Override
    public Observable<BaseRespose<DistributionRecordPageBean>> fetchDistributionRecords(String sessionId, int page, int pageSize) {
        // Nothing is transformed here. The service's Observable is returned after
        // compose(RxSchedulers.applySchedulers()).
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getDistributionRecordPage(sessionId, page, pageSize)
                .compose(RxSchedulers.applySchedulers());
    }
}
