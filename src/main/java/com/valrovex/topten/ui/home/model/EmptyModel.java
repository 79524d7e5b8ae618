package com.valrovex.topten.ui.home.model;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.home.contract.EmptyContract;

import rx.Observable;

/**
 * Marks a notice read (the notice details screen sends the session id and the notice id).
 */
public class EmptyModel implements EmptyContract.Model {
    @Override
    public Observable<BaseRespose<Object>> postRequest(String url, String client) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .setReadNotice(url, client)
                .compose(RxSchedulers.<BaseRespose<Object>>applySchedulers());
    }
}
