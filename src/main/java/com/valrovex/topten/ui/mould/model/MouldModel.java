/*
 * Fetches the mould data for a category id from the API service of the current primary
 * environment, and applies the shared scheduler transform before the caller subscribes.
 */
package com.valrovex.topten.ui.mould.model;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.MouldBean;
import com.valrovex.topten.ui.mould.contract.MouldContract;

import rx.Observable;

public class MouldModel implements MouldContract.Model {

    @Override
    public Observable<BaseRespose<MouldBean>> getMould(int category_id) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getMould(category_id)
                .compose(RxSchedulers.applySchedulers());
    }
}
