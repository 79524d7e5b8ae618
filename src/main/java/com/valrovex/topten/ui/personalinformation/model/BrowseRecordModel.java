/*
 * Loads one page of the goods browse history by passing the session, page and page size to
 * getGoodsBrowse on the primary-environment API service.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.GoodsBrowseBean;
import com.valrovex.topten.ui.personalinformation.contract.BrowseRecordContract;

import rx.Observable;

public class BrowseRecordModel implements BrowseRecordContract.Model {
    @Override
    public Observable<BaseRespose<GoodsBrowseBean>> fetchBrowseRecords(String sessionId, int page, int pageSize) {
        // The Observable comes back after compose(RxSchedulers.applySchedulers()), so callers
        // subscribe to it directly and don't set schedulers again.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getGoodsBrowse(sessionId, page, pageSize)
                .compose(RxSchedulers.applySchedulers());
    }
}
